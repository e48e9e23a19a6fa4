/*
 * Declares no methods; BusPlanAdapter only stores an instance in its callback field.
 */
package mobile.com.cn.ui.bus.adapter;

public interface BusPlanCallback {
}

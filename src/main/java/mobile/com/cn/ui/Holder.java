/*
 * Empty final class with no members.
 */
package mobile.com.cn.ui;

public final class Holder {
}

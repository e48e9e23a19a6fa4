/*
 * Callback that receives the index of a selected item.
 */
package mobile.com.cn.ui.bus.adapter;

/**
 * <p>
 * 功能描述：当某项被选中时的回调接口
 * <p>
 */
public interface OnIndexSelectedListener {
    public void onIndexSelected(int index);
}

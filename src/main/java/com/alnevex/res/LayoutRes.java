/*
 * Declares one int per layout name. Nine fields, such as capture, are blank finals set in the
 * static block and so are not compile-time constants; the rest are literals.
 */
package com.alnevex.res;

public final class LayoutRes {
    public static final int capture;
    public static final int custom_admin_dialog = 2130903119;
    public static final int custom_dialog;
    public static final int custom_download;
    public static final int custom_message;
    public static final int custom_message2 = 2130903123;
    public static final int custom_select_dialog;
    public static final int custom_select_dialog_item;
    /**
     * date_only_picker and date_picker share their names with IdRes fields but hold different
     * numbers.
     */
    public static final int date_only_picker = 2130903130;
    public static final int date_picker = 2130903131;
    public static final int listview_loading_footer = 2130903171;
    /**
     * LayoutRes.loading (2130903172) is a different number from StringRes.loading (2131427348).
     * The loading, loading_layout and loading_layout_big fields hold three consecutive values.
     */
    public static final int loading;
    public static final int loading_layout;
    public static final int loading_layout_big = 2130903174;
    public static final int message_layout = 2130903175;
    public static final int notice_center_item = 2130903176;
    public static final int notification_item;
    public static final int pull_to_refresh = 2130903200;
    public static final int pull_to_refresh_bottom = 2130903201;
    public static final int round_corner_layout = 2130903202;
    public static final int round_corner_with_icon_layout = 2130903203;
    public static final int round_corner_with_text_layout = 2130903204;

    static {
        capture = 2130903118;
        custom_dialog = 2130903120;
        custom_download = 2130903121;
        custom_message = 2130903122;
        custom_select_dialog = 2130903124;
        custom_select_dialog_item = 2130903126;
        loading = 2130903172;
        loading_layout = 2130903173;
        notification_item = 2130903177;
    }
}

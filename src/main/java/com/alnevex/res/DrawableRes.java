/*
 * Declares one public static final int per drawable name. Every field except stat_sys_download has
 * a literal initializer and is a compile-time constant copied into callers when they are compiled.
 * stat_sys_download is assigned in the static block, so it is read from this class at run time and
 * cannot be a switch case label.
 */
package com.alnevex.res;

public final class DrawableRes {
    public static final int background_tab = 2130837590;
    public static final int chat = 2130837609;
    public static final int corners_bg_normal = 2130837618;

    public static final int corners_bg_normal_deep = 2130837619;

    public static final int corners_bg_pressed = 2130837620;

    public static final int corners_bg_selector = 2130837621;

    public static final int dialog_cancel = 2130837627;

    public static final int gray_drawable = 2130837957;

    public static final int ic_launcher = 2130837648;

    public static final int ic_pull_arrow = 2130837651;

    public static final int ic_pull_arrow_up = 2130837652;

    /**
     * Each color family has three fields, plain, _deep and _selector, holding three consecutive
     * values: blue runs from 2130837660, gray from 2130837663 and green from 2130837666.
     */
    public static final int list_item_blue = 2130837660;

    public static final int list_item_blue_deep = 2130837661;
    public static final int list_item_blue_selector = 2130837662;
    public static final int list_item_gray = 2130837663;
    public static final int list_item_gray_deep = 2130837664;
    public static final int list_item_gray_selector = 2130837665;
    public static final int list_item_green = 2130837666;
    public static final int list_item_green_deep = 2130837667;
    public static final int list_item_green_selector = 2130837668;
    public static final int listviewbar = 2130837669;
    /**
     * The twelve loadingN fields follow name order, and their values rise in that same order, so
     * loading10 to loading12 sit before loading2. The value of frame N cannot be computed by
     * adding to loading1: loading1 + 1 is 2130837671, which is loading10, while loading2 is
     * 2130837674.
     */
    public static final int loading1 = 2130837670;
    public static final int loading10 = 2130837671;
    public static final int loading11 = 2130837672;
    public static final int loading12 = 2130837673;
    public static final int loading2 = 2130837674;
    public static final int loading3 = 2130837675;
    public static final int loading4 = 2130837676;
    public static final int loading5 = 2130837677;
    public static final int loading6 = 2130837678;
    public static final int loading7 = 2130837679;
    public static final int loading8 = 2130837680;
    public static final int loading9 = 2130837681;
    public static final int loading_animation = 2130837682;
    public static final int loading_bg = 2130837683;
    public static final int loading_bg_black = 2130837684;
    public static final int round_corner_progress_icon = 2130837813;
    public static final int shape_dialog_blue = 2130837859;

    public static final int shape_dialog_green = 2130837860;

    public static final int shape_dialog_white = 2130837861;

    public static final int stat_sys_download;

    public static final int tips = 2130837900;

    /**
     * Same name as ColorRes.transparent but a different number (2131165282 there).
     */
    public static final int transparent = 2130837958;

    public static final int wheel_bg = 2130837954;

    public static final int wheel_val = 2130837955;

    static {
        stat_sys_download = 2130837889;
    }
}

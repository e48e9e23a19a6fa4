/*
 * Declares one public static final int per color name, in a final class that has only static
 * fields. Fields given a literal are compile-time constants, which the compiler copies into every
 * class that reads them, so changing one of them means recompiling those readers.
 * possible_result_points, result_view and viewfinder_mask are blank finals set by the static block
 * at the end. They are read from this class at run time and cannot be used as switch case labels.
 */
package com.alnevex.res;

/**
 * 颜色路径
 * 
 */
public final class ColorRes {
    /**
     * Fields are ordered by name, not by value. No two share a number, and the 64 values fill
     * every integer from 2131165242 to 2131165305, so any new value inside that range would repeat
     * an existing one.
     */
    public static final int background_tab_pressed = 2131165294;
    public static final int big_red = 2131165250;
    public static final int black = 2131165245;
    public static final int blue = 2131165278;

    public static final int blue_200 = 2131165293;
    public static final int blue_500 = 2131165292;

    public static final int blue_btn_pressed = 2131165265;
    public static final int card_normal = 2131165289;

    public static final int card_pressed = 2131165288;
    public static final int deep_blue = 2131165244;
    public static final int deepblue_btn_pressed = 2131165269;
    public static final int dialog_bg = 2131165252;
    public static final int dialog_bg_pressed = 2131165253;
    /**
     * 抽屉-背景 底色
     */
    public static final int drawer_bg_color_bottom = 2131165287;
    /**
     * 抽屉-背景 底色 隔栏
     */
    public static final int drawer_bg_color_divide = 2131165286;
    /**
     * 抽屉-背景 一般
     */
    public static final int drawer_bg_color_normal = 2131165283;
    /**
     * 抽屉-背景 按下状态
     */
    public static final int drawer_bg_color_press = 2131165284;
    /**
     * drawer_bg_color_white (2131165285) falls between the press and divide values, so the five
     * drawer fields hold 2131165283 to 2131165287 in the order normal, press, white, divide,
     * bottom.
     */
    public static final int drawer_bg_color_white = 2131165285;
    public static final int gplus_color_1 = 2131165297;
    public static final int gplus_color_2 = 2131165298;
    public static final int gplus_color_3 = 2131165299;
    public static final int gplus_color_4 = 2131165300;
    public static final int gray = 2131165276;
    public static final int green = 2131165296;
    public static final int green_6a = 2131165295;
    public static final int green_btn_pressed = 2131165266;
    public static final int history_query_green = 2131165273;
    public static final int history_query_red = 2131165272;
    public static final int history_query_yellow = 2131165274;
    public static final int ldrawer_color = 2131165281;
    public static final int light_blue = 2131165243;
    public static final int light_gray_bg = 2131165247;
    public static final int light_gray_line = 2131165248;
    /**
     * DrawableRes also declares list_item_blue and list_item_gray, with different numbers, so the
     * class prefix a caller writes decides which value it gets.
     */
    public static final int list_item_blue = 2131165255;
    public static final int list_item_gray = 2131165256;
    public static final int loading_hui = 2131165270;
    public static final int main_menu_gray = 2131165251;
    public static final int map_light_blue = 2131165254;
    public static final int map_location = 2131165264;
    public static final int notice_red = 2131165257;

    public static final int orange = 2131165249;

    public static final int orange_btn_pressed = 2131165271;

    /**
     * Blank final with no initializer here; the static block supplies its value, so it is not a
     * constant expression.
     */
    public static final int possible_result_points;

    public static final int province_line_border = 2131165242;
    public static final int red = 2131165246;

    public static final int red_200 = 2131165291;

    public static final int red_500 = 2131165290;

    public static final int red_btn_pressed = 2131165268;
    public static final int report_gray = 2131165263;
    public static final int report_green = 2131165262;

    public static final int report_orange = 2131165261;

    public static final int result_view;

    public static final int ry_red = 2131165275;

    public static final int secondary_text = 2131165302;

    public static final int solid_white = 2131165301;

    public static final int tab_bg = 2131165258;

    public static final int tab_btn_click = 2131165260;

    public static final int tab_btn_normal = 2131165259;

    public static final int text_color = 2131165280;

    public static final int title_bg = 2131165277;

    /**
     * This is a different number from DrawableRes.transparent (2130837958).
     */
    public static final int transparent = 2131165282;

    public static final int viewfinder_mask;
    public static final int white = 2131165279;
    public static final int yellow_btn_pressed = 2131165267;

    static {
        // Each blank final above must be assigned exactly once in this block, or the class fails
        // to compile; the assignments run once, when the class is first initialized.
        possible_result_points = 2131165304;
        result_view = 2131165305;
        viewfinder_mask = 2131165303;
    }
}

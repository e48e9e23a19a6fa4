/*
 * Declares one public static final int per id name, listed alphabetically. Fields given a literal
 * are compile-time constants and can be switch case labels. The 29 blank finals, such as
 * auto_focus, get their values in the static block at the end, so callers read them at run time
 * and cannot use them in case labels.
 */
package com.alnevex.res;

public final class IdRes {
    public static final int about_version_code = 2131361816;

    public static final int all = 2131361853;

    /**
     * auto_focus is the first value of the unbroken run 2131361802 to 2131361813. The run also
     * holds decode, decode_failed, decode_succeeded, encode_failed, encode_succeeded,
     * launch_product_query, quit, restart_preview, return_scan_result and both
     * search_book_contents fields, and it mixes blank finals with literals.
     */
    public static final int auto_focus;

    public static final int both = 2131361847;

    public static final int bottom = 2131361854;

    public static final int btn_notice_icon = 2131362399;

    public static final int custom_admin_dialog_btnleft = 2131362211;

    public static final int custom_admin_dialog_btnright = 2131362212;

    public static final int custom_admin_dialog_title = 2131362208;

    /**
     * The four picker-related fields hold 2131362251 to 2131362254. LayoutRes also declares
     * date_only_picker and date_picker with different numbers, so the class prefix decides the
     * value.
     */
    public static final int date_only_picker = 2131362251;

    public static final int date_picker = 2131362253;

    public static final int decimal = 2131361848;

    public static final int decode;

    public static final int decode_failed;

    public static final int decode_succeeded;

    public static final int dialog_btn_left;

    public static final int dialog_btn_right;

    public static final int dialog_cancel_layout;

    public static final int dialog_message;

    public static final int dialog_title;

    public static final int doubleRipple = 2131361850;

    public static final int download_btn_cancel;

    public static final int download_title;

    public static final int edt_adminname = 2131362209;

    public static final int edt_adminpwd = 2131362210;

    /**
     * encode_failed and encode_succeeded are literals, while decode_failed and decode_succeeded,
     * next to them in value, are blank finals. A switch can therefore use case IdRes.encode_failed
     * but not case IdRes.decode_failed.
     */
    public static final int encode_failed = 2131361806;

    public static final int encode_succeeded = 2131361807;

    public static final int fast = 2131361845;

    public static final int footer_loading_layout = 2131362388;

    public static final int gridview = 2131361814;

    public static final int imge_conten2 = 2131362230;

    public static final int integer = 2131361849;

    public static final int iv_dialog_cancel = 2131362215;

    public static final int iv_loading;

    public static final int large = 2131361843;

    public static final int launch_product_query;

    public static final int layout_list_item_body = 2131362396;

    public static final int left = 2131361855;

    public static final int linearLayout_line = 2131362252;

    public static final int little = 2131361844;

    public static final int ll_bg = 2131362393;

    public static final int loadingLayout = 2131362392;

    public static final int lv_dialog_select;

    public static final int meassge_button2 = 2131362231;

    public static final int meassge_conten;

    /**
     * meassge_conten (blank final, 2131362226) and meassge_conten2 (literal, 2131362229) are
     * separate ids. The suffix-2 fields message_title2 to message_btn_comf2 take 2131362228 to
     * 2131362232, right after message_title, meassge_conten and message_btn_comf at 2131362225 to
     * 2131362227.
     */
    public static final int meassge_conten2 = 2131362229;

    public static final int message_btn_comf;

    public static final int message_btn_comf2 = 2131362232;

    public static final int message_title;

    public static final int message_title2 = 2131362228;

    public static final int middle = 2131361842;

    public static final int normal = 2131361821;

    /**
     * notificationImage is the literal at the start of the run 2131362401 to 2131362404; title,
     * percent and progress follow it in that order and are blank finals.
     */
    public static final int notificationImage = 2131362401;

    public static final int notificationPercent;

    public static final int notificationProgress;

    public static final int notificationTitle;

    public static final int pb_download;

    public static final int pb_loading = 2131362389;

    public static final int preview_view;

    public static final int quit;

    public static final int rectangle = 2131361851;

    /**
     * By value the four refresh fields run text, loading, icon, divider, from 2131362541 to
     * 2131362544.
     */
    public static final int refresh_divider = 2131362544;

    public static final int refresh_icon = 2131362543;

    public static final int refresh_loading = 2131362542;

    public static final int refresh_text = 2131362541;

    public static final int restart_preview;

    public static final int return_scan_result;

    public static final int right = 2131361856;

    /**
     * The five round_corner_progress fields hold 2131362545 to 2131362549 in the order background,
     * progress, header, icon, text. DrawableRes.round_corner_progress_icon is a different number.
     */
    public static final int round_corner_progress_background = 2131362545;

    public static final int round_corner_progress_header = 2131362547;

    public static final int round_corner_progress_icon = 2131362548;

    public static final int round_corner_progress_progress = 2131362546;

    public static final int round_corner_progress_text = 2131362549;

    public static final int search_book_contents_failed = 2131361812;

    public static final int search_book_contents_succeeded = 2131361813;

    public static final int simpleRipple = 2131361852;

    public static final int slow = 2131361846;

    public static final int split = 2131361817;

    public static final int time_picker = 2131362254;

    public static final int tv_download;

    public static final int tv_notice_cotent = 2131362400;

    public static final int tv_notice_time = 2131362397;

    public static final int tv_notice_type = 2131362398;

    public static final int txt_loading;

    public static final int txt_message_content = 2131362395;

    public static final int txt_message_title = 2131362394;

    public static final int txt_select_dialog_item;

    public static final int viewfinder_view;

    public static final int webview = 2131361815;

    static {
        // Assigns each of the 29 blank finals exactly once; a missing or repeated assignment is a
        // compile error. The assignments run when the class is first initialized.
        auto_focus = 2131361802;
        decode = 2131361803;
        decode_failed = 2131361804;
        decode_succeeded = 2131361805;
        dialog_btn_left = 2131362218;
        dialog_btn_right = 2131362220;
        dialog_cancel_layout = 2131362214;
        dialog_message = 2131362216;
        dialog_title = 2131362213;
        download_btn_cancel = 2131362224;
        download_title = 2131362221;
        iv_loading = 2131362391;
        launch_product_query = 2131361808;
        lv_dialog_select = 2131362233;
        meassge_conten = 2131362226;
        message_btn_comf = 2131362227;
        message_title = 2131362225;
        notificationPercent = 2131362403;
        notificationProgress = 2131362404;
        notificationTitle = 2131362402;
        pb_download = 2131362222;
        preview_view = 2131362206;
        quit = 2131361809;
        restart_preview = 2131361810;
        return_scan_result = 2131361811;
        tv_download = 2131362223;
        txt_loading = 2131362390;
        txt_select_dialog_item = 2131362234;
        viewfinder_view = 2131362207;
    }
}

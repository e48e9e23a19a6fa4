/*
 * Pairs each int array with int index constants named ArrayName_entry, and each constant is a
 * position in that array. For example, ArcProgress_arc_angle = 1 selects 2130772182, the second
 * ArcProgress element. Every index constant lies within its array's bounds. Within each array the
 * literal elements rise by one from one element to the next. Inserting, removing or reordering an
 * element shifts the positions, so the matching index constants must be renumbered along with it.
 */
package com.alnevex.res;

public final class StyleableRes {
    /**
     * 13 elements, so the valid indices are 0 to 12; ArcProgress_arc_bottom_text_size = 12 reads
     * the last one, 2130772193.
     */
    public static final int[] ArcProgress = {
            2130772181,
            2130772182,
            2130772183,
            2130772184,
            2130772185,
            2130772186,
            2130772187,
            2130772188,
            2130772189,
            2130772190,
            2130772191,
            2130772192,
            2130772193
    };
    /**
     * The index constants are sorted by name, not by position: arc_angle is 1, while arc_progress,
     * declared later, is 0.
     */
    public static final int ArcProgress_arc_angle = 1;
    public static final int ArcProgress_arc_bottom_text = 11;
    public static final int ArcProgress_arc_bottom_text_size = 12;
    public static final int ArcProgress_arc_finished_color = 5;
    public static final int ArcProgress_arc_max = 3;
    public static final int ArcProgress_arc_progress = 0;
    public static final int ArcProgress_arc_stroke_width = 2;
    public static final int ArcProgress_arc_suffix_text = 8;
    public static final int ArcProgress_arc_suffix_text_padding = 10;
    public static final int ArcProgress_arc_suffix_text_size = 9;
    public static final int ArcProgress_arc_text_color = 7;
    public static final int ArcProgress_arc_text_size = 6;
    public static final int ArcProgress_arc_unfinished_color = 4;
    /**
     * The first element is the framework attribute android.R.attr.text rather than a literal, and
     * CounterView_android_text = 0 points at it. The nine literals after it sit at indices 1 to 9,
     * so CounterView_prefix = 1 reads 2130772234 and CounterView_type = 9 reads 2130772242.
     */
    public static final int[] CounterView = {
            android.R.attr.text,
            2130772234,
            2130772235,
            2130772236,
            2130772237,
            2130772238,
            2130772239,
            2130772240,
            2130772241,
            2130772242
    };
    public static final int CounterView_android_text = 0;
    public static final int CounterView_autoStart = 8;
    public static final int CounterView_endValue = 6;
    public static final int CounterView_formatText = 7;
    public static final int CounterView_incrementValue = 4;
    public static final int CounterView_prefix = 1;
    public static final int CounterView_startValue = 5;
    public static final int CounterView_suffix = 2;
    public static final int CounterView_timeInterval = 3;
    public static final int CounterView_type = 9;
    /**
     * Six elements, indices 0 to 5: img_ringColor = 0 reads 2130772261 and img_ringradius = 5
     * reads 2130772266.
     */
    public static final int[] ImageLoadingView = {
            2130772261,
            2130772262,
            2130772263,
            2130772264,
            2130772265,
            2130772266
    };
    public static final int ImageLoadingView_img_autosize = 3;
    public static final int ImageLoadingView_img_backgroupColor = 2;
    public static final int ImageLoadingView_img_circleColor = 1;
    public static final int ImageLoadingView_img_ringColor = 0;
    public static final int ImageLoadingView_img_ringradius = 5;
    public static final int ImageLoadingView_img_strokeWidth = 4;
    /**
     * Two elements: card_name = 0 reads 2130772259 and card_image = 1 reads 2130772260.
     */
    public static final int[] ItemCardView = {
            2130772259,
            2130772260
    };
    public static final int ItemCardView_card_image = 1;
    public static final int ItemCardView_card_name = 0;
    /**
     * Ten elements, indices 0 to 9; rv_alpha = 0 reads 2130772243 and rv_zoomScale = 9 reads
     * 2130772252.
     */
    public static final int[] RippleView = {
            2130772243,
            2130772244,
            2130772245,
            2130772246,
            2130772247,
            2130772248,
            2130772249,
            2130772250,
            2130772251,
            2130772252
    };
    public static final int RippleView_rv_alpha = 0;
    public static final int RippleView_rv_centered = 5;
    public static final int RippleView_rv_color = 4;
    public static final int RippleView_rv_framerate = 1;
    public static final int RippleView_rv_rippleDuration = 2;
    public static final int RippleView_rv_ripplePadding = 7;
    public static final int RippleView_rv_type = 6;
    public static final int RippleView_rv_zoom = 8;
    public static final int RippleView_rv_zoomDuration = 3;
    public static final int RippleView_rv_zoomScale = 9;
    /**
     * 17 elements, indices 0 to 16; progress1 = 0 reads 2130772201 and autoTextChange = 16 reads
     * 2130772217.
     */
    public static final int[] RoundCornerProgress = {
            2130772201,
            2130772202,
            2130772203,
            2130772204,
            2130772205,
            2130772206,
            2130772207,
            2130772208,
            2130772209,
            2130772210,
            2130772211,
            2130772212,
            2130772213,
            2130772214,
            2130772215,
            2130772216,
            2130772217
    };
    public static final int RoundCornerProgress_autoTextChange = 16;
    public static final int RoundCornerProgress_backgroundColor = 9;
    public static final int RoundCornerProgress_backgroundPadding = 1;
    public static final int RoundCornerProgress_backgroundRadius = 2;
    public static final int RoundCornerProgress_headerColor = 7;
    public static final int RoundCornerProgress_iconPadding = 6;
    public static final int RoundCornerProgress_iconSize = 5;
    public static final int RoundCornerProgress_iconSrc = 4;
    public static final int RoundCornerProgress_max = 3;
    public static final int RoundCornerProgress_progress1 = 0;
    public static final int RoundCornerProgress_progressColor = 8;
    public static final int RoundCornerProgress_textProgress = 11;
    public static final int RoundCornerProgress_textProgressColor = 10;
    public static final int RoundCornerProgress_textProgressPadding = 15;
    public static final int RoundCornerProgress_textProgressSize = 13;
    public static final int RoundCornerProgress_textProgressUnit = 12;
    public static final int RoundCornerProgress_textProgressWidth = 14;
    /**
     * 16 elements, indices 0 to 15; pstsIndicatorColorWe = 0 reads 2130772218 and
     * pstsTextAllCapsWe = 15 reads 2130772233.
     */
    public static final int[] SlidingTab = {
            2130772218,
            2130772219,
            2130772220,
            2130772221,
            2130772222,
            2130772223,
            2130772224,
            2130772225,
            2130772226,
            2130772227,
            2130772228,
            2130772229,
            2130772230,
            2130772231,
            2130772232,
            2130772233
    };
    public static final int SlidingTab_pstsDividerColorWe = 2;
    public static final int SlidingTab_pstsDividerPaddingWe = 5;
    public static final int SlidingTab_pstsIndicatorColorWe = 0;
    public static final int SlidingTab_pstsIndicatorHeightWe = 3;
    public static final int SlidingTab_pstsScrollOffsetWe = 8;
    public static final int SlidingTab_pstsSelectedTabTextColorWe = 10;
    public static final int SlidingTab_pstsShouldExpandWe = 14;
    public static final int SlidingTab_pstsTabBackgroundWe = 9;
    public static final int SlidingTab_pstsTabPaddingLeftRightWe = 6;
    public static final int SlidingTab_pstsTabPaddingTopBotomWe = 7;
    public static final int SlidingTab_pstsTabRadiusBottomWe = 13;
    public static final int SlidingTab_pstsTabRadiusTopWe = 12;
    public static final int SlidingTab_pstsTabTextBoldWe = 11;
    public static final int SlidingTab_pstsTextAllCapsWe = 15;
    public static final int SlidingTab_pstsUnderlineColorWe = 1;
    public static final int SlidingTab_pstsUnderlineHeightWe = 4;
    /**
     * Five elements: edge_size = 0 reads 2130772253 and shadow_bottom = 4 reads 2130772257.
     */
    public static final int[] SwipeBackLayout = {
            2130772253,
            2130772254,
            2130772255,
            2130772256,
            2130772257
    };
    public static final int SwipeBackLayout_edge_flag = 1;
    public static final int SwipeBackLayout_edge_size = 0;
    public static final int SwipeBackLayout_shadow_bottom = 4;
    public static final int SwipeBackLayout_shadow_left = 2;
    public static final int SwipeBackLayout_shadow_right = 3;
    /**
     * A single element, so Themes_waveViewStyle = 0 is the only valid index.
     */
    public static final int[] Themes = {
            2130772200
    };
    public static final int Themes_waveViewStyle = 0;
    /**
     * Six elements, indices 0 to 5; WaveView_progress = 2 reads 2130772196 and wave_length = 3
     * reads 2130772197.
     */
    public static final int[] WaveView = {
            2130772194,
            2130772195,
            2130772196,
            2130772197,
            2130772198,
            2130772199
    };
    public static final int WaveView_above_wave_color = 0;
    public static final int WaveView_blow_wave_color = 1;
    public static final int WaveView_progress = 2;
    public static final int WaveView_wave_height = 4;
    public static final int WaveView_wave_hz = 5;
    public static final int WaveView_wave_length = 3;
}

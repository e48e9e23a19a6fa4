/*
 * Five int constants, with scan_text set in the static block. By value, refresh_release
 * (2131427350) comes before refresh_pull_up (2131427351).
 */
package com.alnevex.res;

/**
 * 所有String的访问类
 */
public final class StringRes {
    public static final int loading = 2131427348;

    public static final int refresh_pull_down = 2131427349;

    public static final int refresh_pull_up = 2131427351;

    public static final int refresh_release = 2131427350;

    public static final int scan_text;

    static {
        scan_text = 2131427352;
    }
}

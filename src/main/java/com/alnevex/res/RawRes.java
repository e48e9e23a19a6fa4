/*
 * Four int constants; beep alone is a blank final, filled in by the static block.
 */
package com.alnevex.res;

public final class RawRes {
    public static final int beep;
    public static final int changelog = 2131034113;

    public static final int realm_properties = 2131034114;
    public static final int zlsu = 2131034115;

    static {
        beep = 2131034112;
    }
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.alnevex.nutil.control.tab;

public class TabDefaults {

}

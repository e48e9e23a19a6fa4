// Stand-in for the old AMap 2D SDK's internal point type ou that the decompiled interface t names
// (no members are used).
package com.amap.api.a;

public class ou {
}

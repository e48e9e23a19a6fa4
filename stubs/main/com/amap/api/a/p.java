// Stand-in for the old AMap 2D SDK's internal map-core type p that the decompiled interfaces in
// com.amap.api.a name (no members are used).
package com.amap.api.a;

public interface p {
}

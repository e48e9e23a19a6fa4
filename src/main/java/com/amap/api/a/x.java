/*
 * Extends v. Because x adds a(int) beside the inherited a(float), a(2) calls a(int) and a(2f)
 * calls a(float).
 */
package com.amap.api.a;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface x extends v {

	void a(List<LatLng> latlngs);

	List<LatLng> j();

	void b(float width);

	float f();

	void a(int color);

	int i();

	void b(int color);

	int k();

	boolean a(LatLng point);
}

/*
 * Extends v. b is overloaded here for float and boolean alongside the inherited no-argument b(),
 * so b(1) widens to b(float).
 */
package com.amap.api.a;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface y extends v {

	void a(List <LatLng> inputPoint);

	void b(float width);

	float f();

	void a(int color);

	int i();

	void b(boolean value);

	void c(boolean value);

	boolean k();

	boolean l();

	List<LatLng> j();

}

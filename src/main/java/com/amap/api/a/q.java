/*
 * Extends v with overloads of a that resolve by argument type: a(2) binds a(int), a(2.0) binds
 * a(double) and a(2f) binds the inherited a(float).
 */
package com.amap.api.a;

import com.amap.api.maps2d.model.LatLng;

public interface q extends v{

	void a(LatLng latlng);

	LatLng f();

	void a(double radius);

	double i();

	void b(float width);

	float j();

	void a(int color);

	int k();

	void b(int color);

	int l();

	boolean b(LatLng target);
	
}

/*
 * Root interface with nine methods and no supertype; t extends it.
 */
package com.amap.api.a;

import com.amap.api.maps2d.model.LatLng;

public interface u {

	void b(int priority);
	
	int v();

	void a(Object obj);

	Object u();

	void b(LatLng latlng);

	LatLng t();

	void b(float rotation);

	float r();

	boolean s();
}

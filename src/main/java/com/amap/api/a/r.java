package com.amap.api.a;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public interface r extends v{

		void a(LatLng position);

		LatLng i();

		void b(float width);

		void a(float width, float height);

		void a(BitmapDescriptor bitmapdes);

		float j();

		void c(float f);

		float k();

		void d(float f);

		void a(LatLngBounds bounds);

		LatLngBounds l();

		float m();

		float n();
	}

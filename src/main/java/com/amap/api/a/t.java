/*
 * Extends u with a large set of a overloads. a(3) binds a(int) and a(3f) binds a(float), while
 * a(null) is ambiguous among the reference-typed overloads, such as String and ArrayList, and
 * needs a cast.
 */
package com.amap.api.a;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

public interface t extends u{

	void a(int period);

	int m();

	void a(float value);

	void a(float anchorU, float anchorV);

	void i();

	void j();

	boolean a();

	void a(BitmapDescriptor icon);

	void a(LatLng latlng);

	LatLng c();

	boolean a(t demoMarker);

	void a(String title);

	String d();

	void b(String snippet);

	String f();

	Rect b();

	void a(boolean draggable);

	boolean h();

	int n();

	int o();

	boolean k();

	/**
	 * This overload sits beside a(float, float), so a(1, 2) picks the int pair, and a(1f, 2) picks
	 * the float pair, with the 2 widened to float.
	 */
	void a(int c, int d);

	void b(boolean enabled);

	ou e();

	boolean q();

	void l();

	void a(Canvas canvas , p mapCore);

	void a(ArrayList<BitmapDescriptor> icons);

	ArrayList<BitmapDescriptor> p();

	String g();
}

/*
 * Declares four methods that take or return LatLng, Point, PointF and VisibleRegion; the abstract
 * modifier on an interface is implicit and changes nothing.
 */
package com.amap.api.a;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.VisibleRegion;

/**
 * 坐标系转换.
 */
public abstract interface z {

	Point a(LatLng latLng);

	PointF b(LatLng geoPoint);

	LatLng a(Point point);

	VisibleRegion a();

}

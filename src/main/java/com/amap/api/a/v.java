/*
 * Common supertype of q, r, x and y, declaring eleven methods. The explicit public and abstract
 * modifiers are already implicit in an interface.
 */
package com.amap.api.a;

import android.graphics.Canvas;

public interface v {

	public abstract void a();

	public String b();

	public void a(float zIndex);

	public float c();

	public void a(boolean visible);

	public boolean d();

	public boolean a(v overlay);

	public int e();

	public void g();

	void a(Canvas canvas);
	
	public boolean h();
}

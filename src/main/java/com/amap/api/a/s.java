/*
 * Declares twelve methods that take Android Context, Bundle, Activity and inflation arguments; one
 * returns a View and one returns a p. A call a(null) does not compile without a cast, because the
 * Context and Bundle overloads both apply and neither is more specific.
 */
package com.amap.api.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMapOptions;

public interface s {

	void a(Context context);

	void a(Bundle savedInstanceState);

	void a(Activity activity, AMapOptions options, Bundle savedInstanceState);

	View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	void b();

	void c();

	void d();

	void e();

	void f();

	void b(Bundle outState);

	p a();

	void a(AMapOptions options);

}

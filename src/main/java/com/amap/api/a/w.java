/*
 * Holds two package-private ints, both left at 0 unless the two-argument constructor sets them.
 */
package com.amap.api.a;

public class w {
	
	int a;
	int b;
	
	public w(){
		
	}
	
	w(int w, int h){
		this.a=w;
		this.b=h;
	}
	
}

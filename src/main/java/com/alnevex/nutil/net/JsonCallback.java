/*
 * Converts a JSON string into T with Gson and passes it to onResult together with the request tag.
 * T is read by reflection from the subclass's generic superclass on the first call and then kept
 * in dataType.
 */
package com.alnevex.nutil.net;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class JsonCallback<T> {
    private Class<T> dataClass;
    private Type dataType;
    
    
	public void onStart() {}
	
	public void parseAndDeliver(Gson gson,String jObject,String requestTag) {
		T data =null;
		// Works only for a subclass that fixes T, such as new JsonCallback<User>(){}. Otherwise
		// dataType stays null and onResult receives null.
		if(dataClass == null && dataType == null){
			Type superType = getClass().getGenericSuperclass();
			if(superType instanceof ParameterizedType){
				dataType = ((ParameterizedType) superType).getActualTypeArguments()[0];
			}
		}
    	if(dataClass != null){
    		data =gson.fromJson(jObject,dataClass);
    	}
		if(dataType != null){
    		data =gson.fromJson(jObject,dataType);
    	}
		onResult(data,requestTag);
    }
	
	
	public abstract void onResult(T data,String requestTag);
}

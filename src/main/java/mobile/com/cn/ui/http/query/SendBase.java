/*
 * Envelope wrapped around every controller request: appid, timestamp, two pre-serialized JSON
 * strings, and a signature over them. Both signing methods put the four values in a TreeMap so
 * that keys come out in alphabetical order (appid, data, reqpara, timestamp). They append each key
 * directly followed by its value and pass the result to SignUtil.getSign. getSignedJson also
 * returns the whole object as JSON.
 */
package mobile.com.cn.ui.http.query;

import android.content.Context;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.TreeMap;

import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.http.SignUtil;

public class SendBase {
	
	public long timestamp;
	private String appid = HttpConfig.getAppId();
	public String reqpara; 
	public String data; 
	
	private String sign;	

	public String getSignedJson(Context context) {
		
		// For example appid "A", data "{}", reqpara "{}" and timestamp 5 give
		// "appidAdata{}reqpara{}timestamp5"; a null value is appended as the text "null".
		TreeMap<String, String> tm = new TreeMap<String, String>();
		tm.put("appid", appid);
		tm.put("timestamp", timestamp+""); // 参与签名的时间戳
		tm.put("reqpara", reqpara); 
		tm.put("data", data);

		StringBuffer sb = new StringBuffer();
		Iterator<Entry<String, String>> it = tm.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> entry = it.next();
			sb.append(entry.getKey()).append(entry.getValue());
		}

		sign = SignUtil.getSign(context, sb.toString());   
		return HttpConfig.gson.toJson(this);
	}
	
	public void sign(Context context) {
		
		TreeMap<String, String> tm = new TreeMap<String, String>();
		tm.put("appid", appid);
		tm.put("timestamp", timestamp + ""); // 参与签名的时间戳
		tm.put("reqpara", reqpara);
		tm.put("data", data);

		StringBuffer sb = new StringBuffer();
		Iterator<Entry<String, String>> it = tm.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> entry = it.next();
			sb.append(entry.getKey()).append(entry.getValue());
		}

		sign = SignUtil.getSign(context, sb.toString());
	}

	@Override
	public String toString() {
		return "{" +
				"timestamp : "+timestamp +
				" appid : "+appid+
				" reqpara : "+reqpara+
				" data : "+data+
				" sign : "+sign;
	}

}

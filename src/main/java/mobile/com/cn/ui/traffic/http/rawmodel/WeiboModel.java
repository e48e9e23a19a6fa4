/*
 * One weibo entry; WeiboResponseHandler reads only content when building list rows.
 */
package mobile.com.cn.ui.traffic.http.rawmodel;

public class WeiboModel
{

  
			public String content;
			public String time;
			public String wid;
			public String url;
}

/*
 * Payload holding one area code string; the constants are preset codes that callers can assign to
 * area.
 */
package mobile.com.cn.ui.http.query;

public class SendAreaCongestBrief {
	public static final String BAIYUN = "440111"; // 白云区
	public static final String HAIZHU = "440105"; // 海珠区
	public static final String TIANHE = "440106"; // 天河区
	public static final String YUEXIU = "440104";  // 越秀区
	public static final String LIWAN = "440103";   //荔湾区
	public static final String CITYCENTER = "6"; // 城区
	public String area; 
}

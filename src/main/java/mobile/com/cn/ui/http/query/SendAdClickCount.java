/*
 * Plain payload holding a single ad id string, with no behaviour.
 */
package mobile.com.cn.ui.http.query;

public class SendAdClickCount {
	
	/**智标图片id*/
	public String adid;
	
	public SendAdClickCount(){
		 
	} 
}

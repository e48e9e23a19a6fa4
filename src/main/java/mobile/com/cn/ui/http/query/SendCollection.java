package mobile.com.cn.ui.http.query;

/**
 * Request body for userCollect/add.
 */
public class SendCollection {
	public int uid; //用户id
	public int type; //收藏类型
	public String moduleno; //模块编号
	public String resid; // 资源id
	public String title; //消息标题
	public String content; // 消息内容
	
	public SendCollection(){
		
	}
}

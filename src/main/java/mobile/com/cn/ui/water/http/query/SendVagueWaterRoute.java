/*
 * Request body with a single field, used to search routes by name.
 */
package mobile.com.cn.ui.water.http.query;

public class SendVagueWaterRoute {
	// 路线名称
	public String name;
}

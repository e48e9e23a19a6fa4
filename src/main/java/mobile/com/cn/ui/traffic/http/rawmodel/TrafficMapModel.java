/*
 * Traffic map payload: a map value plus its updateTime, both kept as strings.
 */
package mobile.com.cn.ui.traffic.http.rawmodel;

public class TrafficMapModel {
		public String map;
		public String updateTime;

}

package mobile.com.cn.ui.ui.model;

public class CollectionTypeModel {
	/**
	 * The id doubles as the category code listed in the trailing comment.
	 */
	public int id;//1 公交站、2 公交路、3 地铁、4 商圈、5 公厕、6景点、7热门区域、8学校、9附近社区、10热门小区      99 快速查询使用记录
	public String name;
	public String desc;
	public String code;//通用搜索需要此字段
}

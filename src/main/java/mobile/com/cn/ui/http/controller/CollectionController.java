/*
 * Lazily created shared controller for the "user" group. Each constant is a "userCollect/..."
 * sub-path, so for example QUERY_COLLECTION resolves to
 * "<base>/xxt_api/user/userCollect/getByUID".
 */
package mobile.com.cn.ui.http.controller;

/**
 * 收藏
 */
public class CollectionController extends BaseController{     
	private static CollectionController mCollectionController;
	public static final String  QUERY_COLLECTION = "userCollect/getByUID";
	public static final String  CANCEL_COLLECTION = "userCollect/cancel";
	public static final String  ADD_COLLECTION = "userCollect/add";
	public static final String  SEARCH_COLLECTION = "userCollect/getCollectType";
	 public CollectionController(){
		 super("user");
	 }

	 public static CollectionController getInstance(){
		 if(mCollectionController==null)
			 mCollectionController=new CollectionController();
		 return mCollectionController;
	 }
}

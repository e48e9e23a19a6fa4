/*
 * Lazily created shared controller for the "user" group. Its constants name the account endpoints,
 * such as login, registration, guest load, password reset and change, profile read and update, and
 * third-party account creation.
 */
package mobile.com.cn.ui.http.controller;

public class UserController extends BaseController{     
	private static UserController mController;
	public static final String LOGIN_USER = "login";
	public static final String ADD_USER = "add";
	public static final String GUESTLOAD = "guestLoad";
	public static final String RESETPWD = "resetPwd";
	public static final String ADD_THIRD_USER = "addThirdsys";
	public static final String UPDATE_PWD = "updatePwd";
	public static final String GETUSER_MESSAGE = "getUserByID";
	public static final String ONLINE_DATA = "onlineData";
	public static final String UPDATA_USERDATA = "updateUser";
	public static final String ADD_THIRD_USER_TEL = "addThirdsysTel";
	
	/**
	 * These sub-paths equal CollectionController's, and both classes use the "user" group, so both
	 * produce identical URLs.
	 */
	public static final String  ADD_COLLECTION = "userCollect/add";
	public static final String  SEARCH_COLLECTION = "userCollect/getCollectType";
	 public UserController(){
		 super("user");
	 }

	 public static UserController getInstance(){
		 if(mController==null)
			 mController=new UserController();
		 return mController;
	 }
}

/*
 * Lazily created shared controller for the "version" group; CHECKNEW is its one endpoint name,
 * appended after the group.
 */
package mobile.com.cn.ui.http.controller;

public class VersionUpdateController extends BaseController{     
	private static VersionUpdateController mVersionUpdateController;
	public static final String CHECKNEW = "checkNew"; //检测新版本

	public VersionUpdateController(){
		super("version");
	}

	public static VersionUpdateController getInstance(){
		if(mVersionUpdateController==null)
			mVersionUpdateController=new VersionUpdateController();
		return mVersionUpdateController;
	}
}

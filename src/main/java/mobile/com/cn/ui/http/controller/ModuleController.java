/*
 * Lazily created shared controller for the "module" group, with GET_MODULE as its endpoint.
 */
package mobile.com.cn.ui.http.controller;

public class ModuleController extends BaseController{     
	private static ModuleController mController;
	public static final String GET_MODULE = "getModule"; 

	 public ModuleController(){
		 super("module");
	 }

	 public static ModuleController getInstance(){
		 if(mController==null)
			 mController=new ModuleController();
		 return mController;
	 }
}

/*
 * Builds the two-button confirm dialog for PromptDialogs.showConfirm when the posted task runs,
 * sizing it from the display and the optional dialogSize ratios, then adds it to the activity's
 * dialog list. The left button closes the dialog and then confirms, the right reports cancel and
 * then closes, and the close area only closes. Window attributes and the content layout are
 * applied after the dialog is shown.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.listener.ConfirmListener;
import com.alnevex.res.IdRes;
import com.alnevex.res.LayoutRes;

class DialogTask extends ActivityTask {
	
	final PromptDialogs owner;
	private final BaseActivity hostActivity;
	private final String title;
	private final boolean leftAligned;
	private final String message;
	private final String[] buttons ;
	private final ConfirmListener listener ;
	
	DialogTask(PromptDialogs dialogs, BaseActivity activity, String title,boolean leftAligned,String message,String[] buttons,ConfirmListener listener){
		this.owner=dialogs;
		this.hostActivity=activity;
		this.title=title;
		this.leftAligned=leftAligned;
		this.message=message;
		this.buttons=buttons;
		this.listener=listener;
		
	}
	
	@Override
	public void perform(BaseActivity activity) {
		AlertDialog alertDialog=new AlertDialog.Builder(this.hostActivity).create();
		alertDialog.show();
		alertDialog.setCancelable(true);
		alertDialog.setCanceledOnTouchOutside(false);
		Window window = alertDialog.getWindow();
		WindowManager.LayoutParams lay = window.getAttributes();
		Display display = owner.getDisplay(this.hostActivity);
		// With no ratio set, the window is 60% of display height and 85% of width, so 1920 by 1080
		// gives 1152 by 918.
		if (owner.dialogSize == null) {
			lay.height = (int) (display.getHeight() * 0.6);
			lay.width = (int) (display.getWidth() * 0.85);
		} else {
			// Ratios are fractions of the display; a height of 0.5 on a 1920-pixel display gives
			// 960, with the cast truncating any fraction.
			lay.height = (int) (display.getHeight() * owner.dialogSize
					.getHeight());
			lay.width = (int) (display.getWidth() * owner.dialogSize.getWidth());
		}
		lay.alpha = 0.9f;
		window.setAttributes(lay);

		//设置加载文件布局
		window.setContentView(LayoutRes.custom_dialog);
		TextView contentView = (TextView) window.findViewById(IdRes.dialog_title);
		contentView.setText(this.title);
		
		TextView messageView = (TextView) window.findViewById(IdRes.dialog_message);
		if(this.leftAligned)
			messageView.setGravity(Gravity.LEFT);
		messageView.setText(this.message);
		
		Button btn_ok=(Button)window.findViewById(IdRes.dialog_btn_left);
		// A non-null buttons array needs at least two entries; an empty string leaves the layout's
		// default label.
		if(this.buttons != null && !"".equals(this.buttons[0])){
			btn_ok.setText(this.buttons[0]);
		}
		btn_ok.setOnClickListener(new LeftClickListener(this,alertDialog,listener));
		
		btn_ok=(Button)window.findViewById(IdRes.dialog_btn_right);
		if(this.buttons != null && !"".equals(this.buttons[1])){
			btn_ok.setText(this.buttons[1]);
		}
		btn_ok.setOnClickListener(new RightClickListener(this,listener,alertDialog));
		
		
		  RelativeLayout rel_cancel= (RelativeLayout) window
		  .findViewById(IdRes.dialog_cancel_layout); //关闭按钮
		  rel_cancel
		  .setOnClickListener(new CancelClickListener(this,alertDialog));

		activity.getDialogs().add(alertDialog);
	}

}

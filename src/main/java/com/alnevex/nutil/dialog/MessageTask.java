/*
 * Builds the single-button message dialog requested by PromptDialogs.showMessage when the posted
 * task runs, sizes it from messageSize or defaults, and wires the content tap, button and dismiss
 * listeners. With a non-zero display time it also schedules a delayed message on the shared
 * dismissHandler carrying the dialog, under a fresh id kept in messageId so MessageDismissListener
 * can withdraw it if the dialog closes early.
 */
package com.alnevex.nutil.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Message;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.listener.DialogListener;
import com.alnevex.res.IdRes;
import com.alnevex.res.LayoutRes;
import com.alnevex.nutil.comm.DialogFactory;

import java.util.Date;

class MessageTask extends ActivityTask  {

	final PromptDialogs owner;
	private final BaseActivity hostActivity;
	private final String title ;
	private final boolean normalTitle;
	private final String message;
	private final String buttonText;
	private final int duration;
	private final DialogListener listener;
	/**
	 * Stays 0 until a timed dismissal is scheduled for this dialog.
	 */
	int messageId=0;
	
	MessageTask(PromptDialogs dialogs,BaseActivity activity,String title,boolean normalTitle,String message,String btnContext,int duration,final DialogListener listener){
		this.owner=dialogs;
		this.hostActivity=activity;
		this.title=title;
		this.normalTitle=normalTitle;
		this.message=message;
		this.buttonText=btnContext;
		this.duration=duration;
		this. listener=listener;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		AlertDialog alertDialog=DialogFactory.getInstance().createDialog(this.hostActivity);
		alertDialog.show();
		Window window = alertDialog.getWindow();
		WindowManager.LayoutParams lay = window.getAttributes();
		Display display = owner.getDisplay(activity);
		// Defaults are 60% of display height and 80% of width; a 1920 by 1080 display gives 1152
		// by 864.
		if (owner.messageSize == null) {
			lay.height = (int) (display.getHeight() * 0.6);
			lay.width = (int) (display.getWidth() * 0.8);
		} else {
			lay.height = (int) (display.getHeight() * owner.messageSize
					.getHeight());
			lay.width = (int) (display.getWidth() * owner.messageSize
					.getWidth());
		}
		lay.alpha = 0.9f;
		window.setAttributes(lay);

		// 设置加载文件布局
		window.setContentView(LayoutRes.custom_message);

		TextView tex = (TextView) window.findViewById(IdRes.message_title);
		tex.setText(this.title);

		// normalTitle carries the isTitleWhite flag from showMessage; false turns the title red.
		if (!this.normalTitle) {
			tex.setTextColor(Color.RED);
		}
		TextView textcontest = (TextView) window
				.findViewById(IdRes.meassge_conten);
		textcontest.setText(message);

		textcontest.setOnClickListener(new  ContentClickListener(this,listener));

		Button btn_comf = (Button) window.findViewById(IdRes.message_btn_comf);

		// A null button text keeps the layout's label, whereas the confirm dialogs test for an
		// empty string.
		if (this.buttonText != null) {
			btn_comf.setText(this.buttonText);
		}
		btn_comf.setOnClickListener(new MessageButtonListener(this,alertDialog,listener));

		alertDialog.setOnDismissListener(new MessageDismissListener(this,listener));

		activity.getDialogs().add(alertDialog);
		
		// duration is milliseconds for sendMessageDelayed; 0 leaves the dialog up until the user
		// or code closes it.
		if(this.duration!=0){
			
			messageId=owner.messageIds.incrementAndGet();
			DialogEntry entry = new DialogEntry();
			entry.dialog=alertDialog;
			entry.createdAt=new Date().getTime();
			Message msg= new Message();
			msg.what=messageId;
			msg.obj=entry;
			
			owner.dismissHandler.sendMessageDelayed(msg, this.duration);
			
		}
	}
	
	
}

/*
 * Single entry point for showing the app's custom dialogs. Each show method returns without effect
 * when the activity is null or finishing. Otherwise it packs its arguments into one of the
 * ActivityTask subclasses in this package and passes that task to the activity's postTask, and the
 * task's perform method later builds and shows the dialog. The manager is a lazily created shared
 * instance and is handed to each task as its owner.
 */
package mobile.com.cn.ui.util2;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.control.ItemSelectListener;
import com.alnevex.nutil.base.listener.ConfirmListener;
import com.alnevex.nutil.dialog.Analytics;

import java.util.List;

import mobile.com.cn.ui.ResultCallback;

public class DialogManager extends Analytics {
	
	private static DialogManager instance;
	
	public static DialogManager getInstance(){
		// Created on the first call and reused on every later call.
		if (DialogManager.instance == null){
			DialogManager.instance = new DialogManager();
		}		
		return DialogManager.instance;
	}
	
	public void showSelectDialog(final BaseActivity activity, final String s, final List<String> list,
			final ItemSelectListener<String> listener) {
		if (activity == null || activity.isFinishing()){
			return;
		}		
		// A centred list dialog; showActionSheet takes the same arguments and gives a
		// bottom-anchored sheet instead.
		activity.postTask(new PlainListDialog(this, s, list, listener));
	}

	public void showWheelSelect(final String s, final BaseActivity activity,final String[] arrStrButton,final List<Integer> list,
			final ResultCallback<Integer> rc) {
		if (activity == null || activity.isFinishing()){
			return;
		}
		// The task's constructor takes the items before the button labels, the reverse of this
		// method's parameter order.
		activity.postTask(new WheelSelectDialog(this, activity, s, list, arrStrButton, rc));
	}

	public void showMessageDialog(final String s, final String s1, final String[] arrStrButton, final boolean leftAlign,
			final ConfirmListener confirmListener, final BaseActivity activity) {
		if (activity == null || activity.isFinishing()){
			return;
		}
		// MessageDialog takes leftAlign before the message text, unlike this method's parameter
		// order.
		activity.postTask(new MessageDialog(this, activity, s, leftAlign, s1, arrStrButton, confirmListener));
	}

	public void showSexDialog(final String s,final String[] arrStr, final ResultCallback<String> callback, final int n,final BaseActivity activity) {
		if (activity == null || activity.isFinishing()){
			return;
		}
		// n preselects an icon in SexDialog: 0 selects the first option and 1 the second.
		activity.postTask(new SexDialog(this, activity, s,n, callback,arrStr));
	}

	public void showActionSheet(final BaseActivity activity, final String s, final List<String> list,final ItemSelectListener<String> listener) {
		if (activity == null || activity.isFinishing()){
			return;
		}
		activity.postTask(new ListSelectDialog(this, s, list, listener));		
	}
}

/*
 * Opens each PromptDialogs dialog over a bare BaseActivity, clicks its buttons through the dialog
 * window, and compares the ordered calls a Recorder kept. The main looper is idled after showing
 * and after every click so that posted work runs before the asserts. Each case also checks that
 * the dialog has closed.
 */
package com.alnevex.nutil.dialog;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.listener.DialogCallback;
import com.alnevex.res.IdRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library dialogs: left button confirms, right button cancels; a DialogCallback confirms when
 * the dialog closes and cancels on its button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromptDialogsTest {

	/**
	 * An empty subclass, so that Robolectric can build a concrete activity for the dialogs to
	 * attach to.
	 */
	public static class HostActivity extends BaseActivity {
	}

	static class Recorder extends DialogCallback {
		/**
		 * Calls in order; its toString is the form the tests compare, such as [cancel, confirm].
		 */
		final List<String> calls = new ArrayList<String>();

		@Override
		public void onConfirm() {
			calls.add("confirm");
		}

		@Override
		public void onCancel() {
			calls.add("cancel");
		}
	}

	private BaseActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(HostActivity.class).setup().get();
	}

	private Dialog shown() {
		// Runs work posted to the main looper so the dialog is on screen before ShadowDialog's
		// latest dialog is taken.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void click(Dialog dialog, int id) {
		View view = dialog.getWindow().findViewById(id);
		// performClick returns true only when a click listener is set, so this also checks that
		// the button is wired.
		assertTrue(view.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The confirm dialog (request timeout, optional update): the left button confirms, the right one cancels. */
	@Test
	public void confirmLeftButtonConfirmsRightButtonCancels() {
		// Shows the same confirm dialog twice with a fresh Recorder each time, once for each
		// button.
		for (int button : new int[]{IdRes.dialog_btn_left, IdRes.dialog_btn_right}) {
			Recorder recorder = new Recorder();
			PromptDialogs.getInstance().showConfirm("提示", "请求超时", new String[]{"重试", "取消"}, false, recorder, activity);
			Dialog dialog = shown();
			click(dialog, button);
			// Exactly one call per button: closing this dialog adds no confirm, unlike the message
			// and download dialogs.
			assertEquals(button == IdRes.dialog_btn_left ? "[confirm]" : "[cancel]", recorder.calls.toString());
			assertFalse(dialog.isShowing());
		}
	}

	/** The forced-update message: its button cancels then confirms as it closes; the back key only confirms. */
	@Test
	public void messageButtonCancelsThenDismissConfirmsAndBackKeyConfirms() {
		Recorder recorder = new Recorder();
		PromptDialogs.getInstance().showMessage("提示", "需要更新版本", true, recorder, activity, "立即更新");
		Dialog dialog = shown();
		click(dialog, IdRes.message_btn_comf);
		assertEquals("[cancel, confirm]", recorder.calls.toString());
		assertFalse(dialog.isShowing());

		Recorder back = new Recorder();
		PromptDialogs.getInstance().showMessage("提示", "需要更新版本", true, back, activity, "立即更新");
		// Cancelling the dialog stands in for the back key; only confirm is recorded, with no
		// cancel before it.
		shown().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[confirm]", back.calls.toString());
	}

	/** The download dialog: it shows the progress; its cancel button cancels and confirms, dismissDownload only confirms. */
	@Test
	public void downloadShowsProgressCancelButtonCancelsDismissOnlyConfirms() {
		Recorder recorder = new Recorder();
		PromptDialogs.getInstance().showDownload(activity, "正在下载新版本", "", recorder);
		Dialog dialog = shown();
		// Sets the progress to 40 and idles so the update reaches the progress bar before it is
		// read.
		PromptDialogs.getInstance().updateProgress(activity, 40);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(40, ((android.widget.ProgressBar) dialog.getWindow().findViewById(IdRes.pb_download)).getProgress());
		// Closing from code records confirm alone.
		PromptDialogs.getInstance().dismissDownload(activity);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[confirm]", recorder.calls.toString());
		assertFalse(dialog.isShowing());

		Recorder cancel = new Recorder();
		PromptDialogs.getInstance().showDownload(activity, "正在下载新版本", "", cancel);
		// The cancel button records cancel first, then confirm as the dialog closes.
		click(shown(), IdRes.download_btn_cancel);
		assertEquals("[cancel, confirm]", cancel.calls.toString());
	}
}

/*
 * Base class for the app's screens that adds helpers shared by subclasses. The three post methods
 * wrap their arguments in a runnable and hand it to runOnUiThread, so they can be called from any
 * thread. initAdsView and initTitleBar look up views by id, so a subclass must set its content
 * view first. The title bar wires its left section to a back handler and its right icon to a
 * refresh handler.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.alnevex.nutil.base.BaseActivity;

import mobile.com.cn.ui.R;

public abstract class AppActivity extends BaseActivity {

	private AdsMogoListener adsMogoCallback = new AdsMogoCallback(this);
    protected RelativeLayout rightLayout;
	public ImageView rightIcon;
	protected TextView rightText;
	protected TextView titleText;
    protected RelativeLayout leftLayout;	
	protected AdsMogoLayout adsView;
	
	public void postIntPair(int message,int duration)
	{
		this.runOnUiThread(new ToastRunnable(this,message,duration));
	}
	public void postStringInt(String message,int duration)
	{
		this.runOnUiThread(new ToastRunnable2(this,message,duration));
	}
	public void postString(String message)
	{
		this.runOnUiThread(new PostStringRunnable(this,message));
	}
	protected void initAdsView()
    {
          adsView=(AdsMogoLayout)this.findView(R.id.adsMogoView);
          adsView.setAdsMogoListener(adsMogoCallback);
    }
	protected void initTitleBar()
	{
		leftLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		titleText = (TextView) findView(R.id.custom_txt_left_side);
		// =========================右边=================================
		rightLayout = (RelativeLayout) findView(R.id.custom_rela_right_single);
		rightIcon = (ImageView) findView(R.id.custom_Iv_right_single);
		rightText = (TextView) findView(R.id.custom_tv_right_single);			
		// The right icon always gets the refresh drawable here, whatever the subclass layout
		// specifies.
		rightIcon.setImageResource(R.drawable.reflash);
		leftLayout.setOnClickListener(new AppBackClickListener(this));
		rightIcon.setOnClickListener(new AppRefreshClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    
	}

}

/*
 * Activity task that ModifyCityResponseHandler posts when the city-change reply reports failure.
 * It shows a short modify-failed toast on the city screen.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class ModifyCityFailTask extends ActivityTask {
	
	final ModifyCityResponseHandler handler;
	
	ModifyCityFailTask(ModifyCityResponseHandler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(handler.cityActivity, "修改失败", Toast.LENGTH_SHORT)
				.show();
	}
	
}

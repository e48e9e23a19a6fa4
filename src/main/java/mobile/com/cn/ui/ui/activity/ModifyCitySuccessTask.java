/*
 * Activity task for a successful city change. It shows a success toast, returns the activity's
 * selectedCity under the "city" extra with result code 11, and finishes the city screen.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class ModifyCitySuccessTask extends ActivityTask {
	
	final ModifyCityResponseHandler handler;
	
	ModifyCitySuccessTask(ModifyCityResponseHandler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		Toast.makeText(handler.cityActivity, "修改成功", Toast.LENGTH_SHORT)
				.show();
		
		Intent intent = new Intent();
		intent.putExtra("city", handler.cityActivity.selectedCity);
		// setResult runs before finish, so the result is in place when the activity closes.
		handler.cityActivity.setResult(11, intent);
		handler.cityActivity.finish();
	}
	
}

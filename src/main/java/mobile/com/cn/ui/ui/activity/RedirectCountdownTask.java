/*
 * Counts countMax down once a second on handler9, showing the number underlined. At zero it runs
 * the same countValue switch as the tap listener.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.graphics.Paint;

class RedirectCountdownTask implements Runnable {

	final BindPhoneSucActivity activity;

	RedirectCountdownTask(BindPhoneSucActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		if (this.activity.countMax > 0) {
			// The reschedule happens before the decrement, so from 5 the text shows 4 at once, and
			// the tick that finds 0 runs the switch and schedules nothing.
			this.activity.handler9.postDelayed(this, 1000);

			--this.activity.countMax;
			this.activity.countText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			this.activity.countText.getPaint().setAntiAlias(true);
			this.activity.countText.setText(this.activity.countMax+"");
		} else if (this.activity.countMax == 0) {
			switch (this.activity.countValue) {
				case -1:
					this.activity.startCountdown();
					this.activity.countValue=0;
					break;
				case 0:
					this.activity.finished=true;
					break;
				case 1:
					this.activity.countMax=-1;
					Intent intent = new Intent(this.activity, MainActivity.class);
					this.activity.startActivity(intent);
					this.activity.finish();
					break;
			}
		}
	}
}

/*
 * Android Service with no other behavior; onBind returns null, so clients cannot bind to it.
 */
package com.alnevex.nutil.gcipush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GciPushCore extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

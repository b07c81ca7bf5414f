/*
 * Forwards each push broadcast to the notification service by retargeting the same intent, so
 * every extra reaches the service unchanged.
 */
package app.info.kpgroup;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the push message and hands it, holding a wake lock, to {@link GCMNotificationIntentService}.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, intent.setClass(context, GCMNotificationIntentService.class));
    }
}

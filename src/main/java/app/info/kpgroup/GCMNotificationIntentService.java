/*
 * Turns push messages into a system notification that opens ArticalDetail. onHandleIntent sorts an
 * incoming message by type and passes its text to sendNotification. That method pulls the id,
 * title, time and short description out of the text with JsonParser, packs them as extras for
 * ArticalDetail and posts the notification. The wake lock is released at the end whichever branch
 * runs, so every path must reach completeWakefulIntent.
 */
package app.info.kpgroup;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import app.info.kpgroup.server.JsonParser;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * This {@code IntentService} does the actual handling of the GCM message. When the service is finished,
 * it calls {@code completeWakefulIntent()} to release the wake lock.
 */
public class GCMNotificationIntentService extends IntentService {
    // Sets an ID for the notification, so it can be updated.
    public static final int notifyID = 9001;
    NotificationCompat.Builder builder;
    /**
     * Hold the values of the last message handled; each sendNotification call overwrites them.
     */
    public String aId = "", aTitle = "", aShortDesc = "", aTime = "";
    public GCMNotificationIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /**
             * Filter messages based on message type; unrecognized message types are ignored.
             **/
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                sendNotification("Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                sendNotification("Deleted messages on server: " + extras.toString());
                // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

                // Post notification of received message.

                sendNotification(extras.get("message") + "");
            }
        }

        // Release the wake lock held for this service.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void sendNotification(String msg) {
        aId = JsonParser.getId(msg);
        aTitle = JsonParser.getTitle(msg);
        aTime = JsonParser.getTimeStamp(msg);
        aShortDesc = JsonParser.getShortDesc(msg);
        Intent resultIntent = new Intent(this, ArticalDetail.class);
        resultIntent.putExtra("aId", aId);
        resultIntent.putExtra("aTitle", aTitle);
        resultIntent.putExtra("aTime", aTime);
        resultIntent.putExtra("aShortDesc", aShortDesc);
        // CLEAR_TOP together with SINGLE_TOP reuses an ArticalDetail already on top instead of
        // stacking a second copy.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 is the same for every message, so FLAG_CANCEL_CURRENT is what makes the
        // pending intent carry this message's extras rather than the previous one's.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this).setContentTitle(aTitle + "").setContentText(aShortDesc + "")
                .setSmallIcon(R.mipmap.ic_launcher);
        mNotifyBuilder.setContentIntent(resultPendingIntent);
        // Lights, vibration and sound defaults are OR-ed into a single bit mask.
        int defaults = 0;
        defaults = defaults | Notification.DEFAULT_LIGHTS;
        defaults = defaults | Notification.DEFAULT_VIBRATE;
        defaults = defaults | Notification.DEFAULT_SOUND;
        mNotifyBuilder.setDefaults(defaults);
        // This replaces the content text set above: when no id could be parsed the raw message is
        // shown, otherwise the short description.
        mNotifyBuilder.setContentText(aId.equals("") ? msg : aShortDesc);
        mNotifyBuilder.setAutoCancel(true);
        // Every message is posted under the same fixed id, so a new notification replaces the one
        // still on screen.
        mNotificationManager.notify(notifyID, mNotifyBuilder.build());
    }
}

/*
 * Covers both halves of push: registration on first start, and what GCMNotificationIntentService
 * makes of an incoming message. Registration is forced by clearing the stored id before
 * MainActivity starts; the other two tests need no activity or server, since push() broadcasts
 * straight to the receiver.
 */
package app.info.kpgroup;

import static app.info.kpgroup.Screens.idleUntil;
import static app.info.kpgroup.Screens.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import api.ApiServer;
import app.info.kpgroup.server.Constant;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void firstStartRegistersAndKeepsTheIdTheApiStored() throws Exception {
        ApiServer api = ApiServer.start(ApiServer.DATA);
        try {
            final Settings settings = Settings.getInstance(RuntimeEnvironment.getApplication());
            // Cleared so onCreate finds no id and registers.
            settings.setRegId("");
            Robolectric.setupActivity(MainActivity.class);
            // The id is saved only after the API answers with success, so waiting on Settings also
            // waits for the server round trip.
            idleUntil(() -> !settings.getRegId().equals(""));
            // The expected form is the package name, a colon and the project id, which is what
            // register returns in this build.
            assertEquals("app.info.kpgroup:" + Constant.GOOGLE_PROJ_ID, settings.getRegId());
            // Exactly one id reached the API, and it is the one the app kept.
            assertEquals(Collections.singletonList(settings.getRegId()), api.regIds);
        } finally {
            api.stop();
        }
    }

    @Test
    public void pushMessageNotifiesAndOpensItsArticle() {
        Notification notification = push(new Intent().putExtra("message",
                "{\"Id\":\"2\",\"title\":\"Award for green building\",\"ShortDesc\":\"Gold rating\",\"TimeStamp\":\"2026-10-15\"}"));
        assertEquals("Award for green building", shadowOf(notification).getContentTitle());
        assertEquals("Gold rating", shadowOf(notification).getContentText());

        // The tap intent carries the same four extras that ArticalsAdapter sets, so a notification
        // opens the article as a list tap does.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ArticalDetail.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("aId"));
        assertEquals("Award for green building", open.getStringExtra("aTitle"));
        assertEquals("Gold rating", open.getStringExtra("aShortDesc"));
        assertEquals("2026-10-15", open.getStringExtra("aTime"));
    }

    @Test
    public void deletedMessagesAreToldInTheNotification() {
        // No "message" extra here; the message_type extra alone must select the deleted-messages
        // text, and only its prefix is checked.
        Notification notification = push(new Intent().putExtra("message_type", "deleted_messages"));
        assertTrue(shadowOf(notification).getContentText().toString().startsWith("Deleted messages on server: "));
    }
}

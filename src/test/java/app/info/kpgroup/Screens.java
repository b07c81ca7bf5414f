/*
 * Helpers shared by the tests and AppStart. They wait by idling the main looper as well as by
 * sleeping, because Robolectric runs posted work only when that looper is idled.
 */
package app.info.kpgroup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests and the start share: tapping a section, waiting for the app's loads, reading cells, pushing. */
final class Screens {

    /** Runs the main looper (loads post their results there, Picasso with a delay) until done, 10 s at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds, each sleeping 20 ms for background threads and then running 100 ms
        // of looper time so delayed posts come due.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checked again after the loop, so a condition met in the last round passes; otherwise the
        // test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Taps a section's button and returns its grid once the grid has its adapter. */
    static GridView open(MainActivity main, int button) throws InterruptedException {
        main.findViewById(button).performClick();
        // Runs the asynchronous fragment transaction; the old section is then gone, so the lookup
        // below finds the new one's grid.
        shadowOf(Looper.getMainLooper()).idle();
        final GridView grid = (GridView) main.findViewById(R.id.gird_achiv);
        // A section may set its adapter only after its data loads, hence the wait.
        idleUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    static View cell(GridView grid, int position) {
        // A fresh view with no recycled one, so the cell is inflated and bound but never attached
        // to the grid.
        return grid.getAdapter().getView(position, null, grid);
    }

    static String text(View view, int id) {
        // Trimmed so whitespace around a value does not affect comparisons; an id missing from the
        // view throws here.
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    /** Broadcasts a push message as the push service does, runs the service it starts, returns the notification. */
    static Notification push(Intent message) {
        Application app = RuntimeEnvironment.getApplication();
        // This is the action push messages arrive with, so the broadcast reaches
        // GcmBroadcastReceiver.
        app.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE"));
        // Delivers the broadcast; startWakefulService is only recorded, so the service is built by
        // hand from the recorded intent and handleIntent is run directly.
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildIntentService(GCMNotificationIntentService.class, shadowOf(app).getNextStartedService())
                .create().handleIntent();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by notifyID, so each call returns the latest notification posted under that
        // id.
        return shadowOf(manager).getNotification(GCMNotificationIntentService.notifyID);
    }
}

/*
 * Drives the whole app as a user would and prints instead of asserting: it starts the API server
 * with ApiServer.DATA, opens each section and prints every cell's texts, opens the first article,
 * waits for push registration to reach the API, then pushes one message and opens the article its
 * notification points to. Output is for reading, so the run fails only on a timed-out wait or a
 * failing cast or call.
 */
package app.info.kpgroup;

import static app.info.kpgroup.Screens.cell;
import static app.info.kpgroup.Screens.idleUntil;
import static app.info.kpgroup.Screens.open;
import static app.info.kpgroup.Screens.push;
import static app.info.kpgroup.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/**
 * The start: the app on Robolectric, fed by the API stand-in, printing what each section shows, the push
 * registration, and the notification of one push message with the article it opens.
 * Left out of the test run (its name matches no test pattern); run it with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer api = ApiServer.start(ApiServer.DATA);
        System.out.println("API stand-in at " + System.getProperty("kpgroup.server"));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // All sections share the grid id and each open replaces the previous fragment, so open
        // always returns the grid of the section just tapped.
        int[] buttons = {R.id.btn_articals, R.id.btn_certificates, R.id.btn_images, R.id.btn_testimonials, R.id.btn_videos};
        for (int button : buttons) {
            GridView grid = open(main, button);
            System.out.println("== " + ((Button) main.findViewById(button)).getText());
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View cell = cell(grid, i);
                // A cell that is not a ViewGroup is taken as a picture cell: only the count is
                // printed, and the loop stops at the first cell.
                if (!(cell instanceof ViewGroup)) {
                    System.out.println(grid.getAdapter().getCount() + " picture cells");
                    break;
                }
                StringBuilder texts = new StringBuilder();
                // Every child is cast to TextView; a cell with any other child throws
                // ClassCastException here.
                for (int c = 0; c < ((ViewGroup) cell).getChildCount(); c++) {
                    texts.append(" | ").append(((TextView) ((ViewGroup) cell).getChildAt(c)).getText());
                }
                // substring(3) drops the leading " | "; a cell with no children leaves the builder
                // empty, and this throws.
                System.out.println(texts.substring(3));
            }
        }

        // The articles section is reopened because the loop left the videos section showing.
        cell(open(main, R.id.btn_articals), 0).performClick();
        System.out.println("== First article, opened");
        printArticle(shadowOf(main).getNextStartedActivity());

        // Registration runs in an AsyncTask started by onCreate, so this waits until the API has
        // recorded an id.
        idleUntil(() -> !api.regIds.isEmpty());
        System.out.println("== Push registration id that the API stand-in received: " + api.regIds);
        Notification notification = push(new Intent().putExtra("message",
                "{\"Id\":\"2\",\"title\":\"Award for green building\",\"ShortDesc\":\"Gold rating for the park homes.\",\"TimeStamp\":\"2026-10-15 09:00\"}"));
        System.out.println("== Push message: notification " + shadowOf(notification).getContentTitle()
                + " | " + shadowOf(notification).getContentText() + "; its tap opens");
        // getSavedIntent is the intent the notification's PendingIntent would fire, so this prints
        // what a tap opens.
        printArticle(shadowOf(notification.contentIntent).getSavedIntent());
        api.stop();
    }

    private static void printArticle(Intent intent) throws InterruptedException {
        // The detail screen is built straight from the intent, since Robolectric only records
        // started activities.
        final View detail = Robolectric.buildActivity(ArticalDetail.class, intent).setup().get().getWindow().getDecorView();
        // The full text arrives from the API after setup, so printing waits until that field is
        // non-empty.
        idleUntil(() -> text(detail, R.id.artical_fdes).length() > 0);
        for (int id : new int[] {R.id.artical_name, R.id.artical_time, R.id.artical_sdes, R.id.artical_fdes}) {
            System.out.println(text(detail, id));
        }
    }
}

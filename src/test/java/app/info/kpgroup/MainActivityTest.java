/*
 * Checks each section end to end against ApiServer.DATA: cell contents, the intent a tap starts,
 * and what the started screen then shows. A fresh server and a fresh MainActivity are made before
 * every test and the server is stopped after it, so tests share no state; setupActivity runs
 * onCreate, which shows the articles section and may start push registration.
 */
package app.info.kpgroup;

import static app.info.kpgroup.Screens.cell;
import static app.info.kpgroup.Screens.idleUntil;
import static app.info.kpgroup.Screens.open;
import static app.info.kpgroup.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ApiServer api;
    MainActivity main;

    @Before
    public void startApp() throws Exception {
        api = ApiServer.start(ApiServer.DATA);
        main = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * Runs even when a test fails, so the next test's server can start.
     */
    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void articlesListAndOpenTheirFullText() throws Exception {
        GridView grid = open(main, R.id.btn_articals);
        assertEquals(2, grid.getAdapter().getCount());
        // Cell 1 is the second article, whose values the whole test then expects.
        View cell = cell(grid, 1);
        assertEquals("Award for green building", text(cell, R.id.txt_title));
        assertEquals("2026-10-15 09:00", text(cell, R.id.txt_time));
        assertEquals("Gold rating for the park homes.", text(cell, R.id.txt_sdesc));

        // performClick runs the listener set in getView; Robolectric records the intent instead of
        // starting ArticalDetail, so the test builds that screen from it.
        cell.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticalDetail.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("aId"));
        assertEquals("Award for green building", started.getStringExtra("aTitle"));
        assertEquals("Gold rating for the park homes.", started.getStringExtra("aShortDesc"));
        assertEquals("2026-10-15 09:00", started.getStringExtra("aTime"));

        final ArticalDetail detail = Robolectric.buildActivity(ArticalDetail.class, started).setup().get();
        // The title is checked at once and the full text only after a wait, since only the full
        // text is loaded later.
        assertEquals("Award for green building", text(detail.getWindow().getDecorView(), R.id.artical_name));
        idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.artical_fdes).length() > 0);
        assertEquals("The park homes were rated gold for saving water and power.",
                text(detail.getWindow().getDecorView(), R.id.artical_fdes));
    }

    @Test
    public void articleTheServerDoesNotHoldShowsItsMsg() throws Exception {
        // Only aId is set, and to an id the data lacks; the full-text field must then show the
        // server's answer for it.
        Intent intent = new Intent(main, ArticalDetail.class).putExtra("aId", "99");
        final ArticalDetail detail = Robolectric.buildActivity(ArticalDetail.class, intent).setup().get();
        idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.artical_fdes).length() > 0);
        assertEquals("No article with Id 99", text(detail.getWindow().getDecorView(), R.id.artical_fdes));
    }

    @Test
    public void certificatesOpenInTheZoomableViewer() throws Exception {
        GridView grid = open(main, R.id.btn_certificates);
        // Index 8 is the last of nine cells, whose drawable is expected to be cert8.
        assertEquals(9, grid.getAdapter().getCount());
        cell(grid, 8).performClick();
        ImageViewActivity viewer = Robolectric
                .buildActivity(ImageViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TouchImageView image = (TouchImageView) viewer.findViewById(R.id.img_touchimageview);
        // getCreatedFromResId names the resource the drawable was decoded from, which shows the
        // res extra reached the viewer.
        assertEquals(R.drawable.cert8, shadowOf(image.getDrawable()).getCreatedFromResId());

        // A single pointer means no scale is in progress, so the move pans: from (10,10) to
        // (30,50) gives a translation of (20,40).
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 30, 50, 0));
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // A delta of 0 demands exact values, which holds because nothing else has touched the
        // matrix.
        assertEquals(20f, values[Matrix.MTRANS_X], 0f);
        assertEquals(40f, values[Matrix.MTRANS_Y], 0f);
    }

    @Test
    public void imagesOpenInTheViewerFromEventImage() throws Exception {
        GridView grid = open(main, R.id.btn_images);
        assertEquals(2, grid.getAdapter().getCount());
        cell(grid, 0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Server images pass only the file name.
        assertEquals("site1.png", started.getStringExtra("isPicasso"));

        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, started).setup().get();
        final TouchImageView image = (TouchImageView) viewer.findViewById(R.id.img_touchimageview);
        // Picasso delivers its result on the main looper after a delay, hence idleUntil instead of
        // a single idle.
        idleUntil(() -> image.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The expected size is that of the served file, so it shows the downloaded picture reached
        // the view.
        assertEquals(64, bitmap.getWidth());
        assertEquals(40, bitmap.getHeight());
    }

    @Test
    public void viewerKeepsItsPictureThroughACollectionWhileItDownloads() throws Exception {
        Intent intent = new Intent(main, ImageViewActivity.class).putExtra("isPicasso", "site3.png");
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        // Forces a collection mid-download; the picture still arrives only if what the viewer
        // hands Picasso stays reachable, since Picasso holds its targets by weak reference.
        System.gc();
        final TouchImageView image = (TouchImageView) viewer.findViewById(R.id.img_touchimageview);
        idleUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void testimonialsShowNameCompanyDesignationAndMessage() throws Exception {
        // Testimonial cells carry four text fields; the second cell's values are checked.
        View cell = cell(open(main, R.id.btn_testimonials), 1);
        assertEquals("Vikram Shah", text(cell, R.id.txt_name));
        assertEquals("Shah Foods", text(cell, R.id.txt_company));
        assertEquals("Director", text(cell, R.id.txt_designation));
        assertEquals("A good office space.", text(cell, R.id.txt_msg));
    }

    @Test
    public void videoTapViewsItsUrl() throws Exception {
        cell(open(main, R.id.btn_videos), 1).performClick();
        // The VIEW intent is only recorded, and it must carry the full watch URL, not the id.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.youtube.com/watch?v=kpPark02", started.getDataString());
    }
}

package app.info.kpgroup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Test
    public void certificateTapShowsThatDrawable() {
        Activity host = Robolectric.setupActivity(Activity.class);
        int[] res = {R.drawable.cert0, R.drawable.cert5};
        new ImageAdapter(host, res).getView(1, null, new GridView(host)).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();

        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, started).setup().get();

        TouchImageView image = (TouchImageView) viewer.findViewById(R.id.img_touchimageview);
        assertEquals(R.drawable.cert5, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}

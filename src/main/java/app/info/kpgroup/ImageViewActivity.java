/*
 * Shows one picture in a TouchImageView, either fetched by Picasso from a path under MAIN_URL_IMG
 * or taken from a bundled drawable. The isPicasso extra selects the source: a non-empty value is a
 * relative image path, and an empty one means the res drawable is shown.
 */
package app.info.kpgroup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.info.kpgroup.server.Constant;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImageViewActivity extends Activity {
    int res;
    String isPicasso;
    Target target; // Picasso keeps its targets weakly: the screen holds this one until the picture arrives

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageview);
        final TouchImageView img_touchimageview = (TouchImageView) findViewById(R.id.img_touchimageview);
        isPicasso = getIntent().getStringExtra("isPicasso");
        // Falls back to img1 when the caller passes no drawable.
        res = getIntent().getIntExtra("res", R.drawable.img1);
        if (!isPicasso.equals("")) {
            // For example, a value "a.jpg" is loaded from MAIN_URL_IMG + "a.jpg".
            String IconPath = Constant.MAIN_URL_IMG + isPicasso;
            Picasso.with(ImageViewActivity.this).load(IconPath).into(target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    // Only a non-null bitmap replaces the image; a failed load leaves the view as
                    // it was.
                    if (bitmap != null) {
                        img_touchimageview.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onBitmapFailed() {

                }
            });
        } else {

            img_touchimageview.setImageResource(res);
        }


    }
}

package app.info.kpgroup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Starting screen: one button per section above the container that shows that section's fragment.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_articals).setOnClickListener(this);
        findViewById(R.id.btn_certificates).setOnClickListener(this);
        findViewById(R.id.btn_images).setOnClickListener(this);
        findViewById(R.id.btn_testimonials).setOnClickListener(this);
        findViewById(R.id.btn_videos).setOnClickListener(this);
        if (savedInstanceState == null) {
            showSection(new ArticalsList());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_articals:
                showSection(new ArticalsList());
                break;
            case R.id.btn_certificates:
                showSection(new CertificateView());
                break;
            case R.id.btn_images:
                showSection(new ImageList());
                break;
            case R.id.btn_testimonials:
                showSection(new TestimonialsList());
                break;
            case R.id.btn_videos:
                showSection(new VideoList());
                break;
        }
    }

    private void showSection(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}

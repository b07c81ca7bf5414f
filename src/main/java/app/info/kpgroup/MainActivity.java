/*
 * Sections swap in one at a time: each button builds a fresh fragment that replaces whatever fills
 * the container, and the articles section is shown first. Push registration runs only while
 * Settings holds no id: an AsyncTask fetches the id off the UI thread, posts it to the API, and
 * onTaskComplete stores it in Settings only once the API answers with success, so a failed store
 * is tried again on the next start.
 */
package app.info.kpgroup;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import app.info.kpgroup.server.AsyncTaskCompleteListener;
import app.info.kpgroup.server.Constant;
import app.info.kpgroup.server.GetDataFromServer;
import app.info.kpgroup.server.JsonParser;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Starting screen: one button per section above the container that shows that section's fragment.
 * On its first start it registers the app for push messages and stores the registration id on the API.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, AsyncTaskCompleteListener<String> {

    /**
     * Passed to GetDataFromServer with the store request; onTaskComplete treats every result as
     * that request's answer.
     */
    public static final int REG_REQ_CODE = 102;
    /**
     * Carries the id from onPostExecute to onTaskComplete.
     */
    String regId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_articals).setOnClickListener(this);
        findViewById(R.id.btn_certificates).setOnClickListener(this);
        findViewById(R.id.btn_images).setOnClickListener(this);
        findViewById(R.id.btn_testimonials).setOnClickListener(this);
        findViewById(R.id.btn_videos).setOnClickListener(this);
        // Skipped on recreation, so the section the fragment manager restores is not replaced by
        // articles.
        if (savedInstanceState == null) {
            showSection(new ArticalsList());
        }
        // Registers until onTaskComplete has saved an id.
        if (Settings.getInstance(this).getRegId().equals("")) {
            registerInBackground();
        }
    }

    private void registerInBackground() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    // register blocks on the network, hence doInBackground.
                    return GoogleCloudMessaging.getInstance(MainActivity.this).register(Constant.GOOGLE_PROJ_ID);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure yields an empty id, and onPostExecute still sends it to the API.
                    return "";
                }
            }

            @Override
            protected void onPostExecute(String id) {
                regId = id;
                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("RegId", regId));
                new GetDataFromServer(MainActivity.this, REG_REQ_CODE)
                        .getJsonFromServer(MainActivity.this, Constant.API_STORE_REG_ID, nameValuePairs, false);
            }
        }.execute();
    }

    @Override
    public void onTaskComplete(String result, int count) {
        if (JsonParser.isSuccessed(result)) {
            Settings.getInstance(this).setRegId(regId);
        } else {
            // The empty-string prefix turns a null message into the text "null" instead of
            // throwing.
            Toast.makeText(this, "" + JsonParser.getMessage(result), Toast.LENGTH_SHORT).show();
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

    /**
     * replace removes every fragment in the container first, so only one section is ever attached;
     * commit is asynchronous, which is why the tests idle the main looper after a tap.
     */
    private void showSection(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}

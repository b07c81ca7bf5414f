/*
 * Shows one article. The title, time and short description arrive as intent extras and are shown
 * at once. The full description is then requested from the server by article id and filled in when
 * the reply comes back. onCreate must set aId before callLoadMore builds the request. The reply
 * arrives in onTaskComplete, the listener callback handed to GetDataFromServer through its
 * constructor, which switches on the request code passed there.
 */
package app.info.kpgroup;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import app.info.kpgroup.server.AsyncTaskCompleteListener;
import app.info.kpgroup.server.Constant;
import app.info.kpgroup.server.GetDataFromServer;
import app.info.kpgroup.server.JSONObjectArticalList;
import app.info.kpgroup.server.JsonParser;

import java.util.ArrayList;

public class ArticalDetail extends Activity implements AsyncTaskCompleteListener<String> {
    /**
     * Request code handed to GetDataFromServer along with this listener and matched again in
     * onTaskComplete.
     */
    public static final int ARTICAL_DETAIL_REQ_CODE = 101;
    TextView txt_title, txt_time, txt_sdec, txt_fdec;
    public String aId = "", aTitle = "", aShortDesc = "", aTime = "";
    ArrayList<JSONObjectArticalList> list_Artical;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articaldetail);
        // Extras are read without defaults; the notification built in GCMNotificationIntentService
        // sets all four keys.
        aId = getIntent().getStringExtra("aId");
        aTitle = getIntent().getStringExtra("aTitle");
        aShortDesc = getIntent().getStringExtra("aShortDesc");
        aTime = getIntent().getStringExtra("aTime");
        txt_title = (TextView) findViewById(R.id.artical_name);
        txt_time = (TextView) findViewById(R.id.artical_time);
        txt_sdec = (TextView) findViewById(R.id.artical_sdes);
        txt_fdec = (TextView) findViewById(R.id.artical_fdes);
        txt_title.setText(aTitle);
        txt_time.setText(aTime);
        txt_sdec.setText(aShortDesc);
        callLoadMore(ARTICAL_DETAIL_REQ_CODE, true);
    }

    private void callLoadMore(int webServiceNumber, boolean isProgress) {
        GetDataFromServer getDataFromServer = new GetDataFromServer(this, webServiceNumber);
        // The id is appended straight onto the detail URL, so aId "12" gives ARTICALSDETAIL_URL +
        // "Id=12".
        String request = Constant.ARTICALSDETAIL_URL + "Id=" + aId;
        getDataFromServer.getJsonFromServer(ArticalDetail.this, request, null, isProgress);
    }

    @Override
    public void onTaskComplete(String result, int count) {
        switch (count) {
            case ARTICAL_DETAIL_REQ_CODE:
                try {
                    // An empty reply is skipped and leaves the full description blank.
                    if (!result.equals("")) {
                        if (JsonParser.isSuccessed(result)) {
                            list_Artical = JsonParser.getArticalsDetails(result);
                            if (list_Artical.size() > 0) {
                                // Only the first parsed entry is used; its full description holds
                                // HTML, which Html.fromHtml turns into styled text.
                                txt_fdec.setText(Html.fromHtml(list_Artical.get(0).getFullDesc()));
                            } else {
                                txt_fdec.setText("data not found");
                            }
                        } else {
                            // A failed reply shows the server's message twice: as a toast and in
                            // place of the full description.
                            Toast.makeText(ArticalDetail.this, "" + JsonParser.getMessage(result), Toast.LENGTH_SHORT).show();
                            txt_fdec.setText(JsonParser.getMessage(result));
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing is shown to the user as its message in the
                    // description field.
                    txt_fdec.setText(e.getMessage());
                    e.printStackTrace();
                }
                break;
        }
    }
}

/*
 * Shows client testimonials in a grid. onCreateView keeps the grid and asks the server for the
 * testimonial list. onTaskComplete parses a successful reply into testimonial entries and binds
 * them through TestimonialsAdapter. Nothing is shown for an empty reply, and a failed one only
 * raises a toast.
 */
package app.info.kpgroup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import app.info.kpgroup.server.AsyncTaskCompleteListener;
import app.info.kpgroup.server.Constant;
import app.info.kpgroup.server.GetDataFromServer;
import app.info.kpgroup.server.JSONTestimonialsDetails;
import app.info.kpgroup.server.JsonParser;

import java.util.ArrayList;

public class TestimonialsList extends Fragment implements AsyncTaskCompleteListener<String> {

    /**
     * Code given with the request and compared in onTaskComplete to route the reply.
     */
    public static final int TESTIMONIALS_REQ_CODE = 101;

    GridView gird_achiv;
    TestimonialsAdapter adapter;
    ArrayList<JSONTestimonialsDetails> list_Test;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_achievement, container, false);
        gird_achiv = (GridView) v.findViewById(R.id.gird_achiv);
        // Each time the view is created the list is fetched again, with progress shown.
        callLoadMore(TESTIMONIALS_REQ_CODE, true);
        return v;
    }

    private void callLoadMore(int webServiceNumber, boolean isProgress) {
        GetDataFromServer getDataFromServer = new GetDataFromServer(this, webServiceNumber);
        String request = Constant.TESTIMONIALS_URL;
        getDataFromServer.getJsonFromServer(getActivity(), request, null, isProgress);
    }

    @Override
    public void onTaskComplete(String result, int count) {
        switch (count) {
            case TESTIMONIALS_REQ_CODE:
                try {
                    if (!result.equals("")) {
                        if (JsonParser.isSuccessed(result)) {
                            list_Test = JsonParser.getTestimonialDetails(result);
                            // A new adapter wraps the freshly parsed list and replaces any adapter
                            // already on the grid.
                            adapter = new TestimonialsAdapter(getActivity(), list_Test);
                            gird_achiv.setAdapter(adapter);
                        } else {
                            // The server's message is toasted, and the grid is not touched.
                            Toast.makeText(getActivity(), "" + JsonParser.getMessage(result), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions raised while parsing are only logged.
                    e.printStackTrace();
                }
                break;
        }
    }
}

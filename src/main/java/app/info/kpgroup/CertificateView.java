/*
 * Shows nine bundled certificate images in a grid through ImageAdapter, with no server request.
 * The adapter is built in onCreateView and built again in onResume, so the grid is refilled each
 * time the fragment returns to the foreground.
 */
package app.info.kpgroup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class CertificateView extends Fragment {

    GridView gird_achiv;
    ImageAdapter adapter;
    int imgRes[] = {R.drawable.cert0, R.drawable.cert1, R.drawable.cert2, R.drawable.cert3,
            R.drawable.cert4, R.drawable.cert5, R.drawable.cert6, R.drawable.cert7, R.drawable.cert8};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_achievement, container, false);
        gird_achiv = (GridView) v.findViewById(R.id.gird_achiv);
        adapter = new ImageAdapter(getActivity(), imgRes);
        // The grid is set up only if the inflated layout actually contains it.
        if (gird_achiv != null) {
            gird_achiv.setAdapter(adapter);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter = new ImageAdapter(getActivity(), imgRes);
        if (gird_achiv != null) {
            gird_achiv.setAdapter(adapter);
        }
    }

}

/*
 * Shows each video as a thumbnail and opens its URL with an ACTION_VIEW intent on tap, so
 * whichever app handles the link plays it. The thumbnail address is Constant.YOUTUBEIMG_URL, then
 * the text after "v=" in the video's URL, then "/0.jpg", loaded asynchronously through Picasso.
 */
package app.info.kpgroup;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.info.kpgroup.server.Constant;
import app.info.kpgroup.server.JSONObjectVideoList;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {

    Context context;

    ArrayList<JSONObjectVideoList> list_video;

    public VideoAdapter(Context context, ArrayList<JSONObjectVideoList> list_video) {
        this.context = context;
        this.list_video = list_video;
    }

    @Override
    public int getCount() {
        return list_video.size();
    }

    @Override
    public Object getItem(int position) {
        return list_video.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_video_layout, parent, false);
            holder = new ViewHolder();
            holder.img_thumb = (ImageView) convertView.findViewById(R.id.img_thumb);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener opens this cell's own URL; a null URL throws on the next
        // line.
        final String url = list_video.get(position).getUrl();
        // Everything after the first "v=" is taken as the id: "watch?v=abc" gives "abc", and any
        // parameters after it stay attached. Without "v=", indexOf gives -1, so the substring
        // starts at 1 and only the first character is dropped.
        String videoId = url.substring(url.indexOf("v=") + 2);
        Picasso.with(context).load(Constant.YOUTUBEIMG_URL + videoId + "/0.jpg").into(holder.img_thumb);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full URL is opened, not the id; if no app can handle it, startActivity
                // throws ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView img_thumb;
    }

}

/*
 * Shows server images in the same cell layout as ImageAdapter, loading each through Picasso from
 * Constant.MAIN_URL_IMG plus its file name. A tap opens ImageViewActivity with only the file name,
 * not the full URL, in "isPicasso"; the tests expect "site1.png" for the first image.
 */
package app.info.kpgroup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.info.kpgroup.server.Constant;
import app.info.kpgroup.server.JSONObjectImageList;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OnlineImageAdapter extends BaseAdapter {

    Context context;

    ArrayList<JSONObjectImageList> list_Image;

    public OnlineImageAdapter(Context context, ArrayList<JSONObjectImageList> list_Image) {
        this.context = context;
        this.list_Image = list_Image;
    }

    @Override
    public int getCount() {
        return list_Image.size();
    }

    @Override
    public Object getItem(int position) {
        return list_Image.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_image_layout, parent, false);
            holder = new ViewHolder();
            holder.img_cell = (ImageView) convertView.findViewById(R.id.img_cell);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener captures this cell's name; a null name would load
        // Constant.MAIN_URL_IMG followed by "null".
        final String imgName = list_Image.get(position).getImgName();
        // Picasso loads asynchronously and cancels any earlier request into the same ImageView, so
        // a recycled cell ends up with its current picture, not a stale one.
        Picasso.with(context).load(Constant.MAIN_URL_IMG + imgName).into(holder.img_cell);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageViewActivity.class);
                // The name alone is enough, since the listener is rebound on every getView.
                intent.putExtra("isPicasso", imgName);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView img_cell;
    }

}

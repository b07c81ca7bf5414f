/*
 * Shows a fixed array of drawable resources as image cells, recycling each cell's ImageView
 * through a ViewHolder tag. A tap opens ImageViewActivity with the resource id under "res" and an
 * empty "isPicasso" extra; OnlineImageAdapter puts a file name in that extra instead.
 */
package app.info.kpgroup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

    Context context;

    /**
     * Kept as passed; getItem boxes its entries to Integer, and a null array makes getCount throw.
     */
    int imgRes[];

    public ImageAdapter(Context context, int imgRes[]) {
        this.context = context;
        this.imgRes = imgRes;
    }

    @Override
    public int getCount() {
        return imgRes.length;
    }

    @Override
    public Object getItem(int position) {
        return imgRes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_image_layout, parent, false);
            holder = new ViewHolder();
            holder.img_cell = (ImageView) convertView.findViewById(R.id.img_cell);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setImageResource decodes the drawable on the UI thread on every bind.
        holder.img_cell.setImageResource(imgRes[position]);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImageViewActivity.class);
                intent.putExtra("isPicasso", "");
                intent.putExtra("res", imgRes[position]);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView img_cell;
    }

}

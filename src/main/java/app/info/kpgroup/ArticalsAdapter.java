/*
 * Feeds a grid or list with article rows: each cell shows an article's title, time and short
 * description, and a tap opens ArticalDetail with the id and those three fields as extras. Cells
 * are recycled through a ViewHolder kept in the view's tag, so the three TextView lookups happen
 * only when a cell is first inflated.
 */
package app.info.kpgroup;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.info.kpgroup.server.JSONObjectArticalList;

import java.util.ArrayList;

public class ArticalsAdapter extends BaseAdapter {

    Context context;

    /**
     * Kept as passed, not copied, so getCount and getView always read its current contents; a null
     * list makes getCount throw.
     */
    ArrayList<JSONObjectArticalList> list_Artical;

    public ArticalsAdapter(Context context, ArrayList<JSONObjectArticalList> list_Artical) {
        this.context = context;
        this.list_Artical = list_Artical;
    }

    @Override
    public int getCount() {
        return list_Artical.size();
    }

    @Override
    public Object getItem(int position) {
        return list_Artical.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_artical_layout, parent, false);
            holder = new ViewHolder();
            holder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
            holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            holder.txt_sdesc = (TextView) convertView.findViewById(R.id.txt_sdesc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture this cell's article; the listener is set
        // again on every bind, so a recycled cell never opens the article it showed before.
        final JSONObjectArticalList artical = list_Artical.get(position);
        holder.txt_title.setText(artical.getTitle());
        holder.txt_time.setText(artical.getTimeStamp());
        holder.txt_sdesc.setText(artical.getShortDesc());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArticalDetail.class);
                // These key names are the contract with ArticalDetail, and the tests read each one
                // back.
                intent.putExtra("aId", artical.getId());
                intent.putExtra("aTitle", artical.getTitle());
                intent.putExtra("aShortDesc", artical.getShortDesc());
                intent.putExtra("aTime", artical.getTimeStamp());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView txt_title, txt_time, txt_sdesc;
    }

}

/*
 * Feeds testimonial entries to a list or grid, one row per entry showing name, company,
 * designation and message. Rows use the view holder pattern. A new row is inflated once, its four
 * text views are looked up and kept in a ViewHolder stored as the view's tag, and recycled rows
 * reuse that holder.
 */
package app.info.kpgroup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.info.kpgroup.server.JSONTestimonialsDetails;

import java.util.ArrayList;

public class TestimonialsAdapter extends BaseAdapter {

    Context context;

    ArrayList<JSONTestimonialsDetails> list_Test;

    public TestimonialsAdapter(Context context, ArrayList<JSONTestimonialsDetails> list_Test) {
        this.context = context;
        this.list_Test = list_Test;
    }

    @Override
    public int getCount() {
        // The row count follows the list passed in, so that list must not be null.
        return list_Test.size();
    }

    @Override
    public Object getItem(int position) {

        return list_Test.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_testi_layout, parent, false);
            holder = new ViewHolder();
            holder.txt_msg = (TextView) convertView.findViewById(R.id.txt_msg);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_company = (TextView) convertView.findViewById(R.id.txt_company);
            holder.txt_designation = (TextView) convertView.findViewById(R.id.txt_designation);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so the view lookups are not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        // All four fields are set on every call, so a recycled row never keeps text from its
        // previous entry.
        holder.txt_name.setText(list_Test.get(position).getName());
        holder.txt_company.setText(list_Test.get(position).getCompany());
        holder.txt_designation.setText(list_Test.get(position).getDesignation());
        holder.txt_msg.setText(list_Test.get(position).getMessage());
        return convertView;
    }

    class ViewHolder {
        TextView txt_name, txt_company, txt_designation, txt_msg;
    }

}

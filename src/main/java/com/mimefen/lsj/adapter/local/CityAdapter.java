/*
 * Lists city-name strings one per row and marks the current row with a white background, leaving
 * all others transparent. The base adapter inflates rows through oncreateViewHolder and fills them
 * through onBinderItem, and setCurrentIndex moves the mark.
 */
package com.mimefen.lsj.adapter.local;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimefen.lsj.R;

import java.util.List;

public class CityAdapter extends CommonAbsListView.Adapter<String, CityAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first city is marked until setCurrentIndex is called.
     */
    private int currentIndex = 0;

    public CityAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }
    public class ViewHolder extends CommonAbsListView.ViewHolder {

        private TextView tvItemName;
        private View rootView;

        public ViewHolder(View convertView) {
            super(convertView);
            tvItemName = (TextView) convertView.findViewById(R.id.tv_deparmentselect_child);
            rootView= convertView.findViewById(R.id.ll_childroot);
        }
    }
    @Override
    public CityAdapter.ViewHolder oncreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View convertView = inflater.inflate(R.layout.lvitem_right_child, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBinderItem(CityAdapter.ViewHolder holder, String cityName, int position) {

        holder.tvItemName.setText(cityName);
        // Both branches set the background, so a row view reused from the marked position does not
        // stay white; an index such as -1 matches no row and leaves all rows transparent.
        if (currentIndex == position) {
            holder.rootView.setBackgroundColor(Color.WHITE);
        } else {
            holder.rootView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setCurrentIndex(int position) {
        this.currentIndex = position;
        notifyDataSetChanged();
    }
}

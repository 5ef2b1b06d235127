/*
 * Lists ProvinceBean entries by their provinceName and marks the current one with black text and a
 * black left divider, while other rows return to their normal look. Rows are inflated in
 * oncreateViewHolder and filled in onBinderItem, and setCurrentIndex changes which position is
 * marked.
 */
package com.mimefen.lsj.adapter.local;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends CommonAbsListView.Adapter<ProvinceBean, ProvinceAdapter.ViewHolder> {
    private int currentIndex = 0;
    public class ViewHolder extends CommonAbsListView.ViewHolder {

        private TextView tvItemName;
        private View leftDivider;
        /**
         * Text color the row layout gives the label, read in the constructor before any
         * setTextColor call, so unmarked rows can be set back to it.
         */
        private int defaultColor;

        public ViewHolder(View convertView) {
            super(convertView);
            tvItemName = (TextView) convertView.findViewById(R.id.tv_deparmentselect_parent);
            leftDivider = convertView.findViewById(R.id.leftdivider);
            defaultColor = tvItemName.getCurrentTextColor();
        }
    }
    public ProvinceAdapter(Context context, List<ProvinceBean> dataList) {
        super(context, dataList);
    }

    @Override
    public ProvinceAdapter.ViewHolder oncreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View convertView = inflater.inflate(R.layout.lvitem_left_parent, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBinderItem(final ViewHolder holder, ProvinceBean provinceBean, int position) {

        holder.tvItemName.setText(provinceBean.provinceName);

        // With currentIndex 2, only the third row gets black text and a black divider, and every
        // other row is reset to its default color and a transparent divider.
        if (currentIndex == position) {
            int gou_cor = context.getResources().getColor(R.color.black);
            holder.tvItemName.setTextColor(gou_cor);
            holder.leftDivider.setBackgroundColor(gou_cor);

        } else {
            holder.tvItemName.setTextColor(holder.defaultColor);
            holder.leftDivider.setBackgroundColor(Color.TRANSPARENT);

        }

    }

    /**
     * Accepts any int without a range check, then calls notifyDataSetChanged so rows are bound
     * again with the new mark.
     */
    public void setCurrentIndex(int position) {
        this.currentIndex = position;
        notifyDataSetChanged();
    }
}

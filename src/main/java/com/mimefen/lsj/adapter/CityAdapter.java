/*
 * Lists district names from the held list. update() swaps that list's contents in place and
 * refreshes all rows. A row tap passes the row's city_name to the listener.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.Dest_list;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 选择城市页的区县列表，点击把区县名交给监听者
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private List<Dest_list> destLists;
    private Context context;
    public OnItemClickListener listener;

    public CityAdapter(List<Dest_list> destLists) {
        this.destLists = destLists;
    }

    /**
     * Clears and refills the list given to the constructor, so it must be modifiable. If the
     * caller passes that same list object, clear() empties it before addAll, and the list ends up
     * empty.
     */
    public void update(List<Dest_list> destLists) {
        this.destLists.clear();
        this.destLists.addAll(destLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click closure reports the item bound here, not the one in a later binding
        // of the same holder.
        final Dest_list list = destLists.get(position);
        holder.tvCity.setText(list.getCity_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnItemClickListener must come before any tap.
                listener.onItemClick(list.getCity_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return destLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * qu 是被点击的区县名
         */
        void onItemClick(String qu);
    }
}

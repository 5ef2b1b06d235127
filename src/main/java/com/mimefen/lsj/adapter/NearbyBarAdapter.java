/*
 * Lists nearby net cafes (Nearby_netcafe_list) in the same xrv_mybar row layout as MyBarAdapter.
 * Here the follow area stays visible, and each item's is_follow value sets its heart icon and
 * label. add appends to the held list and update replaces its contents, and both redraw every row.
 * Tapping a row sends the cafe id to the listener. Tapping the follow area first stores the cafe
 * id in the static AppConstants.netcafe_id and then calls onClickAttention with the row position
 * and heart icon. Both callbacks go to the single listener set by setOnItemClickListener.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.nearby_netcafe.Nearby_netcafe_list;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * <p>Description:附近网吧adapter </p>
 */

public class NearbyBarAdapter extends RecyclerView.Adapter<NearbyBarAdapter.ViewHolder> {

    private Context context;

    private List<Nearby_netcafe_list> nearbyNetcafeLists;

    public OnItemClickListener listener;

    public NearbyBarAdapter(List<Nearby_netcafe_list> nearbyNetcafeLists){
        this.nearbyNetcafeLists = nearbyNetcafeLists;
    }

    public void add(List<Nearby_netcafe_list> nearbyNetcafeLists) {
        this.nearbyNetcafeLists.addAll(nearbyNetcafeLists);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object, so anyone else holding it sees the new contents. If
     * the argument is that very list, clear empties it first and nothing is added back.
     */
    public void update(List<Nearby_netcafe_list> nearbyNetcafeLists) {
        this.nearbyNetcafeLists.clear();
        this.nearbyNetcafeLists.addAll(nearbyNetcafeLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_mybar,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Nearby_netcafe_list list = nearbyNetcafeLists.get(position);
        holder.tvNameNearbyBar.setText(list.getNetcafe_name());

        // Same distance rule as MyBarAdapter: empty or "0" hides the label, and any other value is
        // parsed and shown with an m suffix.
        if (TextUtils.isEmpty(list.getNetcafe_distance())||list.getNetcafe_distance().equals("0")){
            holder.tvMiNearbyBar.setVisibility(View.GONE);
        }else{
            int distance = Integer.parseInt(list.getNetcafe_distance());
            holder.tvMiNearbyBar.setVisibility(View.VISIBLE);
            holder.tvMiNearbyBar.setText(String.valueOf(distance)+"m");
        }

        // Null or empty shows the unknown text; otherwise the count is framed with 关注会员： and 人.
        if (TextUtils.isEmpty(list.getNetcafe_follow_num())){

            holder.tvVipsNearbyBar.setText("关注会员：未知");
        }else{
            holder.tvVipsNearbyBar.setText("关注会员："+list.getNetcafe_follow_num()+"人");
        }

        holder.tvAddressNearbyBar.setText(list.getNetcafe_addr());
        // Only null gives the no-matches text; every other value is shown followed by 场比赛.
        if(list.getGame_num() == null){
            holder.tvMnums.setText("暂无比赛");
        }else {
            holder.tvMnums.setText(list.getGame_num()+"场比赛");
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onItemClick(String.valueOf(list.getNetcafe_id()));
            }
        });
        holder.llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cafe id is stored before the callback so the listener can read it from
                // AppConstants. The position and this row's heart ImageView are handed over with
                // the call.
                AppConstants.netcafe_id = list.getNetcafe_id();
                listener.onClickAttention(position,holder.ivAttention);
            }
        });
        // Only the exact string "0" counts as not followed; any other value shows the selected
        // heart and 已关注. Both branches set the icon and the text, so a recycled row never keeps
        // the previous item's state.
        if(list.getIs_follow().equals("0")){
            holder.ivAttention.setImageResource(R.mipmap.ic_xin_norlmal);
            holder.tvAttention.setText("加关注");
        }else{
            holder.ivAttention.setImageResource(R.mipmap.ic_xin_selected);
            holder.tvAttention.setText("已关注");
        }

    }

    @Override
    public int getItemCount() {
        return nearbyNetcafeLists.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * onItemClick receives the cafe id as text. onClickAttention receives the bound position and
     * the row's heart icon after AppConstants.netcafe_id has been set.
     */
    public interface OnItemClickListener{
        void onItemClick(String id);

        void onClickAttention(int position, ImageView ivAttention);

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ivNearbyBar = (ImageView) itemView.findViewById(R.id.iv_mybar);
            tvNameNearbyBar=(TextView)itemView.findViewById(R.id.tv_name_mybar);
            tvVipsNearbyBar=(TextView)itemView.findViewById(R.id.tv_vips_mybar);
            tvAddressNearbyBar=(TextView)itemView.findViewById(R.id.tv_address_mybar);
            tvMnums=(TextView)itemView.findViewById(R.id.tv_mnums_mybar);
            tvMiNearbyBar = (TextView)itemView.findViewById(R.id.tv_mi_mybar);
            llAttention = (LinearLayout)itemView.findViewById(R.id.ll_attention);
            ivAttention = (ImageView)itemView.findViewById(R.id.iv_attention);
            tvAttention = (TextView)itemView.findViewById(R.id.tv_attention);
        }
        ImageView ivNearbyBar;
        TextView tvNameNearbyBar;
        TextView tvVipsNearbyBar;
        TextView tvAddressNearbyBar;
        TextView tvMnums;
        TextView tvMiNearbyBar;
        LinearLayout llAttention;
        ImageView ivAttention;
        TextView tvAttention;
    }
}

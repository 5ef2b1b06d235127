/*
 * Lists netcafe entries, each with a name, a follower count, an address, a match count, a distance
 * and a follow toggle. Entries sit in a held list that add appends to and update replaces, and
 * both redraw every row. A row tap gives the netcafe id, as a string, to
 * OnItemClickListener.onItemClick. A tap on the follow area stores the id in the static
 * AppConstants.netcafe_id, then calls onClickAttention with the position and the heart icon. The
 * listener must be set before any tap, since the handlers call it without checking for null.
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
import com.mimefen.lsj.bean.check_game_enter.Netcafe_list;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MatchBarAdapter extends RecyclerView.Adapter<MatchBarAdapter.ViewHolder> {

    private List<Netcafe_list> nearbyNetcafeLists;
    private Context context;
    public OnItemClickListener listener;

    /**
     * onClickAttention gets the row position and the heart ImageView, so the caller can change
     * that row's icon directly.
     */
    public interface OnItemClickListener {
        void onItemClick(String netcafeId);
        void onClickAttention(int p,ImageView attention);
    }

    public MatchBarAdapter(List<Netcafe_list> nearbyNetcafeLists){
        this.nearbyNetcafeLists=nearbyNetcafeLists;
    }

    public void add(List<Netcafe_list> nearbyNetcafeLists){
        this.nearbyNetcafeLists.addAll(nearbyNetcafeLists);
        notifyDataSetChanged();
    }

    public void update(List<Netcafe_list> nearbyNetcafeLists){
        this.nearbyNetcafeLists.clear();
        this.nearbyNetcafeLists.addAll(nearbyNetcafeLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_mybar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Netcafe_list list=nearbyNetcafeLists.get(position);
        holder.tvNameNearbyBar.setText(list.getNetcafe_name());
        // An empty or null follower count shows 未知 instead of a number; otherwise, e.g., "12"
        // becomes 关注会员：12人.
        if (TextUtils.isEmpty(list.getNetcafe_follow_num())){
            holder.tvVipsNearbyBar.setText("关注会员：未知");
        }else{
            holder.tvVipsNearbyBar.setText("关注会员："+list.getNetcafe_follow_num()+"人");
        }
        holder.tvAddressNearbyBar.setText(list.getNetcafe_addr());
        // Only null shows 暂无比赛; any other value is printed in front of 场比赛, e.g. "3" gives 3场比赛.
        if (list.getGame_num()==null){
            holder.tvMnums.setText("暂无比赛");
        }else{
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
                // Written before the callback so the listener can read from AppConstants which
                // netcafe is being followed.
                AppConstants.netcafe_id=list.getNetcafe_id();
                listener.onClickAttention(position,holder.ivAttention);
            }
        });
        // The distance is hidden when missing or exactly "0". Otherwise it must be a whole-number
        // string: "350" shows 350m, while "1.5" makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(list.getNetcafe_distance())||list.getNetcafe_distance().equals("0")){
            holder.tvMiNearbyBar.setVisibility(View.GONE);
        }else{
            int distance=Integer.parseInt(list.getNetcafe_distance());
            holder.tvMiNearbyBar.setVisibility(View.VISIBLE);
            holder.tvMiNearbyBar.setText(String.valueOf(distance)+"m");
        }
        // "0" means not followed and shows the ic_xin_norlmal icon with 加关注; any other value shows
        // the selected icon with 已关注. Both branches set the icon and the text, so a recycled row
        // never keeps another entry's state.
        if (list.getIs_follow().equals("0")){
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivNearbyBar;
        TextView tvNameNearbyBar;
        TextView tvVipsNearbyBar,tvAddressNearbyBar,tvMnums;
        TextView tvMiNearbyBar;
        LinearLayout llAttention;
        ImageView ivAttention;
        TextView tvAttention;
        TextView tvMiMybar;


        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ivNearbyBar= (ImageView) itemView.findViewById(R.id.iv_mybar);
            tvNameNearbyBar= (TextView) itemView.findViewById(R.id.tv_name_mybar);
            tvVipsNearbyBar= (TextView) itemView.findViewById(R.id.tv_vips_mybar);
            tvAddressNearbyBar= (TextView) itemView.findViewById(R.id.tv_address_mybar);
            tvMnums= (TextView) itemView.findViewById(R.id.tv_mnums_mybar);
            tvMiNearbyBar= (TextView) itemView.findViewById(R.id.tv_mi_mybar);
            llAttention= (LinearLayout) itemView.findViewById(R.id.ll_attention);
            ivAttention= (ImageView) itemView.findViewById(R.id.iv_attention);
            tvAttention= (TextView) itemView.findViewById(R.id.tv_attention);
            // tvMiMybar looks up the same id as tvMiNearbyBar, so both fields refer to one view.
            tvMiMybar= (TextView) itemView.findViewById(R.id.tv_mi_mybar);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

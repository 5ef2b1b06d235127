/*
 * Shows net cafes as rows with name, distance, follower count, address and match count, and
 * reports row taps and follow taps to one listener. The adapter holds the caller's list by
 * reference, so the caller must notify the adapter after changing that list. Before a follow tap
 * reaches the listener, the tapped cafe's id is written to the static AppConstants.netcafe_id. The
 * listener also gets the row position and the heart icon, so it can update that row itself.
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
import com.mimefen.lsj.bean.ad_netcafe.Netcafe_list;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 广告赛事关联的网咖列表，可关注/取消关注
 */
public class AboutBarAdapter extends RecyclerView.Adapter<AboutBarAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    private Context context;

    private List<Netcafe_list> netcafeLists;

    /**
     * Taps call this without a null check, so setOnItemClickListener must run before any row can
     * be tapped.
     */
    public OnItemClickListener listener;

    public AboutBarAdapter(List<Netcafe_list> netcafeLists) {
        this.netcafeLists = netcafeLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_mybar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Netcafe_list list = netcafeLists.get(position);
        holder.tvName.setText(list.getNetcafe_name());

        // 距离为空或 "0" 时不显示，否则是整数米
        if (TextUtils.isEmpty(list.getNetcafe_distance()) || list.getNetcafe_distance().equals("0")) {
            holder.tvMi.setVisibility(View.GONE);
        } else {
            holder.tvMi.setVisibility(View.VISIBLE);
            // The distance must be whole-number text: "350" shows 350m and "0350" also shows 350m,
            // while any other text makes parseInt throw.
            holder.tvMi.setText(Integer.parseInt(list.getNetcafe_distance()) + "m");
        }

        if (TextUtils.isEmpty(list.getNetcafe_follow_num())) {
            holder.tvVips.setText("关注会员：未知");
        } else {
            holder.tvVips.setText("关注会员：" + list.getNetcafe_follow_num() + "人");
        }

        holder.tvAddress.setText(list.getNetcafe_addr());
        // Only a null count shows the no-match text; any other value, even an empty one, is put in
        // front of the match suffix.
        if (list.getGame_num() == null) {
            holder.tvMnums.setText("暂无比赛");
        } else {
            holder.tvMnums.setText(list.getGame_num() + "场比赛");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The closure holds the bound item, so a recycled holder reports the cafe it was
                // last bound to.
                listener.onItemClick(list.getNetcafe_id());
            }
        });
        holder.llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关注请求从 AppConstants.netcafe_id 读取网咖id
                AppConstants.netcafe_id = list.getNetcafe_id();
                // position is the adapter position at bind time, captured by the closure.
                listener.onClickAttention(position, holder.ivAttention);
            }
        });
        // is_follow "0" 未关注，其他为已关注
        if (list.getIs_follow().equals("0")) {
            holder.ivAttention.setImageResource(R.mipmap.ic_xin_norlmal);
            holder.tvAttention.setText("加关注");
        } else {
            holder.ivAttention.setImageResource(R.mipmap.ic_xin_selected);
            holder.tvAttention.setText("已关注");
        }
    }

    @Override
    public int getItemCount() {
        return netcafeLists.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String netcafe_id);

        /**
         * pos 是行的位置，ivXin 是该行的关注图标
         */
        void onClickAttention(int pos, ImageView ivXin);
    }

    /**
     * Looks up each child view once per inflated row, after AutoUtils.autoSize has adjusted the
     * row's dimensions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvVips;
        TextView tvAddress;
        TextView tvMnums;
        TextView tvMi;
        LinearLayout llAttention;
        ImageView ivAttention;
        TextView tvAttention;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_mybar);
            tvVips = (TextView) itemView.findViewById(R.id.tv_vips_mybar);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address_mybar);
            tvMnums = (TextView) itemView.findViewById(R.id.tv_mnums_mybar);
            tvMi = (TextView) itemView.findViewById(R.id.tv_mi_mybar);
            llAttention = (LinearLayout) itemView.findViewById(R.id.ll_attention);
            ivAttention = (ImageView) itemView.findViewById(R.id.iv_attention);
            tvAttention = (TextView) itemView.findViewById(R.id.tv_attention);
        }
    }
}

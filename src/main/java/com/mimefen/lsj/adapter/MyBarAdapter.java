/*
 * Lists the user's net cafes (My_netcafe_list) in xrv_mybar rows, showing name, follower count,
 * address, match count and distance. The follow area of that layout is hidden on every row.
 * Tapping a row sends the cafe id, as text, to the listener set through setOnItemClickListener.
 * That listener is called directly, so it must be set before rows can be tapped. The list given to
 * the constructor is kept and grown in place by add.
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
import com.mimefen.lsj.bean.mynetcafe.My_netcafe_list;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * <p>Description:我的网吧adapter </p>
 */

public class MyBarAdapter extends RecyclerView.Adapter<MyBarAdapter.ViewHolder> {

    private Context context;

    private List<My_netcafe_list> myNetcafeLists;

    /**
     * It is public, so callers may also assign it directly; setOnItemClickListener does the same.
     */
    public OnItemClickListener listener;

    public MyBarAdapter(List<My_netcafe_list>myNetcafeLists ){
        this.myNetcafeLists = myNetcafeLists;
    }

    public void add(List<My_netcafe_list> myNetcafeLists) {
        this.myNetcafeLists.addAll(myNetcafeLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_mybar,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final My_netcafe_list list = myNetcafeLists.get(position);
        // xrv_mybar is shared with NearbyBarAdapter, which uses this follow area; this adapter
        // hides it on every bind.
        holder.llAttention.setVisibility(View.GONE);
        holder.tvNameMybar.setText(list.getNetcafe_name());

        // TextUtils.isEmpty is true for both null and the empty string, so either shows the
        // unknown text. Otherwise a value such as "12" is shown as 关注会员：12人.
        if (TextUtils.isEmpty(list.getNetcafe_follow_num())){

            holder.tvVipsMybar.setText("关注会员：未知");
        }else{
            holder.tvVipsMybar.setText("关注会员："+list.getNetcafe_follow_num()+"人");
        }

        holder.tvAddressMybar.setText(list.getNetcafe_addr());

        // Only null falls to the no-matches text; any other value, including 0, is shown with the
        // 场比赛 suffix.
        if(list.getGame_num() == null){
            holder.tvMnums.setText("暂无比赛");
        }else {
            holder.tvMnums.setText(list.getGame_num()+"场比赛");
        }


        // A missing distance or exactly "0" hides the label. Otherwise the text is parsed as an
        // int and shown in metres, so "350" becomes 350m. Visibility is set in both branches
        // because a recycled row keeps the state left by its earlier item.
        if (TextUtils.isEmpty(list.getNetcafe_distance())||list.getNetcafe_distance().equals("0")){
            holder.tvMiMybar.setVisibility(View.GONE);
        }else{
            int distance = Integer.parseInt(list.getNetcafe_distance());
            holder.tvMiMybar.setVisibility(View.VISIBLE);
            holder.tvMiMybar.setText(String.valueOf(distance)+"m");
        }
        // The id goes through String.valueOf, so the listener always receives text, whatever type
        // getNetcafe_id returns.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onItemClick(String.valueOf(list.getNetcafe_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return myNetcafeLists.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
         void onItemClick(String id);

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
             ivMybar = (ImageView) itemView.findViewById(R.id.iv_mybar);
          tvNameMybar=(TextView)itemView.findViewById(R.id.tv_name_mybar);
           tvVipsMybar=(TextView)itemView.findViewById(R.id.tv_vips_mybar);
          tvAddressMybar=(TextView)itemView.findViewById(R.id.tv_address_mybar);
        tvMnums=(TextView)itemView.findViewById(R.id.tv_mnums_mybar);
            tvMiMybar = (TextView)itemView.findViewById(R.id.tv_mi_mybar);
            llAttention = (LinearLayout)itemView.findViewById(R.id.ll_attention);
        }
        ImageView ivMybar;
        TextView tvNameMybar;
        TextView tvVipsMybar;
        TextView tvAddressMybar;
        TextView tvMnums;
        TextView tvMiMybar;
        LinearLayout llAttention;
    }
}

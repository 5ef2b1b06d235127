/*
 * Lists masters as rows with an avatar, a nickname, a like count and a type label, and opens
 * MasterInfoActivity on tap. Rows come from a held list: add appends to it and update replaces its
 * contents, and both redraw every row. The type label comes from the shared static
 * AppConstants.master_type and not from the row, so at any moment every row shows the same label.
 * A tap hands the chosen master to the next screen through the static AppConstants.master_id, not
 * through an Intent extra.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.master.Master_list;
import com.mimefen.lsj.ui.team.master.MasterInfoActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MasterAdapter extends RecyclerView.Adapter<MasterAdapter.ViewHolder> {

    private List<Master_list> masterLists;
    private Context context;
    private boolean attention;

    public MasterAdapter(List<Master_list> masterLists,boolean attention){
        this.masterLists=masterLists;
        this.attention=attention;
    }

    /**
     * Appends another page after the existing entries, e.g. 10 rows plus 10 new ones gives 20,
     * then redraws all rows.
     */
    public void add(List<Master_list> masterLists){
        this.masterLists.addAll(masterLists);
        notifyDataSetChanged();
    }

    public void update(List<Master_list> masterLists){
        this.masterLists.clear();
        this.masterLists.addAll(masterLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_beauty, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Master_list list=masterLists.get(position);
        // A null entry returns before any view is touched.
        if (list==null)return;
        // The view with id view is shown only at positions 0 and 2 and hidden at every other
        // position; both branches set it, so a recycled holder never carries the wrong visibility.
        if (position==0||position==2){
            holder.view.setVisibility(View.VISIBLE);
        }else{
            holder.view.setVisibility(View.GONE);
        }
        Glide.with(context).load(list.getMaster_avatar()).into(holder.ivMaster);
        holder.tvName.setText(list.getMaster_nickname());
        holder.tvDianzan.setText(list.getMaster_like_num());
        // "1" maps to 突击手, "2" to 狙击手, and any other string to 全能型.
        if (AppConstants.master_type.equals("1")){
            holder.tvType.setText("突击手");
        }else if(AppConstants.master_type.equals("2")){
            holder.tvType.setText("狙击手");
        }else{
            holder.tvType.setText("全能型");
        }
        // The sound icon is hidden on every row.
        holder.ivSound.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MasterInfoActivity.class);
                // The id is written before startActivity, so it is already in place when the new
                // screen starts; each tap overwrites the previous value.
                AppConstants.master_id=list.getPeiwan_id();
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return masterLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView tvName;
        TextView tvDianzan,tvType;
        ImageView ivMaster,ivSound;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            view=itemView.findViewById(R.id.view);
            tvName= (TextView) itemView.findViewById(R.id.tv_name);
            tvDianzan= (TextView) itemView.findViewById(R.id.tv_dianzan);
            tvType= (TextView) itemView.findViewById(R.id.tv_type);
            ivMaster= (ImageView) itemView.findViewById(R.id.iv_master);
            ivSound= (ImageView) itemView.findViewById(R.id.ic_sound);
        }
    }
}

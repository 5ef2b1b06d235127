/*
 * Shows Game_news_list items in a RecyclerView, one xrv_ing_match row each, with a Glide-loaded
 * thumbnail, a title and content text. The constructor keeps the caller's list itself, and add
 * appends to that same list and redraws every row, so caller and adapter share one list. Tapping a
 * row starts VideoActivity with the item's news URL in the "url" extra.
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
import com.mimefen.lsj.bean.morevideo.Game_news_list;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * <p>Description:视频adapter </p>
 */

public class MoreVideoAdapter extends RecyclerView.Adapter<MoreVideoAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, then used for Glide
     * and for starting the activity.
     */
    private Context context;

    private List<Game_news_list> gameNewsLists;

    /**
     * The reference is stored as is, so the list must be non-null and modifiable for add to work.
     */
    public MoreVideoAdapter(List<Game_news_list>gameNewsLists ){
        this.gameNewsLists = gameNewsLists;
    }

    /**
     * Appends after the current items and refreshes the whole list, not only the new range.
     */
    public void add(List<Game_news_list> gameNewsLists) {
        this.gameNewsLists.addAll(gameNewsLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_ing_match,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Game_news_list list = gameNewsLists.get(position);
        // A fresh listener is set on every bind because rows are recycled; it captures the item at
        // this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("url",list.getGame_news_url());
                context.startActivity(intent);
            }
        });
        Glide.with(context).load(list.getGame_news_images_url()).into(holder.ivVideo);
        holder.tvAbout.setText(list.getGame_news_content());
        holder.tvName.setText(list.getGame_news_title());
    }

    @Override
    public int getItemCount() {
        return gameNewsLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils rescales the row's dimensions before the child views are looked up.
            AutoUtils.autoSize(itemView);
            ivVideo = (ImageView)itemView.findViewById(R.id.iv_video);
            tvName = (TextView)itemView.findViewById(R.id.tv_video);
            tvAbout = (TextView)itemView.findViewById(R.id.tv_about_video);
        }
        ImageView ivVideo;
        TextView tvName;
        TextView tvAbout;
    }
}

/*
 * Shows news entries as video tiles in the rv_hotvideo layout. Glide loads each image with a
 * cross-fade, the title is drawn in white above the content text, and a tap opens VideoActivity
 * with the entry's URL as the "url" extra. The list is held by reference with no add or update
 * method, so its owner must notify the adapter after changing it. The context is captured in
 * onCreateViewHolder and reused for binding and clicks.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.home.Game_news_list;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private List<Game_news_list> game_news_lists;
    private Context context;

    public HistoryAdapter(List<Game_news_list> game_news_lists) {
        this.game_news_lists = game_news_lists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rv_hotvideo, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Game_news_list list = game_news_lists.get(position);
        // into() replaces any earlier Glide request on this recycled ImageView, so an image from a
        // previous item is not left showing.
        Glide.with(context).load(list.getGame_news_images_url()).crossFade().into(holder.ivVideo);
        holder.tvName.setText(list.getGame_news_title());
        // HotVideoAdapter inflates the same layout and leaves the title colour as inflated; here
        // it is set to white on every bind.
        holder.tvName.setTextColor(ContextCompat.getColor(context,R.color.white));
        holder.tvAbout.setText(list.getGame_news_content());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoActivity.class);
                // The news URL goes under the key "url", the same key HotVideoAdapter and
                // LivingAdapter use when starting VideoActivity.
                intent.putExtra("url",list.getGame_news_url());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return game_news_lists.size();
    }

    /**
     * Uses the same view ids as the other rv_hotvideo adapters, with AutoUtils.autoSize applied to
     * the row before the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivVideo;
        TextView tvName, tvAbout;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_video);
            tvName = (TextView) itemView.findViewById(R.id.tv_video);
            tvAbout = (TextView) itemView.findViewById(R.id.tv_about_video);
        }
    }
}

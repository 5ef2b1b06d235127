/*
 * Shows the same video rows as MoreVideoAdapter, plus an optional header view at adapter position
 * 0. Once setHeaderView supplies a view, getItemViewType reports TYPE_HEADER for position 0 and
 * getItemCount adds one. With a header, onCreateViewHolder wraps the given view instead of
 * inflating a row. onBindViewHolder skips the header and reads the data list one index back. When
 * the adapter is attached to a GridLayoutManager, a span lookup uses the same view-type test, so
 * the header fills a whole row.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MoreVideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<Game_news_list> gameNewsLists;

    /**
     * Null means no header, and each position then maps straight to the same index in
     * gameNewsLists.
     */
    private View mHeaderView;

    public static final int TYPE_HEADER = 0; // 说明有头部

    public static final int TYPE_NORMAL = 1; // 说明是不带头部的普通布局

    /**
     * Announces a new first row, so the RecyclerView shifts the existing rows down by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        // 在这里进行判断，如果我们初始化传入的头部不为空，那么该列表便有头部
        if (mHeaderView == null)
            return TYPE_NORMAL;
        // With a header set, only position 0 is the header and every later position is a video.
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_NORMAL;
    }


    public MoreVideoAdapter2(List<Game_news_list>gameNewsLists ){
        this.gameNewsLists = gameNewsLists;
    }

    public void add(List<Game_news_list> gameNewsLists) {
        this.gameNewsLists.addAll(gameNewsLists);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 网格布局时让头部占满整行
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers are left as they are.
        if (manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Example: with a span count of 2, position 0 takes both spans and each video takes 1,
            // so the videos pair up from position 1.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 头部占用全部列数，否则占用1个单位
                    return getItemViewType(position) == TYPE_HEADER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        context = parent.getContext();
        // For the header, the supplied view itself becomes the holder's item view. The ViewHolder
        // constructor still runs AutoUtils and its lookups on it, but onBindViewHolder returns
        // before touching a header holder.
        if(mHeaderView != null && viewType == TYPE_HEADER){
            holder = new ViewHolder(mHeaderView);
        }else{
            View layout= LayoutInflater.from(parent.getContext()).inflate(R.layout.xrv_ing_match, parent, false);
            holder = new ViewHolder(layout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The header has no video; the videos follow it, one position on
        if (getItemViewType(position) == TYPE_HEADER) return;
        // Example: with a header, position 3 binds gameNewsLists.get(2); without one it binds
        // get(3).
        final Game_news_list list = gameNewsLists.get(mHeaderView == null ? position : position - 1);

        // Every holder created in onCreateViewHolder is this ViewHolder type, so every video row
        // passes the check.
        if(holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("url", list.getGame_news_url());
                    context.startActivity(intent);
                }
            });
            Glide.with(context).load(list.getGame_news_images_url()).into(holder.ivVideo);
            holder.tvAbout.setText(list.getGame_news_content());
            holder.tvName.setText(list.getGame_news_title());
        }

    }

    @Override
    public int getItemCount() {
        // Example: 5 videos give 6 rows when a header is set, and 5 rows otherwise.
        return mHeaderView == null ? gameNewsLists.size() : gameNewsLists.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll;
        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            ivVideo = (ImageView)itemView.findViewById(R.id.iv_video);
            tvName = (TextView)itemView.findViewById(R.id.tv_video);
            tvAbout = (TextView)itemView.findViewById(R.id.tv_about_video);
        }
        ImageView ivVideo;
        TextView tvName;
        TextView tvAbout;
    }
}

/*
 * Shows hot videos in a RecyclerView using the rv_hotvideo row layout. Each row gets a
 * Glide-loaded image, a title and a description, and a tap opens VideoActivity with the video URL
 * as the "url" extra. update clears and refills the list passed to the constructor and redraws
 * every row, so the caller's list object and the display stay in step. The context comes from the
 * parent in onCreateViewHolder and is used by binding and clicks.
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
import com.mimefen.lsj.bean.get_netcafe_info.Hot_video_list;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HotVideoAdapter extends RecyclerView.Adapter<HotVideoAdapter.ViewHolder> {

    private List<Hot_video_list> hotVideoLists;
    private Context context;

    public HotVideoAdapter(List<Hot_video_list> hotVideoLists) {
        this.hotVideoLists = hotVideoLists;
    }

    /**
     * Because the list is cleared first, an empty argument leaves the adapter with no rows.
     */
    public void update(List<Hot_video_list> hotVideoLists) {
        this.hotVideoLists.clear();
        this.hotVideoLists.addAll(hotVideoLists);
        notifyDataSetChanged();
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
        final Hot_video_list list = hotVideoLists.get(position);
        // The listener captures this position's item, and each bind sets a fresh one, so a
        // recycled holder never keeps the previous item's URL.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("url",list.getNetcafe_video_url());
                context.startActivity(intent);
            }
        });
        // Unlike HistoryAdapter and LivingAdapter, no cross-fade and no title colour are set here,
        // so the title keeps the colour from the layout.
        Glide.with(context).load(list.getNetcafe_img_url()).into(holder.ivVideo);
        holder.tvAbout.setText(list.getVideo_desc());
        holder.tvName.setText(list.getVideo_title());
    }

    @Override
    public int getItemCount() {
        return hotVideoLists.size();
    }

    /**
     * Looks up the image and the two text views once per inflated row, after AutoUtils.autoSize
     * has run on it.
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

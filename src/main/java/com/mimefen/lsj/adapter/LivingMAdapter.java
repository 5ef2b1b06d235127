/*
 * Shows live videos in a RecyclerView, each row with a cover image, a title and a description, and
 * opens VideoActivity with the row's video URL when the row is tapped. The adapter keeps the list
 * passed to its constructor, and update changes that same list in place. The Context is taken from
 * the parent in onCreateViewHolder and reused by onBindViewHolder for image loading and for
 * starting the activity. RecyclerView always creates a holder before binding it, so the context is
 * set by the time it is used.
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
import com.mimefen.lsj.bean.get_netcafe_info.Live_video_list;
import com.mimefen.lsj.ui.home.nearby.VideoActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LivingMAdapter extends RecyclerView.Adapter<LivingMAdapter.ViewHolder>{

    private List<Live_video_list> liveVideoLists;
    private Context context;

    public LivingMAdapter(List<Live_video_list> liveVideoLists){
        this.liveVideoLists=liveVideoLists;
    }

    /**
     * Replaces every row: clears the held list, copies in the new entries, then redraws all rows,
     * since no per-item change is reported.
     */
    public void update(List<Live_video_list> liveVideoLists){
        this.liveVideoLists.clear();
        this.liveVideoLists.addAll(liveVideoLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_living_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Live_video_list list=liveVideoLists.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL goes under the "url" extra key, so the started screen must read it with
                // that same key.
                Intent intent=new Intent(context, VideoActivity.class);
                intent.putExtra("url",list.getNetcafe_video_url());
                context.startActivity(intent);
            }
        });
        Glide.with(context).load(list.getNetcafe_img_url()).into(holder.ivVideo);
        holder.tvAbout.setText(list.getVideo_desc());
        holder.tvName.setText(list.getVideo_title());

    }

    @Override
    public int getItemCount() {
        return liveVideoLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivVideo;
        TextView tvName,tvAbout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the autolayout library's sizing on the inflated row before its child views are
            // looked up.
            AutoUtils.autoSize(itemView);
            ivVideo= (ImageView) itemView.findViewById(R.id.iv_video);
            tvName= (TextView) itemView.findViewById(R.id.tv_video);
            tvAbout= (TextView) itemView.findViewById(R.id.tv_about_video);
        }
    }
}

/*
 * Shows each image url of the given list as one album item loaded by Glide, with a default picture
 * until the image arrives.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mimefen.lsj.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 助教详情页横向的相册图片
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {

    private List<String> imageUrls;
    /**
     * Taken from the parent when the first holder is created; onBindViewHolder needs it for
     * Glide.with.
     */
    private Context context;

    public AlbumAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide's into() replaces any earlier request on the same ImageView, so a recycled holder
        // does not end up showing the old row's image.
        Glide.with(context).load(imageUrls.get(position)).placeholder(R.mipmap.ic_album_default).into(holder.ivAlbum);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAlbum;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ivAlbum = (ImageView) itemView.findViewById(R.id.iv_album);
        }
    }
}

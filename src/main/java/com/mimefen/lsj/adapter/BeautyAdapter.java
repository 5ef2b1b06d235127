/*
 * Binds beauty-list entries to rows of R.layout.xrv_beauty. Each row shows an avatar loaded
 * through Glide, a nickname, a like count and a category label. The category comes from the global
 * AppConstants.beauty_type, not from the entry, so every row shows the same category. Row taps and
 * sound-icon taps go to the single OnItemClickListener, which must be set before either is tapped.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.beauty.Beauty_list;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BeautyAdapter extends RecyclerView.Adapter<BeautyAdapter.ViewHolder> {

    private List<Beauty_list> beautyLists;
    private Context context;
    public OnItemClickListener listener;
    private boolean attention;

    public interface OnItemClickListener {
        void onItemClick(int position);

        /**
         * Receives the entry's audio URL as stored, which may be null or empty.
         */
        void onSoundClick(String url);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BeautyAdapter(List<Beauty_list> beautyLists, boolean attention) {
        this.beautyLists = beautyLists;
        this.attention = attention;
    }

    public void add(List<Beauty_list> beautyLists) {
        this.beautyLists.addAll(beautyLists);
        notifyDataSetChanged();
    }

    /**
     * The list is cleared and refilled in place, so the object passed to the constructor stays in
     * use.
     */
    public void update(List<Beauty_list> beautyLists) {
        this.beautyLists.clear();
        this.beautyLists.addAll(beautyLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_beauty, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Beauty_list list = beautyLists.get(position);
        // A null entry binds nothing, so a recycled holder keeps the views and listeners from its
        // last binding.
        if (list != null) {
            // The divider view is visible only on positions 0 and 2 and hidden on every other row.
            if (position == 0 || position == 2) {
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }

            Glide.with(context).load(list.getBeauty_avatar()).into(holder.ivMaster);
            holder.tvName.setText(list.getBeauty_nickname());
            holder.tvDianzan.setText(list.getBeauty_like_num());

            //1技术系，2声优系，其他颜值系
            if (AppConstants.beauty_type.equals("1")) {
                holder.tvType.setText("技术系");
            } else if (AppConstants.beauty_type.equals("2")) {
                holder.tvType.setText("声优系");
            } else {
                holder.tvType.setText("颜值系");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });

            // An empty or null URL shows the no-sound icon, but the click below still forwards
            // that URL.
            if(TextUtils.isEmpty(list.getBeauty_audio_url())){
                holder.ivSound.setImageResource(R.mipmap.ic_sound_no);
            }else{
                holder.ivSound.setImageResource(R.mipmap.ic_sound);
            }
            holder.ivSound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSoundClick(list.getBeauty_audio_url());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return beautyLists.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDianzan;
        TextView tvType;
        ImageView ivMaster;
        ImageView ivSound;
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // A plain View with no cast, used only to toggle visibility.
            view = itemView.findViewById(R.id.view);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDianzan = (TextView) itemView.findViewById(R.id.tv_dianzan);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            ivMaster = (ImageView) itemView.findViewById(R.id.iv_master);
            ivSound = (ImageView) itemView.findViewById(R.id.ic_sound);
        }
    }
}

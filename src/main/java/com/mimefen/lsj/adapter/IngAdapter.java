/*
 * Shows news entries in a RecyclerView whose item count is rounded up to even, so an odd-length
 * list gets one extra padding row after its last item. A real row gets a Glide image, a play icon,
 * a title, content text and a view count. A tap on a real row opens WebViewActivity with type
 * "ing", the URL and the news id as extras. The list is held by reference with no add or update
 * method, and the context is taken in onCreateViewHolder.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.home.Game_news_list;
import com.mimefen.lsj.ui.WebViewActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IngAdapter extends RecyclerView.Adapter<IngAdapter.ViewHolder> {

    private List<Game_news_list> game_news_lists;
    private Context context;
    /**
     * The shown count: the list's size rounded up to even, worked out each time getItemCount is
     * asked, so it follows the list.
     */
    private int listSize;

    /**
     * The list is kept by reference, and null is accepted: getItemCount then reports 0 and binding
     * returns at once.
     */
    public IngAdapter(List<Game_news_list> ingList) {
        this.game_news_lists = ingList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_home_ing, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null or empty list binds nothing.
        if (game_news_lists == null || game_news_lists.size() == 0) return;
        // A position equal to the list size is the padding slot from rounding up. It shows its
        // inflated look with no image, text or click, also on a recycled holder.
        if (position != game_news_lists.size()) {
            final Game_news_list list = game_news_lists.get(position);
            // Glide replaces any earlier request on this ImageView, which matters when the holder
            // last showed another item or the padding row.
            Glide.with(context).load(list.getGame_news_images_url()).crossFade().into(holder.iv);
            // The click closes over this item, while the padding branch sets the listener to null,
            // so every bind resets what a tap does.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent webIntent = new Intent(context, WebViewActivity.class);
                    webIntent.putExtra("type","ing");
                    webIntent.putExtra("url", list.getGame_news_url());
                    webIntent.putExtra("game_news_id",list.getGame_news_id());
                    context.startActivity(webIntent);
                }
            });
            holder.ivPlay.setImageResource(R.mipmap.icon_play);
            holder.tvTitle.setText(list.getGame_news_title());
            holder.tvContent.setText(list.getGame_news_content());
            // The count row shows only for a non-empty value other than "0". For example, "12"
            // shows 12, while "0", "" or null hide the row.
            if (!TextUtils.isEmpty(list.getGame_news_watch()) && !list.getGame_news_watch().equals("0")) {
                holder.llNums.setVisibility(View.VISIBLE);
                holder.tvNums.setText(list.getGame_news_watch());
            } else {
                holder.llNums.setVisibility(View.GONE);
            }
        } else {
            // Cancels any pending Glide load for this view, so a late image from an earlier item
            // cannot land on the padding row.
            Glide.clear(holder.iv);
            holder.itemView.setOnClickListener(null);
            holder.tvTitle.setText("");
            holder.tvContent.setText("");
            holder.llNums.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // round up to an even count so the grid rows stay filled
        listSize = game_news_lists == null ? 0 : game_news_lists.size();
        // For example, 5 items give 6 rows with position 5 as the padding row, 4 items stay 4, and
        // 0 stays 0.
        if (listSize % 2 != 0) {
            listSize = listSize + 1;
        }
        return listSize;
    }

    /**
     * Looks up the images, the three text views and the count container once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv, ivPlay;
        TextView tvTitle, tvContent, tvNums;
        LinearLayout llNums;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_ing);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvNums = (TextView) itemView.findViewById(R.id.tv_nums);
            llNums = (LinearLayout) itemView.findViewById(R.id.ll_nums);
        }
    }
}

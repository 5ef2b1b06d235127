/*
 * Fills the home-page match grid with one row per game. getItemCount pads an odd count to the next
 * even number, and bind leaves that extra slot blank. A real row gets the Glide image, the title,
 * and the start date with 上午 or 下午. A tap stores the game id and type "1" in AppConstants before
 * opening MatchDetailActivity, because the intent carries no extras.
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
import com.mimefen.lsj.bean.home.Game_list;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 首页赛事列表adapter
 */
public class ReadyAdapter extends RecyclerView.Adapter<ReadyAdapter.ViewHolder> {

    /**
     * May be null; both getItemCount and onBindViewHolder check for that.
     */
    private List<Game_list> game_lists;
    private Context context;
    /**
     * The size rounded up to even, so 5 games give 6 rows; worked out in getItemCount, so it
     * follows the list.
     */
    private int listSize;//显示的item数量

    public ReadyAdapter(List<Game_list> game_lists) {
        this.game_lists = game_lists;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_home_ready, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With a null or empty list the row stays unbound.
        if (game_lists == null || game_lists.size() == 0) {
            // This keeps bind from indexing into an empty list when there are no games.
            return;
        }

        // This is the padding slot added for an odd count, so with 5 games position 5 gets no
        // data; a recycled holder drops the game it showed.
        if (position == game_lists.size()) {
            //补位的item不绑定数据
            Glide.clear(holder.ivReady);
            holder.itemView.setOnClickListener(null);
            holder.tvTitle.setText("");
            holder.tvContent.setText("");
            return;
        }
        // Only reached for positions below the list size, so get cannot go out of range.
        final Game_list list = game_lists.get(position);

        //展示图
        Glide.with(context).load(list.getGame_img_url()).crossFade().into(holder.ivReady);

        // Characters 0–11 keep the date and its trailing space, so "YYYY-MM-DD 14:30" gives
        // "YYYY/MM/DD 下午" after the dashes are replaced.
        String time1 = list.getGame_starttime().substring(0, 11);
        String time2 = list.getGame_starttime().substring(11, 13);

        // Only hours after 12 count as afternoon: "13" gives 下午, while "12" still gives 上午.
        if (Integer.parseInt(time2) > 12) {
            holder.tvContent.setText(time1.replace("-", "/") + "下午");
        } else {
            holder.tvContent.setText(time1.replace("-", "/") + "上午");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转到详情界面
                Intent detailIntent = new Intent(context, MatchDetailActivity.class);
                // Reads the game from the list at click time using the position bound earlier,
                // rather than from the local list variable.
                AppConstants.game_id = game_lists.get(position).getGame_id();
                AppConstants.type = "1";
                context.startActivity(detailIntent);
            }
        });

        //标题
        holder.tvTitle.setText(list.getGame_name());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero, so nothing is shown; an odd size gets one more slot below.
        listSize = game_lists == null ? 0 : game_lists.size();
        if (listSize % 2 != 0) {
            //如果是奇数则改为偶数
            listSize = listSize + 1;
        }
        return listSize;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivReady;
        TextView tvTitle;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ivReady = (ImageView) itemView.findViewById(R.id.iv_ready);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}

/*
 * Feeds Game_list records from the online bean package into xrv_match_online rows. Every bind
 * first re-sorts the list in place with CalendarComparator, descending by start-time string, then
 * binds the item at the requested position, so later binds and the caller's list see that order.
 * The month-day part of the start time decides whether a row repeats the date header of the row
 * above it, and status codes choose fixed labels and colors for sign-up, follow and game type. A
 * row tap passes ids through static AppConstants fields with type "1" and opens
 * MatchDetailActivity; a tap on the follow area is reported to the registered OnItemClickListener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.online.Game_list;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 线上赛
 */

public class MatchOnlineAdapter extends RecyclerView.Adapter<MatchOnlineAdapter.ViewHolder> {

    /**
     * Same object the constructor received; add and update mutate it rather than a copy.
     */
    private List<Game_list> game_lists;
    /**
     * Assigned when a view holder is created and reused by every later bind and click for colors
     * and for startActivity.
     */
    private Context context;
    /**
     * Must be set through setOnItemClickListener before a follow tap, or the handler throws
     * NullPointerException.
     */
    public OnItemClickListener listener;
    /**
     * Shared by all rows; a bind with seat type "1", "2" or "4" overwrites it just before tvType
     * reads it.
     */
    private String seatType = "";

    public MatchOnlineAdapter(List<Game_list> game_lists) {
        this.game_lists = game_lists;
    }

    /**
     * Appends the page, then notifyDataSetChanged redraws everything; new items find their place
     * only when a bind re-sorts the list.
     */
    public void add(List<Game_list> game_lists) {
        this.game_lists.addAll(game_lists);
        notifyDataSetChanged();
    }

    /**
     * clear then addAll keeps the list object the caller owns.
     */
    public void update(List<Game_list> game_lists) {
        this.game_lists.clear();
        this.game_lists.addAll(game_lists);
        notifyDataSetChanged();
    }

    @Override
    public MatchOnlineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_match_online, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Sorting before get(position) matters because the header check below also reads position
        // - 1, and both reads must come from the same ordering.
        Collections.sort(game_lists, new CalendarComparator());
        final Game_list game_list = game_lists.get(position);
        //标题
        if (position == 0 || position == game_lists.size()) {
            holder.llDate.setVisibility(View.VISIBLE);
        } else {
            // Characters 5–9 of this row's start time are compared with the previous row's, and
            // the header is hidden when they match. If rows 0, 1 and 2 share them and row 3
            // differs, only rows 0 and 3 show headers.
            String month2 = game_lists.get(position).getGame_starttime().substring(5, 10);
            String month1 = game_lists.get(position - 1).getGame_starttime().substring(5, 10);
            if (month2.equals(month1)) {
                holder.llDate.setVisibility(View.GONE);
            } else {
                holder.llDate.setVisibility(View.VISIBLE);
            }
        }
        //赛事类型
        if (game_list.getGame_seat_type().equals("1")) {
            seatType = "单人SOLO";
        } else if (game_list.getGame_seat_type().equals("2")) {
            seatType = "双排组队";
        } else if (game_list.getGame_seat_type().equals("4")) {
            seatType = "四排组队";
        }
        //结束时间
        long enterTime = Long.parseLong(DateUtils.dataOne(game_list.getGame_enter_endtime()));
        // Once the deadline has passed, the row shows the ended label in gray whatever is_enter
        // holds; before that, "0" shows the red sign-up label and any other value the blue
        // signed-up label.
        if (System.currentTimeMillis() - enterTime > 0) {
            holder.btnSignup.setText("已结束");
            holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else {
            //报名0 未报名  1 已报名
            if (game_list.getIs_enter().equals("0")) {
                holder.btnSignup.setText("报名");
                holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.btnSignup.setText("已报名");
                holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.blue5e));
            }
        }
        //关注状态
        if (game_list.getIs_follow().equals("0")) {
            holder.tvAttention.setText("加关注");
            holder.ivXin.setImageResource(R.mipmap.ic_xin_norlmal);
        } else {
            holder.tvAttention.setText("已关注");
            holder.ivXin.setImageResource(R.mipmap.ic_xin_selected);
        }
        //赛事详情
        holder.tvMatch.setText(game_list.getGame_name() + "  " + game_list.getGame_desc());
        //赛事类型
        holder.tvType.setText(seatType);
        //报名人数
        holder.tvPersons.setText("报名人数：" + game_list.getGame_enter_num());
        //赛事类型
        if (game_list.getGame_type().equals("1")) {
            holder.tvMatchType.setText("正式赛");
        } else {
            holder.tvMatchType.setText("娱乐赛");
        }
        // Fixed offsets cut the start time into year (0–3), month-day (5–9) and clock time
        // (11–15); a string under 16 characters throws StringIndexOutOfBoundsException.
        String year = game_list.getGame_starttime().substring(0, 4);
        String month = game_list.getGame_starttime().substring(5, 10);
        String time = game_list.getGame_starttime().substring(11, 16);
        holder.tvYear.setText(year);
        holder.tvMonth.setText(month);
        holder.tvTime.setText(time);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the nearby list, this click sets type to "1" and leaves netcafe_id
                // untouched, then starts MatchDetailActivity with an Intent that carries no
                // extras.
                AppConstants.type = "1";
                AppConstants.game_id = game_list.getGame_id();
                AppConstants.wechat_title = game_list.getWechat_title();
                AppConstants.share_url = game_list.getShare_url();
                Intent intent = new Intent(context, MatchDetailActivity.class);
                context.startActivity(intent);
            }
        });
        holder.llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes only type and game_id, then calls the listener with the position captured
                // at bind time and this row's heart view.
                AppConstants.type = "1";
                AppConstants.game_id = game_list.getGame_id();
                listener.onItemClick(position, holder.ivXin);
            }
        });
    }

    @Override
    public int getItemCount() {
        return game_lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMatch;
        TextView tvTime;
        TextView tvType;
        TextView tvPersons;
        TextView btnSignup;
        LinearLayout llAttention;
        LinearLayout llDate;
        TextView tvYear;
        TextView tvMonth;
        TextView tvAttention;
        ImageView ivXin;
        TextView tvMatchType;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils.autoSize runs once per holder over the whole inflated row, before the
            // child lookups.
            AutoUtils.autoSize(itemView);
            tvMatch = itemView.findViewById(R.id.tv_match_online);
            tvTime = itemView.findViewById(R.id.tv_time_online);
            tvType = itemView.findViewById(R.id.tv_type);
            tvPersons = itemView.findViewById(R.id.tv_signup_persons);
            btnSignup = itemView.findViewById(R.id.tv_signup_online);
            llAttention = itemView.findViewById(R.id.ll_attention);
            llDate = itemView.findViewById(R.id.ll_date);
            tvYear = itemView.findViewById(R.id.tv_year);
            tvMonth = itemView.findViewById(R.id.tv_month);
            tvAttention = itemView.findViewById(R.id.tv_attention);
            ivXin = itemView.findViewById(R.id.iv_xin);
            tvMatchType = itemView.findViewById(R.id.tv_match_type);
        }
    }

    /**
     * 点击事件接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Invoked only from the follow-area handler.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ImageView ivXin);
    }

    /**
     * Casts both arguments to Game_list, so the list must hold only those. Comparing p2 to p1
     * reverses String order, which for same-width year-first timestamps means the latest start
     * comes first.
     */
    class CalendarComparator implements Comparator<Object> {
        public int compare(Object object1, Object object2)// 实现接口中的方法
        {
            Game_list p1 = (Game_list) object1; // 强制转换
            Game_list p2 = (Game_list) object2;
            return p2.getGame_starttime().compareTo(p1.getGame_starttime());
        }
    }
}

/*
 * Shows the current online matches as RecyclerView rows, with the newest start time first. Each
 * bind re-sorts the shared list and then fills one row from it. The signup label comes from
 * comparing the signup end time with the clock, and the header date is hidden when the row above
 * starts on the same day. The start-time string is cut by character position into year, month-day
 * and time. Clicks pass the game only through the static AppConstants fields (type "2"), because
 * the detail intent carries no extras.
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
import com.mimefen.lsj.bean.get_netcafe_info.Game_list;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 在线赛事当前赛事adapter
 */
public class NowMatchAdapter extends RecyclerView.Adapter<NowMatchAdapter.ViewHolder> {

    /**
     * This is the caller's own list, not a copy: add, update and the sort in onBindViewHolder all
     * change it in place.
     */
    private List<Game_list> game_lists;
    /**
     * Captured in onCreateViewHolder and used in bind for colors and for starting activities, so
     * binding relies on a holder having been created first.
     */
    private Context context;
    /**
     * Null until setOnItemClickListener is called; the follow-area click calls it without a check,
     * so it must be set before rows can be tapped.
     */
    public OnItemClickListener listener;//点击事件
    /**
     * Kept across binds: it starts empty and is overwritten only for seat types "1", "2" and "4".
     */
    private String seatType = "";//组队方式
    private String type;//赛事类型

    public NowMatchAdapter(String type, List<Game_list> game_lists) {
        this.type = type;
        this.game_lists = game_lists;
    }


    /**
     * 上拉加载接口
     */
    public void add(List<Game_list> game_lists) {
        // Appended games are not placed in order here; the sort at the start of the next bind puts
        // them in order.
        this.game_lists.addAll(game_lists);
        notifyDataSetChanged();
    }

    /**
     * 下拉刷新接口
     */
    public void update(List<Game_list> game_lists) {
        // Clearing before addAll makes this a replace rather than an append; the sort in bind then
        // reorders the new contents.
        this.game_lists.clear();
        this.game_lists.addAll(game_lists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_match_online, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //根据赛事时间降序排序
        Collections.sort(game_lists, new CalendarComparator());

        // Read after the sort, so position indexes the descending order rather than the order the
        // server sent.
        final Game_list game_list = game_lists.get(position);

        //同一天的赛事只显示一次日期
        if (position == 0 || position == game_lists.size()) {
            holder.llDate.setVisibility(View.VISIBLE);
        } else {
            // Characters 5–10 of a "YYYY-MM-DD HH:mm" start time are "MM-DD". A row hides its date
            // header when this matches the row above, so only the first match of each day shows
            // it.
            String date1 = game_lists.get(position).getGame_starttime().substring(5, 10);
            String date2 = game_lists.get(position - 1).getGame_starttime().substring(5, 10);
            if (date1.equals(date2)) {
                holder.llDate.setVisibility(View.GONE);
            } else {
                holder.llDate.setVisibility(View.VISIBLE);
            }
        }


        //报名结束时间
        long endTime = Long.parseLong(DateUtils.dataOne(game_list.getGame_enter_endtime()));
        // A positive difference means the current time is past the signup end time returned by
        // DateUtils.dataOne, and the row shows "已结束" whatever is_enter says.
        long time = System.currentTimeMillis() - endTime;


        //报名是否已经结束
        if (time > 0) {
            //报名结束
            holder.btnSignup.setText("已结束");
            holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else {
            //报名没有结束
            if (game_list.getIs_enter().equals("0")) {
                // is_enter "0" means not yet signed up; any other value shows "已报名". This is
                // checked only while signup is still open.
                holder.btnSignup.setText("报名");
                holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.btnSignup.setText("已报名");
                holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.blue5e));
            }
        }

        //是否关注字段   0代表未关注
        if (game_list.getIs_follow().equals("0")) {
            //没关注
            holder.tvAttention.setText("加关注");
            holder.ivXin.setImageResource(R.mipmap.ic_xin_norlmal);
        } else {
            //已关注
            holder.tvAttention.setText("已关注");
            holder.ivXin.setImageResource(R.mipmap.ic_xin_selected);
        }

        //1代表单排   2代表双排    4代表4排
        if (game_list.getGame_seat_type().equals("1")) {
            // Seat type "1" is solo, "2" is a pair and "4" is a four-person team; the label is
            // written to tvType below.
            seatType = "单人SOLO";
        } else if (game_list.getGame_seat_type().equals("2")) {
            seatType = "双排组队";
        } else if (game_list.getGame_seat_type().equals("4")) {
            seatType = "四排组队";
        }

        holder.tvMatch.setText(game_list.getGame_name() + "  " + game_list.getGame_desc());
        holder.tvType.setText(seatType);
        holder.tvPersons.setText("报名人数：" + game_list.getGame_enter_num());

        //赛事类型 1是正式赛  其他是娱乐赛
        if (game_list.getGame_type().equals("1")) {
            holder.tvMatchType.setText("正式赛");
        } else {
            holder.tvMatchType.setText("娱乐赛");
        }

        //开赛的年份、日期和时间
        String year = game_list.getGame_starttime().substring(0, 4);
        String month = game_list.getGame_starttime().substring(5, 10);
        // Characters 11–16 give "HH:mm", so "YYYY-MM-DD 14:30" shows "YYYY", "MM-DD" and "14:30"
        // in the three views.
        String time2 = game_list.getGame_starttime().substring(11,16);
        holder.tvYear.setText(year);
        holder.tvMonth.setText(month);
        holder.tvTime.setText(time2);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //item点击事件
                Intent intent = new Intent(context, MatchDetailActivity.class);
                // The static fields are set before startActivity because the intent itself carries
                // no game.
                AppConstants.type = "2";
                AppConstants.game_id = game_list.getGame_id();
                context.startActivity(intent);
            }
        });

        //加关注
        holder.llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.type = "2";
                AppConstants.game_id = game_list.getGame_id();
                // The listener receives the bound position and the heart ImageView so it can
                // change the icon after following; game_id is already stored in AppConstants.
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
        TextView tvYear;
        TextView tvMonth;
        TextView tvAttention;
        ImageView ivXin;
        TextView tvMatchType;
        LinearLayout llDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Lets the autolayout library rescale the inflated row's dimensions before the views
            // are looked up.
            AutoUtils.autoSize(itemView);
            tvMatch = (TextView) itemView.findViewById(R.id.tv_match_online);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time_online);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvPersons = (TextView) itemView.findViewById(R.id.tv_signup_persons);
            btnSignup = (TextView) itemView.findViewById(R.id.tv_signup_online);
            llAttention = (LinearLayout) itemView.findViewById(R.id.ll_attention);
            tvYear = (TextView) itemView.findViewById(R.id.tv_year);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            tvAttention = (TextView) itemView.findViewById(R.id.tv_attention);
            ivXin = (ImageView) itemView.findViewById(R.id.iv_xin);
            tvMatchType = (TextView) itemView.findViewById(R.id.tv_match_type);
            llDate = (LinearLayout) itemView.findViewById(R.id.ll_date);
        }
    }


    /**
     * 按时间降序
     */
    class CalendarComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            Game_list game0 = (Game_list) arg0;
            Game_list game1 = (Game_list) arg1;
            // Arguments are reversed (game1 before game0) for descending order. String order
            // matches time order only while every start time uses the same zero-padded layout.
            return game1.getGame_starttime().compareTo(game0.getGame_starttime());
        }
    }


    /**
     * Implemented by the screen to handle a tap on a row's follow area.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ImageView iv);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows a list of matches in a RecyclerView, sorting the held list into descending start-time
 * string order each time a row is bound. A date header appears only on the first row of each run
 * of rows that share characters 5 to 9 of the start time. The list passed to the constructor is
 * kept and changed in place by add and update, which both redraw every row. A row tap stores the
 * match's type, id and, for online value "2", net cafe id in AppConstants statics before opening
 * MatchDetailActivity. The follow area writes the same statics and then calls the
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.fastsignup.Game_list;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FastMatchAdapter extends RecyclerView.Adapter<FastMatchAdapter.ViewHolder> {

    /**
     * Held by reference: add and update change the caller's list, and onBindViewHolder re-sorts it
     * in place.
     */
    private List<Game_list> game_lists;
    /**
     * Taken from the parent in onCreateViewHolder; colour lookups at bind time and both click
     * handlers use it.
     */
    private Context context;
    /**
     * Must be set before any follow tap, because the follow click calls it directly.
     */
    public OnItemClickListener listener;
    /**
     * Written in onBindViewHolder for seat types "1", "2" and "4", then shown in tvType.
     */
    private String seatType = "";

    public FastMatchAdapter(List<Game_list> game_lists) {
        this.game_lists = game_lists;
    }

    /**
     * New items are appended at the end, but they take their sorted place at the next bind,
     * because onBindViewHolder sorts the whole list.
     */
    public void add(List<Game_list> game_lists) {
        this.game_lists.addAll(game_lists);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object instead of replacing the reference, so the caller's
     * list stays the one on screen.
     */
    public void update(List<Game_list> game_lists) {
        this.game_lists.clear();
        this.game_lists.addAll(game_lists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_match_online, parent, false);
        FastMatchAdapter.ViewHolder holder = new FastMatchAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Sorting on every bind makes position index into descending start-time order, and the
        // header check below compares with position - 1 in that same order.
        Collections.sort(game_lists, new CalendarComparator());
        final Game_list game_list = game_lists.get(position);
        // The first row always shows the header. A later row shows it only when characters 5 to 9
        // of its start time differ from the row above, so rows with equal values group under one
        // header.
        if (position == 0 || position == game_lists.size()) {
            holder.llDate.setVisibility(View.VISIBLE);
        } else {
            String month2 = game_lists.get(position).getGame_starttime().substring(5, 10);
            String month1 = game_lists.get(position - 1).getGame_starttime().substring(5, 10);
            if (month2.equals(month1)) {
                holder.llDate.setVisibility(View.GONE);
            } else {
                holder.llDate.setVisibility(View.VISIBLE);
            }
        }

        // The sign-up deadline is parsed to a long and compared with System.currentTimeMillis().
        // Once the current time has passed it, the button reads 已结束 in grey; otherwise it reads 报名
        // in red.
        long enterTime = Long.parseLong(DateUtils.dataOne(game_list.getGame_enter_endtime()));
        if (System.currentTimeMillis() - enterTime > 0) {
            holder.btnSignup.setText("已结束");
            holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else {
            holder.btnSignup.setText("报名");
            holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.red));
        }

        // The strings are compared exactly, so only "1", "2" and "4" pick one of the three labels
        // below.
        if (game_list.getGame_seat_type().equals("1")){
            seatType = "单人SOLO";
        }else if(game_list.getGame_seat_type().equals("2")){
            seatType = "双排组队";
        }else if(game_list.getGame_seat_type().equals("4")){
            seatType = "四排组队";
        }

        // Not enrolled keeps the deadline state set above (报名, or 已结束 once it has passed);
        // enrolled shows 已报名.
        if (game_list.getIs_enter().equals("0")) {
            if (System.currentTimeMillis() - enterTime <= 0) {
                holder.btnSignup.setText("报名");
                holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
        } else {
            holder.btnSignup.setText("已报名");
            holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.blue5e));
        }
        // An is_follow of "0" shows the 加关注 text with the normal heart icon; any other value shows
        // 已关注 with the selected heart.
        if (game_list.getIs_follow().equals("0")) {
            holder.tvAttention.setText("加关注");
            holder.ivXin.setImageResource(R.mipmap.ic_xin_norlmal);
        } else {
            holder.tvAttention.setText("已关注");
            holder.ivXin.setImageResource(R.mipmap.ic_xin_selected);
        }

        //若有网吧名称则显示
        if (!TextUtils.isEmpty(game_list.getNetcafe_name())) {
            holder.tvNetcafeName.setVisibility(View.VISIBLE);
            holder.tvNetcafeName.setText(game_list.getNetcafe_name());
        } else {
            holder.tvNetcafeName.setVisibility(View.GONE);
        }

        // The name and description are joined by two spaces in one text view.
        holder.tvMatch.setText(game_list.getGame_name() + "  " + game_list.getGame_desc());

        holder.tvType.setText(seatType);
        holder.tvPersons.setText("报名人数：" + game_list.getGame_enter_num());
        // Game type "1" is labelled 正式赛; every other value is labelled 娱乐赛.
        if (game_list.getGame_type().equals("1")){
            holder.tvMatchType.setText("正式赛");
        }else{
            holder.tvMatchType.setText("娱乐赛");
        }
        // Fixed character ranges 0–3, 5–9 and 11–15 of the start time fill the year, month and
        // time views, so the string must be at least 16 characters long or substring throws.
        String year = game_list.getGame_starttime().substring(0, 4);
        String month = game_list.getGame_starttime().substring(5, 10);
        String time = game_list.getGame_starttime().substring(11, 16);
        holder.tvYear.setText(year);
        holder.tvMonth.setText(month);
        holder.tvTime.setText(time);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data goes into shared statics rather than intent extras, and
                // MatchDetailActivity is started with an empty intent. netcafe_id is written only
                // when game_online is "2"; otherwise the value from an earlier tap stays.
                AppConstants.type = game_list.getGame_online();
                AppConstants.game_id = game_list.getGame_id();
                if (game_list.getGame_online().equals("2")) {
                    AppConstants.netcafe_id = game_list.getNetcafe_id();
                }
                Intent intent = new Intent(context, MatchDetailActivity.class);
                context.startActivity(intent);
            }
        });

        // Writes the same statics as a row tap, but fixes type to "2" and always sets netcafe_id.
        // It then passes the position captured at bind time and this row's heart icon to the
        // listener.
        holder.llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.netcafe_id = game_list.getNetcafe_id();
                AppConstants.type = "2";
                AppConstants.game_id = game_list.getGame_id();
                listener.onItemClick(position, holder.ivXin);
            }
        });
    }

    @Override
    public int getItemCount() {
        return game_lists.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row position and that row's heart ImageView when the follow area is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ImageView ivXin);
    }

    /**
     * Applies AutoUtils.autoSize to the row, then looks up each child view once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMatch, tvTime, tvType, tvPersons, btnSignup, tvYear, tvMonth, tvAttention, tvMatchType,tvNetcafeName;
        ImageView ivXin;
        LinearLayout llAttention,llDate;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvMatch = (TextView) itemView.findViewById(R.id.tv_match_online);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time_online);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvPersons = (TextView) itemView.findViewById(R.id.tv_signup_persons);
            btnSignup = (TextView) itemView.findViewById(R.id.tv_signup_online);
            llAttention = (LinearLayout) itemView.findViewById(R.id.ll_attention);
            llDate = (LinearLayout) itemView.findViewById(R.id.ll_date);
            tvYear = (TextView) itemView.findViewById(R.id.tv_year);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            tvAttention = (TextView) itemView.findViewById(R.id.tv_attention);
            ivXin = (ImageView) itemView.findViewById(R.id.iv_xin);
            tvMatchType = (TextView) itemView.findViewById(R.id.tv_match_type);
            tvNetcafeName = (TextView)itemView.findViewById(R.id.tv_netcafe);
        }
    }


    /**
     * A raw Comparator that casts both arguments to Game_list and compares p2's start time with
     * p1's, giving descending string order. That order follows time order only while every start
     * time uses the same fixed-width layout.
     */
    class CalendarComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            Game_list p1 = (Game_list) object1;
            Game_list p2 = (Game_list) object2;
            return p2.getGame_starttime().compareTo(p1.getGame_starttime());
        }
    }
}

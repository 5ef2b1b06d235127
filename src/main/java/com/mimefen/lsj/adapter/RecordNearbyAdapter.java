/*
 * Shows the user's nearby match records in a RecyclerView, one row per My_game_list entry, and
 * opens the match detail screen when a row is tapped. The adapter holds the caller's list by
 * reference: add appends to it, update replaces its contents, and both then refresh every row.
 * Each bind sorts that same list newest-first by start-time string before reading a row, so
 * positions always follow sorted order. A day header is shown only where a row's "MM-dd" differs
 * from the row above. A tap writes the selection into AppConstants statics and then starts
 * MatchDetailActivity.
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
import com.mimefen.lsj.bean.mygame.My_game_list;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecordNearbyAdapter extends RecyclerView.Adapter<RecordNearbyAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so add, update and the in-place sort in onBindViewHolder all
     * change the caller's list as well.
     */
    private List<My_game_list> game_lists;
    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before it binds
     * one, so this is set by the time onBindViewHolder uses it for colors and startActivity.
     */
    private Context context;
    /**
     * Kept between binds; a bind overwrites it only when the seat code is "1", "2" or "4".
     */
    private String seatType ="";
    public RecordNearbyAdapter(List<My_game_list> game_lists) {
        this.game_lists = game_lists;
    }

    /**
     * Appends and redraws every row; the next bind re-sorts the list, so the new entries take
     * their place in start-time order.
     */
    public void add(List<My_game_list> data) {
        game_lists.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Clears and refills the same list object, so the caller's list ends up holding exactly data's
     * entries.
     */
    public void update(List<My_game_list> data) {
        game_lists.clear();
        game_lists.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public RecordNearbyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_match_online, parent, false);
        return new RecordNearbyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordNearbyAdapter.ViewHolder holder, int position) {
        // Sorting on every bind keeps the order correct even after add. Collections.sort is
        // stable, so entries with equal start strings keep their relative order.
        Collections.sort( game_lists, new CalendarComparator());
        final My_game_list game_list = game_lists.get(position);
        // Date header only when the day ("MM-dd") differs from the previous item
        if(position == 0||position == game_lists.size()) {
            holder.llDate.setVisibility(View.VISIBLE);
        }else {
            // Characters 5 to 9 of a "yyyy-MM-dd HH:mm" start time are "MM-dd". Two rows on the
            // same month and day compare equal, so the lower row hides its header; the year is not
            // part of the comparison.
            String date1 = game_lists.get(position).getGame_starttime().substring(5, 10);
            String date2 = game_lists.get(position - 1).getGame_starttime().substring(5, 10);
            if (date1.equals(date2)) {
                holder.llDate.setVisibility(View.GONE);
            } else {
                holder.llDate.setVisibility(View.VISIBLE);
            }
        }
        // The value from DateUtils.dataOne is parsed as a long and subtracted from the current
        // epoch milliseconds. It must be a decimal string, or Long.parseLong throws
        // NumberFormatException.
        String endTime = DateUtils.dataOne(game_list.getGame_endtime());
        long time = System.currentTimeMillis() - Long.parseLong(endTime);
        // A positive difference means the end time has already passed: that row gets the first
        // label in gray99, and any other row gets the second label in red.
        if (time > 0) {
            holder.btnSignup.setText("比赛结束");
            holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else {
            holder.btnSignup.setText("报名成功");
            holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.red));
        }
        if(game_list.getGame_seat_type().equals("1")){
            seatType = "单人SOLO";
        }else if(game_list.getGame_seat_type().equals("2")){
            seatType = "双排组队";
        }else if(game_list.getGame_seat_type().equals("4")){
            seatType = "四排组队";
        }
        // Only game type "1" gets the first label; any other value, including an unknown code,
        // gets the second.
        if(game_list.getGame_type().equals("1")){
            holder.tvMatchType.setText("正式赛");
        }else{
            holder.tvMatchType.setText("娱乐赛");
        }
        // The cafe line is hidden when the name is null or empty, so a recycled row cannot keep
        // showing another entry's cafe.
        if(!TextUtils.isEmpty(game_list.getNetcafe_name())){
            holder.tvNetcafeName.setVisibility(View.VISIBLE);
            holder.tvNetcafeName.setText(game_list.getNetcafe_name());
        }else{
            holder.tvNetcafeName.setVisibility(View.GONE);
        }
        holder.tvMatch.setText(game_list.getGame_name() + "  " + game_list.getGame_desc());
        holder.tvType.setText(seatType);
        holder.tvPersons.setText("报名人数：" + game_list.getGame_enter_num());
        // Slices the start string at fixed offsets: 0-3 is the year, 5-9 is "MM-dd" and 11-15 is
        // "HH:mm". A string shorter than 16 characters makes substring throw
        // StringIndexOutOfBoundsException.
        String year = game_list.getGame_starttime().substring(0, 4);
        String month = game_list.getGame_starttime().substring(5, 10);
        String time1 = game_list.getGame_starttime().substring(11, 16);
        holder.tvYear.setText(year);
        holder.tvMonth.setText(month);
        holder.tvTime.setText(time1);
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The selection is passed through static fields that are set before startActivity;
                // the Intent itself carries no extras. This list uses type "2" and also records
                // the net cafe id.
                AppConstants.netcafe_id = game_list.getNetcafe_id();
                AppConstants.type = "2";
                AppConstants.game_id=game_list.getGame_id();
                Intent intent = new Intent(context,MatchDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return game_lists.size();
    }

    /**
     * Looks each row view up once, when the holder is created, so that binds only have to set
     * values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNetcafeName,tvMatch, tvType, tvPersons, btnSignup, tvTime, tvYear,tvMonth,tvMatchType;
        ImageView ivXin;
        LinearLayout llAttention,llDate;
        public ViewHolder(View itemView) {
            super(itemView);
            // Applies AutoLayout's screen-based scaling to the inflated row before its child views
            // are looked up.
            AutoUtils.autoSize(itemView);
            tvNetcafeName =  itemView.findViewById(R.id.tv_netcafe);
            tvMatch =  itemView.findViewById(R.id.tv_match_online);
            tvTime =  itemView.findViewById(R.id.tv_time_online);
            tvType =  itemView.findViewById(R.id.tv_type);
            tvPersons =  itemView.findViewById(R.id.tv_signup_persons);
            btnSignup =  itemView.findViewById(R.id.tv_signup_online);
            llAttention = itemView.findViewById(R.id.ll_attention);
            tvYear = itemView.findViewById(R.id.tv_year);
            tvMonth = itemView.findViewById(R.id.tv_month);
            tvAttention =  itemView.findViewById(R.id.tv_attention);
            ivXin =  itemView.findViewById(R.id.iv_xin);
            tvMatchType =  itemView.findViewById(R.id.tv_match_type);
            llDate =  itemView.findViewById(R.id.ll_date);
        }
        TextView tvAttention;
    }
    // Orders by start time, latest first
    class CalendarComparator implements Comparator<Object> {
        /**
         * Compares b against a, so later start strings sort first. A plain string comparison
         * follows time order only while every start time uses the same zero-padded format. A null
         * start time throws NullPointerException.
         */
        @Override
        public int compare(Object o1, Object o2) {
            My_game_list a = (My_game_list) o1;
            My_game_list b = (My_game_list) o2;
            return b.getGame_starttime().compareTo(a.getGame_starttime());
        }
    }
}

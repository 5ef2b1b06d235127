/*
 * Binds followed nearby matches to rows of R.layout.xrv_match_online. Each bind re-sorts the
 * shared list by start time, newest first, then fills the row from that sorted list: a date header
 * where the day changes, seat type, signup state, match type, net cafe name and start time. Both
 * click handlers store the row's net cafe id and game id, plus type "2", in static AppConstants
 * fields. A row tap then opens MatchDetailActivity, while a tap on the follow area passes the
 * heart image to the registered OnItemClickListener.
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
import com.mimefen.lsj.bean.atmatch.nearby.My_follow_game_list;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AtNearbyAdapter extends RecyclerView.Adapter<AtNearbyAdapter.ViewHolder> {

    /**
     * Held by reference, not copied: add and update change the caller's list, and onBindViewHolder
     * sorts it in place.
     */
    private List<My_follow_game_list> game_lists;
    /**
     * Set in onCreateViewHolder, which RecyclerView always runs before binding that holder, so it
     * is ready when onBindViewHolder reads colors and builds the Intent.
     */
    private Context context;
    public OnItemClickListener listener;
    /**
     * Shared across binds; it is overwritten only for seat types 1, 2 and 4 before being copied
     * into tvType.
     */
    private String seatType = "";

    public interface OnItemClickListener {
        void onItemClick(int position, ImageView imageView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public AtNearbyAdapter(List<My_follow_game_list> game_lists) {
        this.game_lists = game_lists;
    }

    /**
     * Appended rows do not stay at the end, because the next bind re-sorts the whole list.
     */
    public void add(List<My_follow_game_list> game_lists) {
        this.game_lists.addAll(game_lists);
        notifyDataSetChanged();
    }

    public void update(List<My_follow_game_list> game_lists) {
        this.game_lists.clear();
        this.game_lists.addAll(game_lists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_match_online, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //时间排序
        Collections.sort(game_lists, new CalendarComparator());

        final My_follow_game_list game_list = game_lists.get(position);
        // The header shows on the first row and on any row whose month-day (characters 5 to 9 of
        // the start time) differs from the row above, giving one header per day. The year is not
        // compared.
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

        //人数类型，1单人，2双排，4四排
        if (game_list.getGame_seat_type().equals("1")) {
            seatType = "单人SOLO";
        } else if (game_list.getGame_seat_type().equals("2")) {
            seatType = "双排组队";
        } else if (game_list.getGame_seat_type().equals("4")) {
            seatType = "四排组队";
        }

        //如果报名时间已过，显示已结束
        long enterTime = Long.parseLong(DateUtils.dataOne(game_list.getGame_enter_endtime()));
        long time = System.currentTimeMillis() - enterTime;
        if (time > 0) {
            holder.btnSignup.setText("已结束");
            holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.gray99));
        } else {
            // Only "0" counts as not enrolled; any other value shows as enrolled.
            if (game_list.getIs_enter().equals("0")) {
                holder.btnSignup.setText("报名");
                holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.btnSignup.setText("已报名");
                holder.btnSignup.setTextColor(ContextCompat.getColor(context, R.color.blue5e));
            }
        }


        // Every row here is a followed match, so the follow label and filled heart are always set.
        holder.tvAttention.setText("已关注");
        holder.ivXin.setImageResource(R.mipmap.ic_xin_selected);

        //类型1正式赛，其他娱乐赛
        if (game_list.getGame_type().equals("1")) {
            holder.tvMatchType.setText("正式赛");
        } else {
            holder.tvMatchType.setText("娱乐赛");
        }
        if (!TextUtils.isEmpty(game_list.getNetcafe_name())) {
            holder.tvNetcafeName.setVisibility(View.VISIBLE);
            holder.tvNetcafeName.setText(game_list.getNetcafe_name());

        } else {
            holder.tvNetcafeName.setVisibility(View.GONE);
        }
        holder.tvMatch.setText(game_list.getGame_name());
        holder.tvType.setText(seatType);
        holder.tvPersons.setText("报名人数：" + game_list.getGame_enter_num());

        //时间
        String year = game_list.getGame_starttime().substring(0, 4);
        String month = game_list.getGame_starttime().substring(5, 10);
        String time1 = game_list.getGame_starttime().substring(11, 16);

        holder.tvYear.setText(year);
        holder.tvMonth.setText(month);
        holder.tvTime.setText(time1);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras; the ids reach the detail screen only through these
                // static fields, so they are written before startActivity.
                AppConstants.netcafe_id = game_list.getNetcafe_id();
                AppConstants.type = "2";
                AppConstants.game_id = game_list.getGame_id();
                Intent intent = new Intent(context, MatchDetailActivity.class);
                context.startActivity(intent);
            }
        });

        holder.llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.netcafe_id = game_list.getNetcafe_id();
                AppConstants.type = "2";
                AppConstants.game_id = game_list.getGame_id();
                // setOnItemClickListener must have been called before this tap, or listener is
                // null here.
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
        TextView tvNetcafeName;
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
            AutoUtils.autoSize(itemView);
            tvMatch = (TextView) itemView.findViewById(R.id.tv_match_online);
            tvNetcafeName = (TextView) itemView.findViewById(R.id.tv_netcafe);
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
     * 自定义比较器，按开始时间倒序
     */
    class CalendarComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            My_follow_game_list p1 = (My_follow_game_list) object1; // 强制转换
            My_follow_game_list p2 = (My_follow_game_list) object2;
            // The arguments are swapped, so later start times sort first. This is a plain string
            // comparison, so it follows time order only while every start time uses the same
            // fixed-width format.
            return p2.getGame_starttime().compareTo(p1.getGame_starttime());
        }
    }
}

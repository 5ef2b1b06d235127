/*
 * Binds Game_list records from the nearby bean package into rows inflated from xrv_match_online,
 * in reverse start-time string order. Each bind sorts the shared list in place with
 * CalendarComparator and then reads the row at the requested position, so positions always refer
 * to the sorted order. A row shows a date header only when its month-day part differs from the
 * previous row's. Seat type, game type, sign-up and follow codes map to fixed labels and colors.
 * Tapping a row stores ids in static AppConstants fields and opens MatchDetailActivity; tapping
 * the follow area stores ids and reports the row to the registered OnItemClickListener.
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
import com.mimefen.lsj.bean.nearby.Game_list;
import com.mimefen.lsj.ui.home.match.MatchDetailActivity;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatchNearbyAdapter extends RecyclerView.Adapter<MatchNearbyAdapter.ViewHolder> {
	/**
	 * The caller's list object is kept, not a copy, so add and update also change the list the
	 * caller passed in; a null list makes getItemCount throw.
	 */
	private List<Game_list> game_lists;
	/**
	 * One field shared by all rows; a bind overwrites it before tvType reads it.
	 */
	private String seatType = "";
	/**
	 * Taken from the parent in onCreateViewHolder, which RecyclerView runs before any bind, so
	 * binds and click handlers can use it for colors and startActivity.
	 */
	private Context context;
	/**
	 * Null until setOnItemClickListener is called; a tap on the follow area with no listener set
	 * throws NullPointerException.
	 */
	public OnItemClickListener listener;

	public MatchNearbyAdapter(List<Game_list> game_lists) {
		this.game_lists = game_lists;
	}

	/**
	 * Appends and redraws everything; new items reach their sorted place at the next bind, because
	 * binding re-sorts.
	 */
	public void add(List<Game_list> game_lists) {
		this.game_lists.addAll(game_lists);
		notifyDataSetChanged();
	}

	/**
	 * clear then addAll replaces the content but keeps the same list object.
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
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Sorting before get(position) keeps this row and its predecessor read from the same
		// order, and the in-place sort is also seen through the caller's reference.
		Collections.sort(game_lists, new CalendarComparator());
		final Game_list game_list = game_lists.get(position);
		//标题
		if (position == 0 || position == game_lists.size()) {
			holder.llDate.setVisibility(View.VISIBLE);
		} else {
			// Characters 5 to 9 of the start time are compared with the previous row's; if rows 3
			// and 4 share them, row 4 hides its header, so a run of matching rows shows one
			// header. A string shorter than 10 characters throws StringIndexOutOfBoundsException.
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
		// A deadline equal to the current millisecond still counts as open; only a positive
		// difference shows the ended label.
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
		//赛事类型
		if (game_list.getGame_type().equals("1")) {
			holder.tvMatchType.setText("正式赛");
		} else {
			holder.tvMatchType.setText("娱乐赛");
		}
		// Both branches set visibility because rows are recycled; an empty or null name hides the
		// view.
		if (!TextUtils.isEmpty(game_list.getNetcafe_name())) {
			holder.tvNetcafeName.setVisibility(View.VISIBLE);
			holder.tvNetcafeName.setText(game_list.getNetcafe_name());
		} else {
			holder.tvNetcafeName.setVisibility(View.GONE);
		}
		//赛事详情
		holder.tvMatch.setText(game_list.getGame_name() + "  " + game_list.getGame_desc());
		//赛事类型
		holder.tvType.setText(seatType);
		//报名人数
		holder.tvPersons.setText("报名人数：" + game_list.getGame_enter_num());

		// Year, month-day and clock time come from fixed offsets 0–3, 5–9 and 11–15, so the start
		// time must have at least 16 characters.
		String year = game_list.getGame_starttime().substring(0, 4);
		String month = game_list.getGame_starttime().substring(5, 10);
		String time = game_list.getGame_starttime().substring(11, 16);
		holder.tvYear.setText(year);
		holder.tvMonth.setText(month);
		holder.tvTime.setText(time);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Input for the detail screen travels through static AppConstants fields, not
				// Intent extras; this row writes netcafe_id, type "2", game_id, the title and the
				// share URL before starting MatchDetailActivity.
				AppConstants.netcafe_id = game_list.getNetcafe_id();
				AppConstants.type = "2";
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
				// Only ids and type are written here; the listener then receives the bound
				// position and this row's heart ImageView.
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

	/**
	 * Looks up every child view once per inflated row so binds reuse the references; tvNetcafeName
	 * exists only in this holder, not in the online one.
	 */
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
		TextView tvNetcafeName;
		LinearLayout llDate;

		public ViewHolder(View itemView) {
			super(itemView);
			AutoUtils.autoSize(itemView);
			tvMatch = itemView.findViewById(R.id.tv_match_online);
			tvNetcafeName = itemView.findViewById(R.id.tv_netcafe);
			tvTime = itemView.findViewById(R.id.tv_time_online);
			tvType = itemView.findViewById(R.id.tv_type);
			tvPersons = itemView.findViewById(R.id.tv_signup_persons);
			btnSignup = itemView.findViewById(R.id.tv_signup_online);
			llAttention = itemView.findViewById(R.id.ll_attention);
			tvYear = itemView.findViewById(R.id.tv_year);
			tvMonth = itemView.findViewById(R.id.tv_month);
			tvAttention = itemView.findViewById(R.id.tv_attention);
			ivXin = itemView.findViewById(R.id.iv_xin);
			tvMatchType = itemView.findViewById(R.id.tv_match_type);
			llDate = itemView.findViewById(R.id.ll_date);
		}
	}

	/**
	 * 点击事件接口
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Called only from the follow-area tap, with the bound position and that row's heart icon
	 * view.
	 */
	public interface OnItemClickListener {
		void onItemClick(int position, ImageView ivXin);
	}

	/**
	 * Declared over Object, so both arguments are cast to Game_list and anything else in the list
	 * throws ClassCastException. Comparing p2 to p1 reverses String order, which for same-width
	 * year-first timestamps puts later starts first.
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

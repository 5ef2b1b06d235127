/*
 * Binds Message_list items into xrv_message cards, choosing an icon and background by message type
 * and a relative age label from the creation time. The card and its delete button forward taps to
 * one OnItemClickListener. A card tap passes the position, the whole list, the detail text view
 * and the item's status, while a delete tap passes only the position; the adapter itself changes
 * no items on either tap. add appends to, and update replaces, the contents of the list passed to
 * the constructor, each followed by a full refresh.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.message.Message_list;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
	private List<Message_list> messageLists;
	private Context context;
	/**
	 * Null until setOnItemClickListener runs; tapping a card or delete before then throws
	 * NullPointerException.
	 */
	public OnItemClickListener listener;

	public MessageAdapter(List<Message_list> messageLists) {
		this.messageLists = messageLists;
	}

	public void add(List<Message_list> messageLists) {
		this.messageLists.addAll(messageLists);
		notifyDataSetChanged();
	}

	public void update(List<Message_list> messageLists) {
		this.messageLists.clear();
		this.messageLists.addAll(messageLists);
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		context = parent.getContext();
		View view = LayoutInflater.from(context).inflate(R.layout.xrv_message, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final Message_list list = messageLists.get(position);
		//消息类型   1官网通知   3公会通知
		if (list.getMessage_type() == 1) {
			holder.ivMessage.setImageResource(R.mipmap.ic_official);
			holder.ivBgmsg.setImageResource(R.mipmap.bg_msg1);
		} else if (list.getMessage_type() == 3) {
			holder.ivMessage.setImageResource(R.mipmap.ic_bar_message);
			holder.ivBgmsg.setImageResource(R.mipmap.bg_msg3);
		}
		// The unread dot is hidden on every bind and again on a tap, and this adapter never makes
		// it visible.
		holder.ivDot.setVisibility(View.GONE);
		// Age is the current time minus the creation time in milliseconds, using the same
		// DateUtils.dataOne conversion as the match lists.
		long createTime = Long.parseLong(DateUtils.dataOne(list.getCreate_time()));
		long time = System.currentTimeMillis() - createTime;
		// Integer division gives whole units, largest first. For example, 90 minutes is 5,400,000
		// ms, which is under a day but over an hour, so 5,400,000 / 3,600,000 = 1 hour; 2.5 days
		// gives 2 days. An age of one minute or less, including a future time, shows the
		// one-minute label.
		if (time > 24 * 60 * 60 * 1000) {
			int intTime = (int) (time / (1000 * 3600 * 24));
			String msgtime = String.valueOf(intTime);
			holder.tvTime.setText(msgtime + "天前");
		} else if (time > 60 * 60 * 1000) {
			int intTime = (int) (time / (1000 * 3600));
			String msgtime = String.valueOf(intTime);
			holder.tvTime.setText(msgtime + "小时前");
		} else if (time < 60 * 60 * 1000 && time > 60 * 1000) {
			int intTime = (int) (time / (1000 * 60));
			String msgtime = String.valueOf(intTime);
			holder.tvTime.setText(msgtime + "分钟前");
		} else {
			holder.tvTime.setText("1分钟前");
		}
		// The two-character sequence backslash-n in the content becomes a real line break in the
		// detail view only; tvContent gets the raw text.
		holder.tvContentDetail.setText(list.getMessage_content().replace("\\n", "\n"));
		holder.tvTitle.setText(list.getMessage_title());
		holder.tvContent.setText(list.getMessage_content());
		holder.cardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.ivDot.setVisibility(View.GONE);
				// Hands over the backing list so the listener can read the item at this position;
				// the status comes from the item bound here.
				listener.onItemClick(messageLists, position, holder.tvContentDetail, list.getStatus());
			}
		});
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the position is reported; the adapter removes nothing itself.
				listener.onDeleteClick(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return messageLists.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView ivMessage;
		ImageView ivDot;
		TextView tvTitle;
		TextView tvContent;
		TextView tvTime;
		CardView cardView;
		TextView tvContentDetail;
		ImageView ivBgmsg;
		CardView delete;

		public ViewHolder(View itemView) {
			super(itemView);
			AutoUtils.autoSize(itemView);
			cardView = itemView.findViewById(R.id.card);
			delete = itemView.findViewById(R.id.delete);
			ivMessage = itemView.findViewById(R.id.iv_message);
			ivDot = itemView.findViewById(R.id.iv_dot);
			tvTitle = itemView.findViewById(R.id.tv_title_message);
			tvContent = itemView.findViewById(R.id.tv_content_message);
			tvTime = itemView.findViewById(R.id.tv_time_message);
			tvContentDetail = itemView.findViewById(R.id.tv_message_detail);
			ivBgmsg = itemView.findViewById(R.id.iv_bg_msg);
		}
	}

	/**
	 * 点击事件接口
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Both callbacks receive the position captured when the row was bound.
	 */
	public interface OnItemClickListener {
		void onItemClick(List<Message_list> messageLists, int position, TextView tvContentDetail, String status);

		void onDeleteClick(int position);
	}
}

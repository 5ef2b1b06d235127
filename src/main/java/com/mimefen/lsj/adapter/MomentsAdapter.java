/*
 * Shows Coming records as moment rows with name, publish description and category text, plus an
 * image that Glide loads from a rewritten URL. Unlike the other adapters it has no add, update or
 * click callbacks, so its rows come only from the list given to the constructor.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.Coming;

import java.util.List;

public class MomentsAdapter extends RecyclerView.Adapter<MomentsAdapter.ViewHolder> {
	private List<Coming> comingList;
	/**
	 * Set from the parent in onCreateViewHolder and passed to Glide.with on every bind.
	 */
	private Context context;

	public MomentsAdapter(List<Coming> comingList) {
		this.comingList = comingList;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		context = parent.getContext();
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xrv_community_moments, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		final Coming coming = comingList.get(position);
		holder.tvName.setText(coming.getNm());
		holder.tvTime.setText(coming.getPubDesc());
		holder.tvTitle.setText(coming.getCat());
		// replaceAll treats "w.h" as a regular expression, so the dot matches any single character
		// and each match becomes "50.80"; a null image string throws NullPointerException.
		Glide.with(context).load(coming.getImg().replaceAll("w.h", "50.80")).crossFade().into(holder.ivMoments);
	}

	@Override
	public int getItemCount() {
		return comingList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView ivHead;
		ImageView ivMoments;
		TextView tvName;
		TextView tvTime;
		TextView tvTitle;

		public ViewHolder(View itemView) {
			super(itemView);
			ivHead = itemView.findViewById(R.id.iv_moments_head);
			ivMoments = itemView.findViewById(R.id.iv_moments);
			tvName = itemView.findViewById(R.id.tv_moments_name);
			tvTime = itemView.findViewById(R.id.tv_moments_time);
			tvTitle = itemView.findViewById(R.id.tv_moments_title);
		}
	}
}

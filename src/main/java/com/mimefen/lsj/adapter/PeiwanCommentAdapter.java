/*
 * Shows the comments on a guide as RecyclerView rows. add appends a page and update replaces the
 * contents, redrawing all rows. Each bind turns the comment time into a relative "…前" label and
 * loads the avatar with Glide, or picks a default icon by gender. It also sets the like count and
 * like state. A tap on an unliked row's like area goes to the registered listener together with
 * the views it should update.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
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
import com.mimefen.lsj.bean.peiwan_comment.Comment_list;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 陪玩评论adapter
 */
public class PeiwanCommentAdapter extends RecyclerView.Adapter<PeiwanCommentAdapter.ViewHolder> {

    /**
     * The caller's list; add and update change it in place.
     */
    private List<Comment_list> commentLists;
    private Context context;
    /**
     * Must be set through setOnItemClickListener before a like can be tapped, since the click
     * calls it unchecked.
     */
    public OnItemClickListener listener;//点击事件

    public PeiwanCommentAdapter(List<Comment_list> commentLists) {
        this.commentLists = commentLists;
    }


    /**
     * 上拉加载接口
     */
    public void add(List<Comment_list> commentLists) {
        this.commentLists.addAll(commentLists);
        notifyDataSetChanged();
    }

    /**
     * 下拉刷新接口
     */
    public void update(List<Comment_list> commentLists) {
        this.commentLists.clear();
        this.commentLists.addAll(commentLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Comment_list list = commentLists.get(position);

        long createTime = Long.parseLong(DateUtils.dataOne(list.getComment_time()));
        // Milliseconds since the comment was posted, assuming DateUtils.dataOne returns a
        // millisecond timestamp as the thresholds below expect.
        long time = System.currentTimeMillis() - createTime;


        // 86400000 ms is one day, and integer division floors, so 50 hours (180000000 ms) shows
        // "2天前".
        if (time > 86400000) {
            int intTime = (int) (time / 86400000);
            String msgtime = String.valueOf(intTime);
            holder.tvTime.setText(msgtime + "天前");

        } else if (time > 3600000) {
            int intTime = (int) (time / 3600000);
            String msgtime = String.valueOf(intTime);
            holder.tvTime.setText(msgtime + "小时前");

        } else if (time < 3600000 && time > 60000) {
            int intTime = (int) (time / 60000);
            String msgtime = String.valueOf(intTime);
            holder.tvTime.setText(msgtime + "分钟前");
        } else {
            holder.tvTime.setText("1分钟前");
        }


        //评论者头像
        if (!TextUtils.isEmpty(list.getAvatar())) {
            Glide.with(context).load(list.getAvatar()).into(holder.ivHead);
        } else {
            // drops a recycled holder's avatar load still under way
            Glide.clear(holder.ivHead);
            // A null gender or "1" gets the male icon; any other value gets the other one.
            if (list.getGender() == null || list.getGender().equals("1")) {
                holder.ivHead.setImageResource(R.mipmap.ic_man);
            } else {
                holder.ivHead.setImageResource(R.mipmap.ic_wowan);
            }
        }

        if (list != null) {
            holder.tvName.setText(list.getNickname());//评论者昵称
            holder.tvContent.setText(list.getComment_content());//评论内容
        }

        //点赞数
        holder.tvDianzan.setText(String.valueOf(list.getComment_like_num()));


        //是否点赞
        if (list.getIs_good().equals("0")) {
            //未点赞
            holder.llDianzan.setClickable(true);
            // is_good "0" means this user has not liked the comment, so the like area is enabled
            // with the hollow icon.
            holder.ivDianzan.setImageResource(R.mipmap.ic_dianzan);
            //点赞
            holder.llDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Passes the icon, the count view and the layout so the listener can show the
                  // new like without a full rebind.
                  listener.onItemClick(position,holder.ivDianzan,holder.tvDianzan,holder.llDianzan);
                }
            });
        } else {
            //已点赞
            holder.llDianzan.setClickable(false);
            // Already liked: the area is made unclickable and gets the filled icon.
            holder.ivDianzan.setImageResource(R.mipmap.ic_dianzan_ed);

        }
    }

    @Override
    public int getItemCount() {
        return commentLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvContent;
        TextView tvTime;
        TextView tvLou;
        ImageView ivHead;
        LinearLayout llReply;
        TextView tvReply;
        LinearLayout llDianzan;
        TextView tvDianzan;
        ImageView ivDianzan;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_comment);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content_comment);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time_comment);
            tvLou = (TextView) itemView.findViewById(R.id.tv_lou);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head_comment);
            llReply = (LinearLayout) itemView.findViewById(R.id.ll_reply_comment);
            tvReply = (TextView) itemView.findViewById(R.id.tv_reply_comment);
            llDianzan = (LinearLayout) itemView.findViewById(R.id.ll_dianzan_comment);
            tvDianzan = (TextView) itemView.findViewById(R.id.tv_dianzan_comment);
            ivDianzan = (ImageView) itemView.findViewById(R.id.iv_dianzan);
        }
    }

    /**
     * Implemented by the screen to send a like for the comment at position and then update the
     * three views it is given.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, ImageView iv, TextView count, LinearLayout ll);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

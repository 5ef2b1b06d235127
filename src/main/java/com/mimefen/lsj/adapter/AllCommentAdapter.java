/*
 * Shows an event's comments with relative age, avatar or a gendered default, name, text and like
 * count. add() appends a page to the held list and refreshes every row. Tapping the like area of a
 * comment not yet liked gives the listener the position, like icon, count text, comment id and
 * container, so it can send the like and update the row.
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
import com.mimefen.lsj.bean.check_game_enter.Comment_list;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 赛事的全部评论（分页追加），可给评论点赞
 */
public class AllCommentAdapter extends RecyclerView.Adapter<AllCommentAdapter.ViewHolder> {

    private List<Comment_list> commentLists;
    private Context context;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int pos, ImageView ivDianz, TextView tvDianz, String comment_id, LinearLayout llDianzan);
    }

    public AllCommentAdapter(List<Comment_list> commentLists) {
        this.commentLists = commentLists;
    }

    /**
     * Appends to the list passed to the constructor, so that list must be modifiable. The full
     * refresh rebinds every visible row.
     */
    public void add(List<Comment_list> commentLists) {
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
        final Comment_list list = commentLists.get(position);
        // 评论时间到现在多久：天、小时、分钟，不足一分钟显示 1分钟前
        long createTime = Long.parseLong(DateUtils.dataOne(list.getCreate_time()));
        // DateUtils.dataOne must give epoch milliseconds as text, because the result is subtracted
        // from currentTimeMillis. For example, 7,500,000 ms is not over 86,400,000 but is over
        // 3,600,000, so the row shows 2小时前. Exactly 86,400,000 ms shows 24小时前. A create time in
        // the future gives a negative difference and shows 1分钟前.
        long time = System.currentTimeMillis() - createTime;
        if (time > 86400000) {
            holder.tvTime.setText(time / 86400000 + "天前");
        } else if (time > 3600000) {
            holder.tvTime.setText(time / 3600000 + "小时前");
        } else if (time > 60000) {
            holder.tvTime.setText(time / 60000 + "分钟前");
        } else {
            holder.tvTime.setText("1分钟前");
        }
        // 没有头像时按性别显示默认头像："1" 或未知为男
        if (!TextUtils.isEmpty(list.getAvatar())) {
            Glide.with(context).load(list.getAvatar()).into(holder.iv);
        } else {
            // drops a recycled holder's avatar load still under way
            Glide.clear(holder.iv);
            if (list.getGender() == null || list.getGender().equals("1")) {
                holder.iv.setImageResource(R.mipmap.ic_man);
            } else {
                holder.iv.setImageResource(R.mipmap.ic_wowan);
            }
        }

        // is_good "0" 未点赞，可以点；否则显示已点赞且不可点
        if (list.getIs_good().equals("0")) {
            // The listener is set afresh on each bind, so its closure holds this row's position
            // and comment id.
            holder.llDianzan.setClickable(true);
            holder.ivDianzan.setImageResource(R.mipmap.ic_dianzan);
            holder.llDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position, holder.ivDianzan, holder.tvDianzan, list.getComment_id(), holder.llDianzan);
                }
            });
        } else {
            // Not clickable keeps a recycled holder's earlier click listener from firing on a row
            // that is already liked.
            holder.llDianzan.setClickable(false);
            holder.ivDianzan.setImageResource(R.mipmap.ic_dianzan_ed);
        }

        holder.tvName.setText(list.getNickname());
        holder.tvContent.setText(list.getComment_content());
        holder.tvDianzan.setText(String.valueOf(list.getComment_like_num()));
    }

    @Override
    public int getItemCount() {
        return commentLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvContent, tvDianzan, tvTime;
        ImageView iv, ivDianzan;
        LinearLayout llDianzan;

        /**
         * Finds each child view once per row, after AutoUtils.autoSize has adjusted the row's
         * dimensions.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_comment);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content_comment);
            iv = (ImageView) itemView.findViewById(R.id.iv_head_comment);
            llDianzan = (LinearLayout) itemView.findViewById(R.id.ll_dianzan_comment);
            tvDianzan = (TextView) itemView.findViewById(R.id.tv_dianzan_comment);
            ivDianzan = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time_comment);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

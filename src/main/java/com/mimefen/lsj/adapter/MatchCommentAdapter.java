/*
 * Shows the comments from check_game_enter data, each with an avatar, a nickname, the content, a
 * like count and a relative age. Entries sit in a held list that add appends to and update
 * replaces, and both redraw every row. A tap on the like area sends the position, the row's like
 * views and the comment id, so the caller can act on that comment and update the row in place. A
 * tap on the avatar asks for a report and passes no data. The listener must be set before the
 * first tap, because the handlers call it without checking for null.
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

public class MatchCommentAdapter extends RecyclerView.Adapter<MatchCommentAdapter.ViewHolder> {

    private List<Comment_list> commentLists;
    private Context context;
    public OnItemClickListener listener;

    /**
     * onItemClick receives the comment id next to the position and the like views; onReportClick
     * carries nothing.
     */
    public interface OnItemClickListener {
        void onItemClick(int p,ImageView iv,TextView tv,String commentId,LinearLayout ll);
        void onReportClick();
    }

    public MatchCommentAdapter(List<Comment_list> commentLists){
        this.commentLists=commentLists;
    }

    public void add(List<Comment_list> commentLists){
        this.commentLists.addAll(commentLists);
        notifyDataSetChanged();
    }

    public void update(List<Comment_list> commentLists){
        this.commentLists.clear();
        this.commentLists.addAll(commentLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Comment_list list=commentLists.get(position);
        // DateUtils.dataOne turns create_time into a numeric string, which is parsed as epoch
        // milliseconds; a non-numeric result makes Long.parseLong throw.
        long createTime=Long.parseLong(DateUtils.dataOne(list.getCreate_time()));
        long time=System.currentTimeMillis()-createTime;
        // The thresholds are 86,400,000 ms per day, 3,600,000 per hour and 60,000 per minute, and
        // division truncates: 200,000,000 ms shows 2天前 and 3,000,000 ms shows 50分钟前.
        if (time>86400000){
            int intTime= (int) (time/86400000);
            String msgtime= String.valueOf(intTime);
            holder.tvTime.setText(msgtime+"天前");
        }else if(time>3600000){
            int intTime= (int) (time/3600000);
            String msgtime= String.valueOf(intTime);
            holder.tvTime.setText(msgtime+"小时前");
        }else if (time<3600000&&time>60000){
            int intTime= (int) (time/60000);
            String msgtime= String.valueOf(intTime);
            holder.tvTime.setText(msgtime+"分钟前");
        }else{
            // Covers ages of one minute or less, including a creation time later than now.
            holder.tvTime.setText("1分钟前");
        }
        if (!TextUtils.isEmpty(list.getAvatar())){
            Glide.with(context).load(list.getAvatar()).into(holder.iv);
        }else{
            // drops a recycled holder's avatar load still under way
            Glide.clear(holder.iv);
            // A null gender gets the male default, the same as "1"; every other value gets the
            // female image.
            if (list.getGender()==null||list.getGender().equals("1")){
                holder.iv.setImageResource(R.mipmap.ic_man);
            }else{
                holder.iv.setImageResource(R.mipmap.ic_wowan);
            }
        }

        // For "0" (not yet liked) the like area is made clickable with a handler for this row;
        // otherwise it is made non-clickable and shows the liked icon, so recycled rows are reset
        // either way.
        if (list.getIs_good().equals("0")){
            holder.llDianzan.setClickable(true);
            holder.ivDianzan.setImageResource(R.mipmap.ic_dianzan);
            holder.llDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment id is read from the entry captured at bind time, so the callback
                    // names the same comment the row shows.
                    listener.onItemClick(position,holder.ivDianzan,holder.tvDianzan,list.getComment_id(),holder.llDianzan);
                }
            });
        }else{
            holder.llDianzan.setClickable(false);
            holder.ivDianzan.setImageResource(R.mipmap.ic_dianzan_ed);
        }

        holder.tvName.setText(list.getNickname());
        holder.tvContent.setText(list.getComment_content());
        // Converting to a String keeps setText from treating the count as a resource id.
        holder.tvDianzan.setText(String.valueOf(list.getComment_like_num()));
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReportClick();
            }
        });

    }

    @Override
    public int getItemCount() {
        return commentLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvContent,tvDianzan,tvTime;
        ImageView iv,ivDianzan;
        LinearLayout llDianzan;


        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvName= (TextView) itemView.findViewById(R.id.tv_name_comment);
            tvContent= (TextView) itemView.findViewById(R.id.tv_content_comment);
            iv= (ImageView) itemView.findViewById(R.id.iv_head_comment);
            llDianzan= (LinearLayout) itemView.findViewById(R.id.ll_dianzan_comment);
            tvDianzan= (TextView) itemView.findViewById(R.id.tv_dianzan_comment);
            ivDianzan= (ImageView) itemView.findViewById(R.id.iv_dianzan);
            tvTime= (TextView) itemView.findViewById(R.id.tv_time_comment);
        }
    }
    /**
     * Replaces any earlier listener; only the most recent one gets callbacks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

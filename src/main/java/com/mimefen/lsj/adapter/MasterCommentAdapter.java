/*
 * Shows comments on a master with an avatar, a nickname, the content, a like count and a relative
 * age such as "3小时前". Rows come from a held list that add appends to and update replaces, and both
 * redraw every row. Taps go to an OnItemClickListener. The like area passes its position and its
 * views so the caller can change that row in place, and the avatar triggers a report callback.
 * setOnItemClickListener must be called before the user taps, because the click handlers call the
 * listener without checking for null.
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
import com.mimefen.lsj.bean.master_detail.Comment_list;
import com.mimefen.lsj.utils.DateUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MasterCommentAdapter extends RecyclerView.Adapter<MasterCommentAdapter.ViewHolder> {

    private List<Comment_list> commentLists;
    private Context context;
    public OnItemClickListener listener;

    /**
     * onItemClick receives the row position together with the like icon, the like count text and
     * the like area, so the caller can update that row directly; onReportClick carries no row
     * data.
     */
    public interface OnItemClickListener {
        void onItemClick(int p,ImageView iv,TextView tv,LinearLayout ll);
        void onReportClick();
    }

    public MasterCommentAdapter(List<Comment_list> commentLists){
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
        // DateUtils.dataOne turns the comment time into a numeric string, which is read as epoch
        // milliseconds; if the result is not a whole number, Long.parseLong throws.
        long createTime=Long.parseLong(DateUtils.dataOne(list.getComment_time()));
        long time=System.currentTimeMillis()-createTime;
        // Picks the largest unit that fits and truncates by integer division: 90,000,000 ms is
        // over one day (86,400,000), so it shows 1天前; 7,500,000 ms shows 2小时前; 150,000 ms shows
        // 2分钟前.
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
            // Reached when the age is at most one minute, which includes a comment time later than
            // now.
            holder.tvTime.setText("1分钟前");
        }
        if (!TextUtils.isEmpty(list.getAvatar())){
            Glide.with(context).load(list.getAvatar()).into(holder.iv);
        }else{
            // drops a recycled holder's avatar load still under way
            Glide.clear(holder.iv);
            // A missing gender falls back to the male default, the same as "1"; any other value
            // gets the female image.
            if (list.getGender()==null||list.getGender().equals("1")){
                holder.iv.setImageResource(R.mipmap.ic_man);
            }else{
                holder.iv.setImageResource(R.mipmap.ic_wowan);
            }
        }

        // "0" marks a comment the user has not liked. Its like area becomes tappable and gets a
        // new handler tied to this position. Otherwise the area is made non-clickable and shows
        // the liked icon. Both branches set clickability, so a recycled row does not keep the
        // previous comment's state.
        if (list.getIs_good().equals("0")){
            holder.llDianzan.setClickable(true);
            holder.ivDianzan.setImageResource(R.mipmap.ic_dianzan);
            holder.llDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position,holder.ivDianzan,holder.tvDianzan,holder.llDianzan);
                }
            });
        }else{
            holder.llDianzan.setClickable(false);
            holder.ivDianzan.setImageResource(R.mipmap.ic_dianzan_ed);
        }

        holder.tvName.setText(list.getNickname());
        holder.tvContent.setText(list.getComment_content());
        // String.valueOf makes sure setText receives text; a plain int would be taken as a
        // resource id.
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
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Lists team rooms in a RecyclerView, showing each room's size, filled slots, name and how long
 * ago it was entered. The list passed to the constructor is kept by reference, and add and update
 * change it in place before redrawing every row. onCreateViewHolder stores the parent's context,
 * which binding and the click handler use later. A row tap stores the room id in
 * AppConstants.room_id and opens RoomActivity with an intent that carries no extras.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.bean.callfree.Room_list;
import com.mimefen.lsj.ui.team.free.RoomActivity;
import com.mimefen.lsj.utils.DateUtils;

import java.util.List;

public class FreeTeamAdapter extends RecyclerView.Adapter<FreeTeamAdapter.ViewHolder> {

    private List<Room_list> roomLists;
    private Context context;

    public FreeTeamAdapter(List<Room_list> room_lists) {
        this.roomLists = room_lists;
    }

    /**
     * Appends to the held list, so the caller's list grows as well, then redraws every row.
     */
    public void add(List<Room_list> room_lists){
        this.roomLists.addAll(room_lists);
        notifyDataSetChanged();
    }
    /**
     * Clears and refills the same list object, so the list given to the constructor keeps matching
     * what is shown.
     */
    public void update(List<Room_list> room_lists){
        this.roomLists.clear();
        this.roomLists.addAll(room_lists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_free_team, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Room_list list = roomLists.get(position);
        // Room type "2" hides slots 3 and 4 and reads 双排; any other value shows all four slots and
        // reads 四排.
        if (list.getRoom_type().equals("2")){
            holder.iv3.setVisibility(View.GONE);
            holder.iv4.setVisibility(View.GONE);
            holder.tvType.setText("双排");
        }else {
            // recycled holders may have hidden these slots
            holder.iv3.setVisibility(View.VISIBLE);
            holder.iv4.setVisibility(View.VISIBLE);
            holder.tvType.setText("四排");
        }
        // Fills the first n slot images for an entry count n from "1" to "4". The other slots, and
        // all of them for other values, show no image, also on a recycled holder.
        holder.iv1.setImageDrawable(null);
        holder.iv2.setImageDrawable(null);
        holder.iv3.setImageDrawable(null);
        holder.iv4.setImageDrawable(null);
        if (list.getEnter_num().equals("1")){
            holder.iv1.setImageResource(R.mipmap.ic_tman);
        }else if (list.getEnter_num().equals("2")){
            holder.iv1.setImageResource(R.mipmap.ic_tman);
            holder.iv2.setImageResource(R.mipmap.ic_twoman);
        }else if (list.getEnter_num().equals("3")){
            holder.iv1.setImageResource(R.mipmap.ic_tman);
            holder.iv2.setImageResource(R.mipmap.ic_twoman);
            holder.iv3.setImageResource(R.mipmap.ic_tman);
        }else if (list.getEnter_num().equals("4")){
            holder.iv1.setImageResource(R.mipmap.ic_tman);
            holder.iv2.setImageResource(R.mipmap.ic_twoman);
            holder.iv3.setImageResource(R.mipmap.ic_tman);
            holder.iv4.setImageResource(R.mipmap.ic_twoman);
        }
        holder.tvRoom.setText("房间："+list.getRoom_name());
        // The elapsed time from the entry time to now picks the largest unit that fits: over a day
        // gives whole days, over an hour whole hours, over a minute whole minutes. For example,
        // 90,000,000 ms is over 86,400,000, so it shows 1天前, and 5,400,000 ms shows 1小时前.
        if (list.getEnter_time() != null){
            holder.tvTime.setVisibility(View.VISIBLE);
            // The value from dataOne is parsed as a long and treated as milliseconds, since it is
            // subtracted from System.currentTimeMillis(). A result that is not a number throws
            // NumberFormatException.
            long createTime = Long.parseLong(DateUtils.dataOne(list.getEnter_time()));
            long time = System.currentTimeMillis() - createTime;
            if (time > (1000*3600*24)) {
                int intTime = (int) (time / (1000*3600*24));
                String msgtime = String.valueOf(intTime);
                holder.tvTime.setText(msgtime + "天前");
            } else if (time > (1000*3600)) {
                int intTime = (int) (time / (1000*3600));
                String msgtime = String.valueOf(intTime);
                holder.tvTime.setText(msgtime + "小时前");
            } else if (time < (1000*3600) && time > (1000*60)) {
                int intTime = (int) (time / (1000*60));
                String msgtime = String.valueOf(intTime);
                holder.tvTime.setText(msgtime + "分钟前");
            }else{
                // Spans of a minute or less end up here, and so do negative spans from an entry
                // time later than now.
                holder.tvTime.setText("1分钟前");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RoomActivity.class);
                // The room id travels through the static, not the intent, and it is set before
                // startActivity.
                AppConstants.room_id = list.getRoom_id();
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return roomLists.size();
    }

    /**
     * Looks up the room image, the four slot images and the three text views once per inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivRoom,iv1,iv2,iv3,iv4;
        TextView tvRoom,tvType,tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivRoom = (ImageView)itemView.findViewById(R.id.iv_room_free);
            iv1 = (ImageView)itemView.findViewById(R.id.iv1_free);
            iv2 = (ImageView)itemView.findViewById(R.id.iv2_free);
            iv3 = (ImageView)itemView.findViewById(R.id.iv3_free);
            iv4 = (ImageView)itemView.findViewById(R.id.iv4_free);
            tvRoom = (TextView)itemView.findViewById(R.id.tv_room_free);
            tvType = (TextView)itemView.findViewById(R.id.tv_type_free);
            tvTime = (TextView)itemView.findViewById(R.id.tv_time_free);


        }
    }
}

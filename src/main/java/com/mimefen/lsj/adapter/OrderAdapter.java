/*
 * Lists the user's orders as RecyclerView rows. add appends a page and update replaces the
 * contents; both change the caller's list and redraw everything. Each row shows the guide type,
 * the price, the hours and the creation month and day. Tapping a row opens OrderDetailActivity
 * with the order id as the "bill_orderid" extra.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.bean.order.Bill_list;
import com.mimefen.lsj.ui.order.OrderDetailActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 订单adapter
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * This is the caller's list, which add and update change in place.
     */
    private List<Bill_list> billLists;
    /**
     * Taken from the parent in onCreateViewHolder and used later by the row click to start the
     * detail activity.
     */
    private Context context;

    public OrderAdapter(List<Bill_list> billLists) {
        this.billLists = billLists;
    }


    /**
     * 上拉加载接口
     */
    public void add(List<Bill_list> billLists) {
        this.billLists.addAll(billLists);
        notifyDataSetChanged();
    }

    /**
     * 下拉刷新接口
     */
    public void update(List<Bill_list> billLists) {
        this.billLists.clear();
        this.billLists.addAll(billLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Bill_list list = billLists.get(position);

        //陪玩类型 1为女神助教
        if (list.getPeiwan_type().equals("1")) {
            // peiwan_type "1" shows the 女神 label; any other value, not only "2", shows the 大神
            // label.
            holder.tvOrder.setText("游戏指导：女神助教");
        } else {
            holder.tvOrder.setText("游戏指导：大神助教");
        }
        holder.tvPrice.setText("￥" + list.getPay_price());
        holder.tvPtime.setText("训练时长：" + list.getPeiwan_hours() + "小时");
        // Characters 5–7 and 8–10 of a "YYYY-MM-DD…" create time are the month and day, so
        // "YYYY-06-01" shows "时间：06月01日".
        holder.tvTime.setText("时间：" + list.getCreate_time().substring(5,7)+"月"
                +list.getCreate_time().substring(8,10)+"日");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The detail screen receives only the order id, under the key "bill_orderid".
                intent.putExtra("bill_orderid", list.getBill_orderid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return billLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrder;
        TextView tvTime;
        TextView tvPtime;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvOrder = (TextView) itemView.findViewById(R.id.tv_order);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time_order);
            tvPtime = (TextView) itemView.findViewById(R.id.tv_ptime_order);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price_order);
        }
    }
}

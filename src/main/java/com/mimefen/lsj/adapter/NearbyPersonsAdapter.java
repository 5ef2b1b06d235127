/*
 * Shows twenty rows of the xrv_nearby_persons layout with no backing data. Binding only wires the
 * add button, which shows a short toast saying a team invitation was sent. The name, content, head
 * and vip views are looked up in each holder but are not set here, so they show whatever the
 * layout defines.
 */
package com.mimefen.lsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.utils.ToastUtils;

/**
 * <p>Description:附近玩家adapter </p>
 */

public class NearbyPersonsAdapter extends RecyclerView.Adapter<NearbyPersonsAdapter.ViewHolder> {

    /**
     * Captured in onCreateViewHolder and used by the button listener to show the toast.
     */
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_nearby_persons,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A new listener is attached on every bind; it reads only the context, not the holder or
        // the position.
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtils.toshort(context,"已发送组队邀请~");
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list always has twenty rows and no method here changes it.
        return 20;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            // Unlike the other adapters in this package, this holder applies no AutoUtils scaling
            // to the row.
            super(itemView);
            tvName = (TextView)itemView.findViewById(R.id.tv_name_nearbypersons);
            tvContent = (TextView)itemView.findViewById(R.id.tv_content_nearbypersons);
            ivHead = (ImageView)itemView.findViewById(R.id.iv_head_nearbypersons);
            ivVip = (ImageView)itemView.findViewById(R.id.iv_vip_nearbypersons);
            btnAdd = (Button)itemView.findViewById(R.id.btn_add_nearbypersons);
        }
        TextView tvName;
        TextView tvContent;
        ImageView ivHead;
        ImageView ivVip;
        Button btnAdd;
    }
}

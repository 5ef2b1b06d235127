/*
 * Shows the members of a room in a RecyclerView, one row per Member_list entry with its avatar and
 * nickname. The list is held by reference, and the context is captured in onCreateViewHolder for
 * the image loads made in onBindViewHolder. Every row after the first hides its info text.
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
import com.mimefen.lsj.bean.enter_room.Member_list;

import java.util.List;

public class TeammateAdapter extends RecyclerView.Adapter<TeammateAdapter.ViewHolder> {
    /**
     * The caller's list, held by reference and not copied; getItemCount and binds read it
     * directly.
     */
    private List<Member_list> memberLists;
    private Context context;
    public TeammateAdapter(List<Member_list> memberLists){
        this.memberLists = memberLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.rv_teammate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Member_list member = memberLists.get(position);
        // Rows at positions greater than 0 hide tvInfo; position 0 leaves it as the layout defines
        // it.
        if(position !=0){
            holder.tvInfo.setVisibility(View.GONE);
        }
        // Glide loads the avatar into ivHead asynchronously with a cross-fade, tied to the
        // lifecycle of the context captured at creation.
        Glide.with(context).load(member.getAvatar()).crossFade().into(holder.ivHead);
        holder.tvName.setText(member.getNickname());
    }

    @Override
    public int getItemCount() {
        return memberLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName,tvInfo;
        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_teammate);
            tvName = itemView.findViewById(R.id.tv_teammate);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }
}

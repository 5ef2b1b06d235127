/*
 * Base for ListView adapters. getView creates a row through the subclass's oncreateViewHolder only
 * when there is no recycled view, and keeps the holder as that view's tag. A recycled view reuses
 * its tag as the holder. Every call then passes the holder, item and position to onBinderItem.
 */
package com.mimefen.lsj.adapter.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器的基类：子类创建并绑定 ViewHolder，行控件由 ViewHolder 复用
 */
public class CommonAbsListView {

    public static abstract class Adapter<T, VH extends CommonAbsListView.ViewHolder> extends BaseAdapter {
        protected Context context;
        private List<T> dataList;
        private LayoutInflater inflater;

        public Adapter(Context context, List<T> dataList) {
            this.context = context;
            this.dataList = dataList;
            inflater = LayoutInflater.from(context);
        }

        /**
         * 换成新的数据；列表可能是定长的（Arrays.asList），所以替换引用而不是改动旧列表
         */
        public void update(List<T> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public T getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are only positions, so they do not stay attached to an item across update().
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            VH holder;
            if (convertView == null) {
                holder = oncreateViewHolder(inflater, parent);
                // The holder's root view becomes the row. The tag must be set here because the
                // recycled path reads the holder back from it.
                convertView = holder.convertView;
                convertView.setTag(holder);
            } else {
                // The tag is an Object, so the cast is unchecked. It holds only because every new
                // row gets its holder set as the tag above.
                holder = (VH) convertView.getTag();
            }
            onBinderItem(holder, getItem(position), position);
            return convertView;
        }

        public abstract VH oncreateViewHolder(LayoutInflater inflater, ViewGroup parent);

        /**
         * Runs on every getView, for new and recycled rows alike, so it must set every field a
         * previous item could have changed.
         */
        public abstract void onBinderItem(VH holder, T item, int position);
    }

    public static class ViewHolder {
        /*行的根控件*/
        final View convertView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }
    }
}

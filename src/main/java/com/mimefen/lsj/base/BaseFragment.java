/*
 * Base fragment. onCreateView inflates the subclass's layout, binds the ButterKnife fields to that
 * view, then calls initData, so bound views are ready in initData. Subclasses supply only the
 * layout id and initData.
 */
package com.mimefen.lsj.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // 绑定ButterKnief
        ButterKnife.bind(this, view);
        //初始化数据，此时控件已绑定
        initData();
        return view;
    }

    /**
     *  布局文件id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}

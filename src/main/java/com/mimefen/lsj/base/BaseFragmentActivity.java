/*
 * Gives FragmentActivity screens the same startup as BaseActivity, minus the offline warning and
 * log line. It sets the subclass layout, binds views, registers with ActivityManager and then
 * calls initData, and the screen is removed again in onDestroy.
 */
package com.mimefen.lsj.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.mimefen.lsj.utils.ActivityManager;
import com.mimefen.lsj.utils.ToastUtils;

public abstract class BaseFragmentActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());

        // 绑定ButterKnief
        ButterKnife.bind(BaseFragmentActivity.this);

        // 添加activity到堆栈
        ActivityManager.getAppManager().addActivity(BaseFragmentActivity.this);
        //初始化数据
        initData();

    }


    @Override
    protected void onPause() {
        // Any pending toast is cancelled when the screen pauses, so it does not stay over the next
        // screen.
        ToastUtils.cancle();
        super.onPause();
    }

    /**
     *	布局文件id
     */
    protected abstract int getContentViewId();
    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onDestroy() {
        ActivityManager.getAppManager().removeActivity(BaseFragmentActivity.this);
        super.onDestroy();
    }
}

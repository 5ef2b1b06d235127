/*
 * Gives AppCompat screens a shared startup. It sets the layout the subclass names, binds views
 * with ButterKnife, registers the screen with ActivityManager, warns when offline and then calls
 * initData, and it unregisters the screen in onDestroy.
 */
package com.mimefen.lsj.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.ButterKnife;

import com.mimefen.lsj.utils.ActivityManager;
import com.mimefen.lsj.utils.NetUtils;
import com.mimefen.lsj.utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in it, and initData
        // runs last so subclasses can use the bound fields.
        setContentView(getContentViewId());

        // 绑定ButterKnief
        ButterKnife.bind(BaseActivity.this);
        Log.d("BaseActivity",getClass().getSimpleName());
        // 添加activity到堆栈
        ActivityManager.getAppManager().addActivity(BaseActivity.this);
        // Only shows a toast, and startup continues without a network.
        if (!NetUtils.isConnected(this)){
            ToastUtils.toshort(this,"当前网络不可用，请检查网络");
        }
        //初始化数据
        initData();
    }


    @Override
    protected void onPause() {
        ToastUtils.cancle();
        super.onPause();
    }


    /**
     *  布局文件id
     */
    protected abstract int getContentViewId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onDestroy() {
        ActivityManager.getAppManager().removeActivity(BaseActivity.this);
        super.onDestroy();
    }
}

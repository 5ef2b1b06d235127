/*
 * Shows a static screen titled in the top bar whose only action is the back icon, which closes it.
 */
package com.mimefen.lsj.ui.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseActivity;

public class LoginUnableActivity extends BaseActivity
{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;

    @Override
    protected int getContentViewId ()
    {
        return R.layout.activity_login_unable;
    }

    @Override
    protected void initData ()
    {
        // The title is set in code because the top bar layout is shared with other screens.
        tvTop.setText( "账号与安全" );
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked ()
    {
        finish();
    }
}

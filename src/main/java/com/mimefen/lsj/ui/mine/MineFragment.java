/*
 * Shows the profile tab: an avatar chosen by the stored gender, the stored nickname, and entries
 * that open other screens. The header is refreshed from user prefs in three places: initData when
 * the view is set up, onResume each time the fragment returns to the foreground, and onSexEvent
 * when LoginSuccessActivity posts a gender choice. EventBus registration starts in onStart and
 * lasts until onDestroy, so events posted while another activity covers this fragment still
 * arrive.
 */
package com.mimefen.lsj.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.SexEvent;
import com.mimefen.lsj.ui.mine.atmatch.AtMatchActivity;
import com.mimefen.lsj.ui.mine.attention.MyAttentionActivity;
import com.mimefen.lsj.ui.mine.match.MyMatchActivity;
import com.mimefen.lsj.utils.UserSpUtils;
import com.mimefen.lsj.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment
{
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.btn_login_mine)
    Button btnLoginMine;
    @BindView(R.id.ll_unlogin)
    RelativeLayout llUnlogin;
    @BindView(R.id.iv_head_mine)
    CircleImageView ivHeadMine;
    @BindView(R.id.tv_name_mine)
    TextView tvNameMine;
    @BindView(R.id.tv_point_mine)
    TextView tvPointMine;
    @BindView(R.id.rl_logined)
    LinearLayout rlLogined;
    @BindView(R.id.tv_all_mine)
    TextView tvAllMine;
    @BindView(R.id.tv_chiji_mine)
    TextView tvChijiMine;
    @BindView(R.id.tv_10_mine)
    TextView tv10Mine;
    @BindView(R.id.tv_kd_mine)
    TextView tvKdMine;
    @BindView(R.id.ll_mymatch)
    LinearLayout llMymatch;
    @BindView(R.id.ll_myattention)
    LinearLayout llMyattention;
    @BindView(R.id.ll_match_attention)
    AutoLinearLayout llMatchAttention;


    @Override
    protected int getLayoutId ()
    {
        return R.layout.fragment_mine;
    }

    /**
     * Runs on the main thread because it touches views. It shows the logged-in panel and hides the
     * login prompt. "man" selects the man avatar and any other value selects the woman avatar. The
     * nickname is reloaded from prefs in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSexEvent (SexEvent sexEvent)
    {
        rlLogined.setVisibility( View.VISIBLE );
        llUnlogin.setVisibility( View.GONE );
        if ( sexEvent.sex.equals( "man" ) )
        {
            ivHeadMine.setImageResource( R.mipmap.ic_man );
            tvNameMine.setText( UserSpUtils.getString( getContext(),"nickname" ));
        }
        else
        {
            ivHeadMine.setImageResource( R.mipmap.ic_wowan );
            tvNameMine.setText( UserSpUtils.getString( getContext(),"nickname" ));
        }
    }

    /**
     * Re-reads prefs whenever the fragment resumes, so edits saved by ModifyInfoActivity appear on
     * return. Here 1 means man and every other value means woman.
     */
    @Override
    public void onResume ()
    {
        super.onResume();
        tvNameMine.setText( UserSpUtils.getString( getContext(),"nickname" ));
        final int sex = UserSpUtils.getInt( getContext(), "gender" );
        if ( sex == 1 )
        {
            ivHeadMine.setImageResource( R.mipmap.ic_man );
        }
        else
        {
            ivHeadMine.setImageResource( R.mipmap.ic_wowan );
        }

    }

    /**
     * Initial header. Here 2 means woman and every other value, including an unset gender, means
     * man.
     */
    @Override
    protected void initData ()
    {
        int sex = UserSpUtils.getInt( getContext(), "gender" );

        if (sex == 2)
        {
            ivHeadMine.setImageResource( R.mipmap.ic_wowan );
            tvNameMine.setText( UserSpUtils.getString( getContext(),"nickname" ));
        }else {
            ivHeadMine.setImageResource( R.mipmap.ic_man );
            tvNameMine.setText( UserSpUtils.getString( getContext(),"nickname" ));
        }


    }

    @Override
    public void onStart ()
    {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if ( !EventBus.getDefault().isRegistered( this ) )
        {
            EventBus.getDefault().register( this );
        }
    }

    @Override
    public void onDestroy ()
    {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the fragment subscribed while it is stopped, so a
        // SexEvent posted from LoginSuccessActivity still reaches it.
        if ( EventBus.getDefault().isRegistered( this ) )
        {
            EventBus.getDefault().unregister( this );
        }
    }


    @OnClick({R.id.btn_login_mine, R.id.iv_setting, R.id.ll_mymatch, R.id.ll_myattention, R.id.ll_match_attention})
    public void onViewClicked (View view)
    {
        // Each clickable view opens exactly one activity. The settings icon leads to
        // ModifyInfoActivity, where the nickname and gender are edited.
        switch (view.getId())
        {
            case R.id.btn_login_mine:
                startActivity( new Intent( getContext(),LoginActivity.class ) );
                break;
            case R.id.iv_setting:
                startActivity( new Intent( getContext(),ModifyInfoActivity.class ) );
                break;
            case R.id.ll_mymatch:
                startActivity( new Intent( getContext(),MyMatchActivity.class ) );
                break;
            case R.id.ll_myattention:
                startActivity( new Intent( getContext(),MyAttentionActivity.class ) );
                break;
            case R.id.ll_match_attention:
                startActivity( new Intent( getContext(),AtMatchActivity.class ) );
                break;
        }
    }


}

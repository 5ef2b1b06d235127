/*
 * Connects MineFragment's annotated fields to the views found under a given root and routes five
 * of them to the fragment's onViewClicked. The constructor must run after the layout is inflated.
 * Each lookup is required, so a missing id or a wrong view type throws at once instead of leaving
 * a null field. unbind() reverses everything and may be called only once: it nulls the fragment's
 * fields and detaches the click listeners it attached.
 */
package com.mimefen.lsj.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;
import com.mimefen.lsj.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class MineFragment_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind(); a null value marks the binding as already released.
     */
    private MineFragment target;

    /**
     * These five fields keep the clickable views so unbind() can detach their listeners after the
     * fragment's own fields are nulled.
     */
    private View view2131558895;
    private View view2131558612;
    private View view2131558905;
    private View view2131558906;
    private View view2131558907;

    @UiThread
    public MineFragment_ViewBinding (final MineFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source. The description string is
        // what the error message names.
        view = Utils.findRequiredView( source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'" );
        // castView checks the found view against the expected class and throws on a mismatch, so a
        // layout change that swaps a view type fails here.
        target.ivSetting = Utils.castView( view, R.id.iv_setting, "field 'ivSetting'", ImageView.class );
        view2131558895 = view;
        // The debouncing listener drops a click that arrives before the previous one's reset has
        // run, so a double tap does not start the same activity twice.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                // Every clickable view forwards to the same method, which tells them apart by view
                // id.
                target.onViewClicked( p0 );
            }
        } );
        view = Utils.findRequiredView( source, R.id.btn_login_mine, "field 'btnLoginMine' and method 'onViewClicked'" );
        target.btnLoginMine = Utils.castView( view, R.id.btn_login_mine, "field 'btnLoginMine'", Button.class );
        view2131558612 = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onViewClicked( p0 );
            }
        } );
        // Views without click handling use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.llUnlogin = Utils.findRequiredViewAsType( source, R.id.ll_unlogin, "field 'llUnlogin'", RelativeLayout.class );
        target.ivHeadMine = Utils.findRequiredViewAsType( source, R.id.iv_head_mine, "field 'ivHeadMine'", CircleImageView.class );
        target.tvNameMine = Utils.findRequiredViewAsType( source, R.id.tv_name_mine, "field 'tvNameMine'", TextView.class );
        target.tvPointMine = Utils.findRequiredViewAsType( source, R.id.tv_point_mine, "field 'tvPointMine'", TextView.class );
        target.rlLogined = Utils.findRequiredViewAsType( source, R.id.rl_logined, "field 'rlLogined'", LinearLayout.class );
        target.tvAllMine = Utils.findRequiredViewAsType( source, R.id.tv_all_mine, "field 'tvAllMine'", TextView.class );
        target.tvChijiMine = Utils.findRequiredViewAsType( source, R.id.tv_chiji_mine, "field 'tvChijiMine'", TextView.class );
        target.tv10Mine = Utils.findRequiredViewAsType( source, R.id.tv_10_mine, "field 'tv10Mine'", TextView.class );
        target.tvKdMine = Utils.findRequiredViewAsType( source, R.id.tv_kd_mine, "field 'tvKdMine'", TextView.class );
        view = Utils.findRequiredView( source, R.id.ll_mymatch, "field 'llMymatch' and method 'onViewClicked'" );
        target.llMymatch = Utils.castView( view, R.id.ll_mymatch, "field 'llMymatch'", LinearLayout.class );
        view2131558905 = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onViewClicked( p0 );
            }
        } );
        view = Utils.findRequiredView( source, R.id.ll_myattention, "field 'llMyattention' and method 'onViewClicked'" );
        target.llMyattention = Utils.castView( view, R.id.ll_myattention, "field 'llMyattention'", LinearLayout.class );
        view2131558906 = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onViewClicked( p0 );
            }
        } );
        view = Utils.findRequiredView( source, R.id.ll_match_attention, "field 'llMatchAttention' and method 'onViewClicked'" );
        target.llMatchAttention = Utils.castView( view, R.id.ll_match_attention, "field 'llMatchAttention'", AutoLinearLayout.class );
        view2131558907 = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick (View p0)
            {
                target.onViewClicked( p0 );
            }
        } );
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        MineFragment target = this.target;
        // A second unbind() fails loudly instead of hitting nulled references.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        target.ivSetting = null;
        target.btnLoginMine = null;
        target.llUnlogin = null;
        target.ivHeadMine = null;
        target.tvNameMine = null;
        target.tvPointMine = null;
        target.rlLogined = null;
        target.tvAllMine = null;
        target.tvChijiMine = null;
        target.tv10Mine = null;
        target.tvKdMine = null;
        target.llMymatch = null;
        target.llMyattention = null;
        target.llMatchAttention = null;

        // Removing the listeners drops the anonymous listeners' references to the fragment, so
        // views that outlive the fragment do not keep it reachable.
        view2131558895.setOnClickListener( null );
        view2131558895 = null;
        view2131558612.setOnClickListener( null );
        view2131558612 = null;
        view2131558905.setOnClickListener( null );
        view2131558905 = null;
        view2131558906.setOnClickListener( null );
        view2131558906 = null;
        view2131558907.setOnClickListener( null );
        view2131558907 = null;
    }
}

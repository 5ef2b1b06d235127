package com.mimefen.lsj.ui.mine.atmatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds AtMatchActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class AtMatchActivity_ViewBinding implements Unbinder {
  private AtMatchActivity target;

  private View view_iv_back;

  private View view_ll_online_match;

  private View view_ll_nearby_match;

  @UiThread
  public AtMatchActivity_ViewBinding(AtMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtMatchActivity_ViewBinding(final AtMatchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvOnlineMatch = Utils.findRequiredViewAsType(source, R.id.tv_online_match, "field 'tvOnlineMatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_online_match, "field 'llOnlineMatch' and method 'onViewClicked'");
    target.llOnlineMatch = Utils.castView(view, R.id.ll_online_match, "field 'llOnlineMatch'", LinearLayout.class);
    view_ll_online_match = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNearbyMatch = Utils.findRequiredViewAsType(source, R.id.tv_nearby_match, "field 'tvNearbyMatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nearby_match, "field 'llNearbyMatch' and method 'onViewClicked'");
    target.llNearbyMatch = Utils.castView(view, R.id.ll_nearby_match, "field 'llNearbyMatch'", LinearLayout.class);
    view_ll_nearby_match = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewOnlineMatch = Utils.findRequiredView(source, R.id.view_online_match, "field 'viewOnlineMatch'");
    target.viewNearbyMatch = Utils.findRequiredView(source, R.id.view_nearby_match, "field 'viewNearbyMatch'");
    target.vpMymatch = Utils.findRequiredViewAsType(source, R.id.vp_mymatch, "field 'vpMymatch'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtMatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.tvOnlineMatch = null;
    target.llOnlineMatch = null;
    target.tvNearbyMatch = null;
    target.llNearbyMatch = null;
    target.viewOnlineMatch = null;
    target.viewNearbyMatch = null;
    target.vpMymatch = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_online_match.setOnClickListener(null);
    view_ll_online_match = null;
    view_ll_nearby_match.setOnClickListener(null);
    view_ll_nearby_match = null;
  }
}

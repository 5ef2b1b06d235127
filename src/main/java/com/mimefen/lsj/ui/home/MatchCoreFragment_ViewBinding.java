package com.mimefen.lsj.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mimefen.lsj.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds MatchCoreFragment's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class MatchCoreFragment_ViewBinding implements Unbinder {
  private MatchCoreFragment target;

  private View view_ll_location;

  private View view_ll_signup;

  private View view_ll_nearby;

  private View view_tv_online_match;

  private View view_tv_bar_match;

  private View view_tv_ing_more;

  private View view_tv_history_more;

  private View view_ll_bar;

  @UiThread
  public MatchCoreFragment_ViewBinding(final MatchCoreFragment target, View source) {
    this.target = target;

    View view;
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", AutoLinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", AutoLinearLayout.class);
    view_ll_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signup, "field 'llSignup' and method 'onViewClicked'");
    target.llSignup = Utils.castView(view, R.id.ll_signup, "field 'llSignup'", AutoLinearLayout.class);
    view_ll_signup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby, "field 'llNearby' and method 'onViewClicked'");
    target.llNearby = Utils.castView(view, R.id.ll_nearby, "field 'llNearby'", AutoLinearLayout.class);
    view_ll_nearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_match, "field 'tvOnlineMatch' and method 'onViewClicked'");
    target.tvOnlineMatch = Utils.castView(view, R.id.tv_online_match, "field 'tvOnlineMatch'", RelativeLayout.class);
    view_tv_online_match = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar_match, "field 'tvBarMatch' and method 'onViewClicked'");
    target.tvBarMatch = Utils.castView(view, R.id.tv_bar_match, "field 'tvBarMatch'", RelativeLayout.class);
    view_tv_bar_match = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ing_more, "field 'tvIngMore' and method 'onViewClicked'");
    target.tvIngMore = Utils.castView(view, R.id.tv_ing_more, "field 'tvIngMore'", TextView.class);
    view_tv_ing_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvIngHome = Utils.findRequiredViewAsType(source, R.id.rv_ing_home, "field 'rvIngHome'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.rvHistoryHome = Utils.findRequiredViewAsType(source, R.id.rv_history_home, "field 'rvHistoryHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_history_more, "field 'tvHistoryMore' and method 'onViewClicked'");
    target.tvHistoryMore = Utils.castView(view, R.id.tv_history_more, "field 'tvHistoryMore'", TextView.class);
    view_tv_history_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bar, "field 'llBar' and method 'onViewClicked'");
    target.llBar = Utils.castView(view, R.id.ll_bar, "field 'llBar'", AutoLinearLayout.class);
    view_ll_bar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchCoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.llHistory = null;
    target.banner = null;
    target.llLocation = null;
    target.llSignup = null;
    target.llNearby = null;
    target.tvOnlineMatch = null;
    target.tvBarMatch = null;
    target.llIng = null;
    target.tvIngMore = null;
    target.rvIngHome = null;
    target.scrollview = null;
    target.rvHistoryHome = null;
    target.tvHistoryMore = null;
    target.llBar = null;

    view_ll_location.setOnClickListener(null);
    view_ll_location = null;
    view_ll_signup.setOnClickListener(null);
    view_ll_signup = null;
    view_ll_nearby.setOnClickListener(null);
    view_ll_nearby = null;
    view_tv_online_match.setOnClickListener(null);
    view_tv_online_match = null;
    view_tv_bar_match.setOnClickListener(null);
    view_tv_bar_match = null;
    view_tv_ing_more.setOnClickListener(null);
    view_tv_ing_more = null;
    view_tv_history_more.setOnClickListener(null);
    view_tv_history_more = null;
    view_ll_bar.setOnClickListener(null);
    view_ll_bar = null;
  }
}

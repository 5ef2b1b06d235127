/*
 * Binds MatchCoreFragment's views from the root view passed in: the location text, history and
 * in-progress sections, banner, two RecyclerViews and the ScrollView are only stored, while eight
 * views (location, signup, nearby, online match, bar match, the two more links and the bar entry)
 * get debounced listeners into onViewClicked with the clicked view. Its only constructor takes
 * that root, so the fragment must pass its own inflated view. unbind runs once, nulling all
 * fifteen fields and detaching the eight listeners.
 */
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
  /**
   * Non-null between construction and the first unbind, which uses a null here to reject a repeat
   * call.
   */
  private MatchCoreFragment target;

  /**
   * This and the seven view fields below keep each clickable view so unbind can remove its
   * listener.
   */
  private View view2131558908;

  private View view2131559061;

  private View view2131559062;

  private View view2131558879;

  private View view2131559063;

  private View view2131559065;

  private View view2131559068;

  private View view2131558871;

  @UiThread
  public MatchCoreFragment_ViewBinding(final MatchCoreFragment target, View source) {
    this.target = target;

    View view;
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", AutoLinearLayout.class);
    // banner is the library ConvenientBanner type, so the layout must declare that class at this
    // id or the cast check throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", AutoLinearLayout.class);
    view2131558908 = view;
    // Debouncing drops taps that arrive before its posted re-enable runs, across all these
    // listeners, so rapid taps on two entries trigger one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the clicked view, so onViewClicked can only distinguish them by
        // that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signup, "field 'llSignup' and method 'onViewClicked'");
    target.llSignup = Utils.castView(view, R.id.ll_signup, "field 'llSignup'", AutoLinearLayout.class);
    view2131559061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby, "field 'llNearby' and method 'onViewClicked'");
    target.llNearby = Utils.castView(view, R.id.ll_nearby, "field 'llNearby'", AutoLinearLayout.class);
    view2131559062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_match, "field 'tvOnlineMatch' and method 'onViewClicked'");
    // The cast requires the view at tv_online_match to be a RelativeLayout, as for tv_bar_match
    // below.
    target.tvOnlineMatch = Utils.castView(view, R.id.tv_online_match, "field 'tvOnlineMatch'", RelativeLayout.class);
    view2131558879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bar_match, "field 'tvBarMatch' and method 'onViewClicked'");
    target.tvBarMatch = Utils.castView(view, R.id.tv_bar_match, "field 'tvBarMatch'", RelativeLayout.class);
    view2131559063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ing_more, "field 'tvIngMore' and method 'onViewClicked'");
    target.tvIngMore = Utils.castView(view, R.id.tv_ing_more, "field 'tvIngMore'", TextView.class);
    view2131559065 = view;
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
    view2131559068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bar, "field 'llBar' and method 'onViewClicked'");
    target.llBar = Utils.castView(view, R.id.ll_bar, "field 'llBar'", AutoLinearLayout.class);
    view2131558871 = view;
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
    // target is read into a local and nulled before the fields are cleared, so a second call
    // throws instead of clearing twice.
    MatchCoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the fragment from holding its old views once unbound.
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

    // Removing the eight listeners releases the anonymous classes that captured target, leaving
    // the views with no reference to the fragment.
    view2131558908.setOnClickListener(null);
    view2131558908 = null;
    view2131559061.setOnClickListener(null);
    view2131559061 = null;
    view2131559062.setOnClickListener(null);
    view2131559062 = null;
    view2131558879.setOnClickListener(null);
    view2131558879 = null;
    view2131559063.setOnClickListener(null);
    view2131559063 = null;
    view2131559065.setOnClickListener(null);
    view2131559065 = null;
    view2131559068.setOnClickListener(null);
    view2131559068 = null;
    view2131558871.setOnClickListener(null);
    view2131558871 = null;
  }
}

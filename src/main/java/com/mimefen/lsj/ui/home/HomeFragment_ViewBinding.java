/*
 * Butter Knife binding for HomeFragment. The constructor finds each bound view by id in source,
 * casts it to its field type and assigns it to the fragment. The four clickable rows get a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind may run only once; it nulls the
 * fragment's view fields and removes the row listeners.
 */
package com.mimefen.lsj.ui.home;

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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which doubles as the marker that the bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * This and the next three fields keep the clickable rows so unbind can detach their listeners.
   */
  private View view2131558859;

  private View view2131558861;

  private View view2131558864;

  private View view2131558690;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error.
    target.viewMatch = Utils.findRequiredView(source, R.id.view_match, "field 'viewMatch'");
    view = Utils.findRequiredView(source, R.id.ll_match_core, "field 'llMatchCore' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and reports the field on a mismatch.
    target.llMatchCore = Utils.castView(view, R.id.ll_match_core, "field 'llMatchCore'", LinearLayout.class);
    view2131558859 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one tap
    // makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewCommunity = Utils.findRequiredView(source, R.id.view_community, "field 'viewCommunity'");
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onViewClicked'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    view2131558861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTeach = Utils.findRequiredView(source, R.id.view_teach, "field 'viewTeach'");
    view = Utils.findRequiredView(source, R.id.ll_teach, "field 'llTeach' and method 'onViewClicked'");
    target.llTeach = Utils.castView(view, R.id.ll_teach, "field 'llTeach'", LinearLayout.class);
    view2131558864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; these views are bound without any
    // click handler.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131558690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabDividerLine = Utils.findRequiredView(source, R.id.tab_divider_line, "field 'tabDividerLine'");
    target.tvMatchCore = Utils.findRequiredViewAsType(source, R.id.tv_match_core, "field 'tvMatchCore'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.tvTeach = Utils.findRequiredViewAsType(source, R.id.tv_teach, "field 'tvTeach'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here rather than silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment must not touch these fields until it is bound again.
    target.viewMatch = null;
    target.llMatchCore = null;
    target.viewCommunity = null;
    target.llCommunity = null;
    target.viewTeach = null;
    target.llTeach = null;
    target.vpHome = null;
    target.tvLocation = null;
    target.ivLocation = null;
    target.llLocation = null;
    target.tabDividerLine = null;
    target.tvMatchCore = null;
    target.tvCommunity = null;
    target.tvTeach = null;

    // Clearing each listener drops the row's reference to the fragment before the view field
    // itself is released.
    view2131558859.setOnClickListener(null);
    view2131558859 = null;
    view2131558861.setOnClickListener(null);
    view2131558861 = null;
    view2131558864.setOnClickListener(null);
    view2131558864 = null;
    view2131558690.setOnClickListener(null);
    view2131558690 = null;
  }
}

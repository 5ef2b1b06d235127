/*
 * ButterKnife binding for SquareFragment: the constructor finds the tab layout and the pager in
 * the inflated view and assigns them to the fragment's fields, throwing when either is missing or
 * of the wrong type. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.mimefen.lsj.ui.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  @UiThread
  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    target.tabLayoutCommunity = Utils.findRequiredViewAsType(source, R.id.tabLayout_community, "field 'tabLayoutCommunity'", TabLayout.class);
    target.vpCommunity = Utils.findRequiredViewAsType(source, R.id.vp_community, "field 'vpCommunity'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutCommunity = null;
    target.vpCommunity = null;
  }
}

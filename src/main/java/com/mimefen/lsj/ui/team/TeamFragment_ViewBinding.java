/*
 * Binds TeamFragment's annotated fields to views found under a source view and sends clicks on the
 * two tab containers to its onViewClicked. unbind reverses this by clearing the fields and the
 * listeners, and a second unbind throws.
 */
package com.mimefen.lsj.ui.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  /**
   * The two click views are held so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View llBeautyView;
  private View llMasterView;

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes this throw, and the quoted field name appears in that
    // error.
    target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvBeauty'", TextView.class);
    target.viewBeauty = Utils.findRequiredView(source, R.id.view_beauty, "field 'viewBeauty'");
    view = Utils.findRequiredView(source, R.id.ll_beauty, "field 'llBeauty' and method 'onViewClicked'");
    target.llBeauty = Utils.castView(view, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
    llBeautyView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap does not trigger
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.viewMaster = Utils.findRequiredView(source, R.id.view_master, "field 'viewMaster'");
    view = Utils.findRequiredView(source, R.id.ll_master, "field 'llMaster' and method 'onViewClicked'");
    target.llMaster = Utils.castView(view, R.id.ll_master, "field 'llMaster'", LinearLayout.class);
    llMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpTeam = Utils.findRequiredViewAsType(source, R.id.vp_team, "field 'vpTeam'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragment target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to views that are being torn down.
    target.tvBeauty = null;
    target.viewBeauty = null;
    target.llBeauty = null;
    target.tvMaster = null;
    target.viewMaster = null;
    target.llMaster = null;
    target.vpTeam = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment.
    llBeautyView.setOnClickListener(null);
    llBeautyView = null;
    llMasterView.setOnClickListener(null);
    llMasterView = null;
  }
}

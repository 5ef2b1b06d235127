/*
 * Binds a MasterFragment's views inside the root view the fragment supplies. ivNearMaster,
 * ivFarMaster and ivTeamMaster are only looked up, while tvNearMaster, tvFarMaster, tvTeamMaster
 * and tvCallMaster each forward clicks to onViewClicked with the clicked view. The four clicked
 * views are remembered here, so unbind, which may run only once, can detach their listeners after
 * nulling the seven fragment fields.
 */
package com.mimefen.lsj.ui.team.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds MasterFragment's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class MasterFragment_ViewBinding implements Unbinder {
  private MasterFragment target;

  /**
   * There is one field per listener this binder set; unbind needs them because it clears the
   * fragment's references first.
   */
  private View view2131559114;

  private View view2131559116;

  private View view2131559118;

  private View view2131559120;

  @UiThread
  public MasterFragment_ViewBinding(final MasterFragment target, View source) {
    this.target = target;

    View view;
    // The images are bound between the clickable text views; this order only decides which missing
    // id is reported first.
    target.ivNearMaster = Utils.findRequiredViewAsType(source, R.id.iv_near_master, "field 'ivNearMaster'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_near_master, "field 'tvNearMaster' and method 'onViewClicked'");
    target.tvNearMaster = Utils.castView(view, R.id.tv_near_master, "field 'tvNearMaster'", TextView.class);
    view2131559114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, so it has to switch on p0's id; the
        // debouncing base class swallows rapid repeat clicks.
        target.onViewClicked(p0);
      }
    });
    target.ivFarMaster = Utils.findRequiredViewAsType(source, R.id.iv_far_master, "field 'ivFarMaster'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_far_master, "field 'tvFarMaster' and method 'onViewClicked'");
    target.tvFarMaster = Utils.castView(view, R.id.tv_far_master, "field 'tvFarMaster'", TextView.class);
    view2131559116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTeamMaster = Utils.findRequiredViewAsType(source, R.id.iv_team_master, "field 'ivTeamMaster'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_team_master, "field 'tvTeamMaster' and method 'onViewClicked'");
    target.tvTeamMaster = Utils.castView(view, R.id.tv_team_master, "field 'tvTeamMaster'", TextView.class);
    view2131559118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_master, "field 'tvCallMaster' and method 'onViewClicked'");
    target.tvCallMaster = Utils.castView(view, R.id.tv_call_master, "field 'tvCallMaster'", TextView.class);
    view2131559120 = view;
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
    MasterFragment target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNearMaster = null;
    target.tvNearMaster = null;
    target.ivFarMaster = null;
    target.tvFarMaster = null;
    target.ivTeamMaster = null;
    target.tvTeamMaster = null;
    target.tvCallMaster = null;

    // Each listener captures the fragment, so detaching them removes the views' path back to it.
    view2131559114.setOnClickListener(null);
    view2131559114 = null;
    view2131559116.setOnClickListener(null);
    view2131559116 = null;
    view2131559118.setOnClickListener(null);
    view2131559118 = null;
    view2131559120.setOnClickListener(null);
    view2131559120 = null;
  }
}

/*
 * Looks up MainActivity's bottom tab icons, labels and containers, the home tab, and the rlCue
 * layout with its tvCue text by id, storing each in the activity's fields, then gives each of the
 * five tab containers a debounced listener that passes the clicked view to onViewClicked. The
 * one-argument constructor searches the window's decor view; unbind clears all seventeen fields
 * and detaches those five listeners, and may run only once.
 */
package com.mimefen.lsj.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds MainActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here is how unbind detects a
   * second call.
   */
  private MainActivity target;

  /**
   * This and the four view fields below hold the clickable containers so unbind can remove their
   * listeners.
   */
  private View view2131558840;

  private View view2131558845;

  private View view2131558851;

  private View view2131558854;

  private View view2131558848;

  /**
   * Searches the decor view, so it must run after the activity's content view is set, or the
   * required lookups throw IllegalStateException.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired call throws IllegalStateException, naming the field in its message, if
   * the id is missing or the view has another type, so a layout change surfaces here.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivBottomMessage = Utils.findRequiredViewAsType(source, R.id.iv_bottom_message, "field 'ivBottomMessage'", ImageView.class);
    target.tvBottomMessage = Utils.findRequiredViewAsType(source, R.id.tv_bottom_message, "field 'tvBottomMessage'", TextView.class);
    target.ivBottomTeam = Utils.findRequiredViewAsType(source, R.id.iv_bottom_team, "field 'ivBottomTeam'", ImageView.class);
    target.tvBottomTeam = Utils.findRequiredViewAsType(source, R.id.tv_bottom_team, "field 'tvBottomTeam'", TextView.class);
    target.ivBottomOrder = Utils.findRequiredViewAsType(source, R.id.iv_bottom_order, "field 'ivBottomOrder'", ImageView.class);
    target.tvBottomOrder = Utils.findRequiredViewAsType(source, R.id.tv_bottom_order, "field 'tvBottomOrder'", TextView.class);
    target.ivBottomMine = Utils.findRequiredViewAsType(source, R.id.iv_bottom_mine, "field 'ivBottomMine'", ImageView.class);
    target.tvBottomMine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_mine, "field 'tvBottomMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_message, "field 'llBottomMessage' and method 'onViewClicked'");
    target.llBottomMessage = Utils.castView(view, R.id.ll_bottom_message, "field 'llBottomMessage'", LinearLayout.class);
    view2131558840 = view;
    // DebouncingOnClickListener drops clicks that arrive, on any of its listeners, before its
    // posted re-enable runs, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view is the only way a single onViewClicked can know which of the
        // five containers was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_team, "field 'llBottomTeam' and method 'onViewClicked'");
    target.llBottomTeam = Utils.castView(view, R.id.ll_bottom_team, "field 'llBottomTeam'", LinearLayout.class);
    view2131558845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_order, "field 'llBottomOrder' and method 'onViewClicked'");
    target.llBottomOrder = Utils.castView(view, R.id.ll_bottom_order, "field 'llBottomOrder'", LinearLayout.class);
    view2131558851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_mine, "field 'llBottomMine' and method 'onViewClicked'");
    target.llBottomMine = Utils.castView(view, R.id.ll_bottom_mine, "field 'llBottomMine'", LinearLayout.class);
    view2131558854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    view2131558848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlCue and tvCue get no listener, so unbind only nulls them.
    target.rlCue = Utils.findRequiredViewAsType(source, R.id.rl_cue, "field 'rlCue'", RelativeLayout.class);
    target.tvCue = Utils.findRequiredViewAsType(source, R.id.tv_cue, "field 'tvCue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local first so the field can be nulled before the views are released; a
    // second call finds null and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.ivBottomMessage = null;
    target.tvBottomMessage = null;
    target.ivBottomTeam = null;
    target.tvBottomTeam = null;
    target.ivBottomOrder = null;
    target.tvBottomOrder = null;
    target.ivBottomMine = null;
    target.tvBottomMine = null;
    target.llBottomMessage = null;
    target.llBottomTeam = null;
    target.llBottomOrder = null;
    target.llBottomMine = null;
    target.ivHome = null;
    target.tvHome = null;
    target.llHome = null;
    target.rlCue = null;
    target.tvCue = null;

    // Detaching the listeners drops the anonymous listeners, which captured target, so the views
    // no longer reference the activity.
    view2131558840.setOnClickListener(null);
    view2131558840 = null;
    view2131558845.setOnClickListener(null);
    view2131558845 = null;
    view2131558851.setOnClickListener(null);
    view2131558851 = null;
    view2131558854.setOnClickListener(null);
    view2131558854 = null;
    view2131558848.setOnClickListener(null);
    view2131558848 = null;
  }
}

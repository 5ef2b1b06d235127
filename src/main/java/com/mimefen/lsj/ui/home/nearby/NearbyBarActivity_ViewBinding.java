/*
 * Wires NearbyBarActivity to its layout: ten views are found by id and stored in the activity's
 * fields. Four of them (back, location, matches and VIPs rows) get debounced click listeners that
 * all call onViewClicked with the tapped view, so the activity tells them apart by that view. Each
 * required lookup throws if the id is absent or the view has another type, which stops binding
 * part way with earlier fields already set. unbind reverses it once, clearing the fields and the
 * four listeners.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds NearbyBarActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class NearbyBarActivity_ViewBinding implements Unbinder {
  private NearbyBarActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener. The
   * listener's anonymous class holds the activity, so a view left with it keeps the activity
   * reachable.
   */
  private View view2131558591;

  private View view2131558910;

  private View view2131558912;

  private View view2131558908;

  @UiThread
  public NearbyBarActivity_ViewBinding(NearbyBarActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyBarActivity_ViewBinding(final NearbyBarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After any tap,
    // further taps on any of these four views are ignored until the main looper runs the step that
    // re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.xrvNearbyBar = Utils.findRequiredViewAsType(source, R.id.xrv_nearby_bar, "field 'xrvNearbyBar'", XRecyclerView.class);
    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", ViewStub.class);
    // findRequiredView fetches the raw view first so the same object can be cast into llMatchs and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_matchs, "field 'llMatchs' and method 'onViewClicked'");
    target.llMatchs = Utils.castView(view, R.id.ll_matchs, "field 'llMatchs'", AutoLinearLayout.class);
    view2131558910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vips, "field 'llVips' and method 'onViewClicked'");
    target.llVips = Utils.castView(view, R.id.ll_vips, "field 'llVips'", AutoLinearLayout.class);
    view2131558912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMatchs = Utils.findRequiredViewAsType(source, R.id.iv_matchs, "field 'ivMatchs'", ImageView.class);
    target.ivVips = Utils.findRequiredViewAsType(source, R.id.iv_vips, "field 'ivVips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", AutoLinearLayout.class);
    view2131558908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyBarActivity target = this.target;
    // A second call finds target null here and throws, because the first call clears it before
    // nulling anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.xrvNearbyBar = null;
    target.vsNodata = null;
    target.llMatchs = null;
    target.llVips = null;
    target.ivMatchs = null;
    target.ivVips = null;
    target.llLocation = null;
    target.tvLocation = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558910.setOnClickListener(null);
    view2131558910 = null;
    view2131558912.setOnClickListener(null);
    view2131558912 = null;
    view2131558908.setOnClickListener(null);
    view2131558908 = null;
  }
}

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

  private View view_iv_back;

  private View view_ll_matchs;

  private View view_ll_vips;

  private View view_ll_location;

  @UiThread
  public NearbyBarActivity_ViewBinding(NearbyBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyBarActivity_ViewBinding(final NearbyBarActivity target, View source) {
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
    target.xrvNearbyBar = Utils.findRequiredViewAsType(source, R.id.xrv_nearby_bar, "field 'xrvNearbyBar'", XRecyclerView.class);
    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.ll_matchs, "field 'llMatchs' and method 'onViewClicked'");
    target.llMatchs = Utils.castView(view, R.id.ll_matchs, "field 'llMatchs'", AutoLinearLayout.class);
    view_ll_matchs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vips, "field 'llVips' and method 'onViewClicked'");
    target.llVips = Utils.castView(view, R.id.ll_vips, "field 'llVips'", AutoLinearLayout.class);
    view_ll_vips = view;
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
    view_ll_location = view;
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

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_ll_matchs.setOnClickListener(null);
    view_ll_matchs = null;
    view_ll_vips.setOnClickListener(null);
    view_ll_vips = null;
    view_ll_location.setOnClickListener(null);
    view_ll_location = null;
  }
}

/*
 * Finds the XRecyclerView xrvOrder and the vsNodata ViewStub inside a fragment's inflated view and
 * stores them on the fragment; unbind later drops those references. The fragment must pass its own
 * root view, because no constructor here searches a window.
 */
package com.mimefen.lsj.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;

/**
 * Binds OrderFragment's views by id. unbind clears them.
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.xrvOrder = Utils.findRequiredViewAsType(source, R.id.xrv_order, "field 'xrvOrder'", XRecyclerView.class);
    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvOrder = null;
    target.vsNodata = null;
  }
}

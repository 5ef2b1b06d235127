/*
 * Binds OnlineAtFragment's two view fields to views found by id under the source view, and clears
 * them in unbind. Utils.findRequiredViewAsType throws when a view with that id is missing or has
 * another type.
 */
package com.mimefen.lsj.ui.mine.atmatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;

public class OnlineAtFragment_ViewBinding implements Unbinder {
  private OnlineAtFragment target;

  @UiThread
  public OnlineAtFragment_ViewBinding(OnlineAtFragment target, View source) {
    this.target = target;

    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", ViewStub.class);
    target.xrvMatchOnline = Utils.findRequiredViewAsType(source, R.id.xrv_match_online, "field 'xrvMatchOnline'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAtFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsNodata = null;
    target.xrvMatchOnline = null;
  }
}

/*
 * Binds the fragment's ViewStub and XRecyclerView fields from an inflated view and clears them
 * again on unbind.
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

public class NearbyAtFragment_ViewBinding implements Unbinder {
  private NearbyAtFragment target;

  @UiThread
  public NearbyAtFragment_ViewBinding(NearbyAtFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present with the given type; the quoted field name goes
    // into the failure message.
    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", ViewStub.class);
    target.xrvMatchOnline = Utils.findRequiredViewAsType(source, R.id.xrv_match_online, "field 'xrvMatchOnline'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyAtFragment target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsNodata = null;
    target.xrvMatchOnline = null;
  }
}

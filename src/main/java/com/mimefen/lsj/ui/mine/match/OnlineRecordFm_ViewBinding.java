/*
 * Connects the fragment's two bound fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.mimefen.lsj.ui.mine.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;

public class OnlineRecordFm_ViewBinding implements Unbinder {
  private OnlineRecordFm target;

  @UiThread
  public OnlineRecordFm_ViewBinding(OnlineRecordFm target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when a view with that id is missing or has
    // another type.
    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", ViewStub.class);
    target.xrvMatchOnline = Utils.findRequiredViewAsType(source, R.id.xrv_match_online, "field 'xrvMatchOnline'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineRecordFm target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsNodata = null;
    target.xrvMatchOnline = null;
  }
}

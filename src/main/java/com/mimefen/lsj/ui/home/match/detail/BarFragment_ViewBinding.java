/*
 * Butter Knife binding for BarFragment. The constructor finds the required XRecyclerView with id
 * xrv_bar in the given view and stores it in xrvBar. unbind() clears that field and the stored
 * target, and throws IllegalStateException if it is called again.
 */
package com.mimefen.lsj.ui.home.match.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;

public class BarFragment_ViewBinding implements Unbinder {
  private BarFragment target;

  @UiThread
  public BarFragment_ViewBinding(BarFragment target, View source) {
    this.target = target;

    target.xrvBar = Utils.findRequiredViewAsType(source, R.id.xrv_bar, "field 'xrvBar'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvBar = null;
  }
}

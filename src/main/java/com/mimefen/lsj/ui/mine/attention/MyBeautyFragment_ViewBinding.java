/*
 * Connects MyBeautyFragment to its layout: the constructor finds the no-data ViewStub and the
 * XRecyclerView by id in the given root view and stores them in the fragment's fields, and
 * unbind() nulls them again. ButterKnife's lookup throws if a required view is missing or has
 * another type.
 */
package com.mimefen.lsj.ui.mine.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;

public class MyBeautyFragment_ViewBinding implements Unbinder {
  private MyBeautyFragment target;

  @UiThread
  public MyBeautyFragment_ViewBinding(MyBeautyFragment target, View source) {
    this.target = target;

    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", ViewStub.class);
    target.xrvMybeauty = Utils.findRequiredViewAsType(source, R.id.xrv_mybeauty, "field 'xrvMybeauty'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBeautyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means a second unbind() reaches the throw above.
    this.target = null;

    target.vsNodata = null;
    target.xrvMybeauty = null;
  }
}

/*
 * Binds the fragment's xrvMatchNow field to the view with id xrv_match_now in the given root,
 * failing if that view is missing or of another type, and clears the field again on unbind.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;

public class NowMatchFragment_ViewBinding implements Unbinder {
  private NowMatchFragment target;

  @UiThread
  public NowMatchFragment_ViewBinding(NowMatchFragment target, View source) {
    this.target = target;

    target.xrvMatchNow = Utils.findRequiredViewAsType(source, R.id.xrv_match_now, "field 'xrvMatchNow'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowMatchFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvMatchNow = null;
  }
}

/*
 * ButterKnife binding for MomentsFragment: the constructor finds the list view in the inflated
 * layout and stores it in the fragment's field, throwing if it is missing or of another type, and
 * unbind clears that field.
 */
package com.mimefen.lsj.ui.square;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;

public class MomentsFragment_ViewBinding implements Unbinder {
  private MomentsFragment target;

  @UiThread
  public MomentsFragment_ViewBinding(MomentsFragment target, View source) {
    this.target = target;

    target.xrvCommunityMoments = Utils.findRequiredViewAsType(source, R.id.xrv_community_moments, "field 'xrvCommunityMoments'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvCommunityMoments = null;
  }
}

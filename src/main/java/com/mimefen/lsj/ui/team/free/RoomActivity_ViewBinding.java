/*
 * Butter Knife binding for RoomActivity. The constructor finds each annotated view under a root
 * view, stores it in the activity's fields and routes ll_back clicks to onViewClicked. unbind
 * reverses all of this, and it may run only once.
 */
package com.mimefen.lsj.ui.team.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;
import com.mimefen.lsj.widget.CircleImageView;

public class RoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A second unbind then finds null and throws.
   */
  private RoomActivity target;

  /**
   * Kept so that unbind can remove the click listener from the exact view it was set on.
   */
  private View llBackView;

  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names both the field and
    // the method that need this view.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps on back starts one
    // quit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNameRoom = Utils.findRequiredViewAsType(source, R.id.tv_name_room, "field 'tvNameRoom'", TextView.class);
    target.ivHeadRoom = Utils.findRequiredViewAsType(source, R.id.iv_head_room, "field 'ivHeadRoom'", CircleImageView.class);
    target.rvTeammate = Utils.findRequiredViewAsType(source, R.id.rv_teammate, "field 'rvTeammate'", RecyclerView.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvYy'", TextView.class);
    target.tvYyRoom = Utils.findRequiredViewAsType(source, R.id.tv_yy_room, "field 'tvYyRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvNameRoom = null;
    target.ivHeadRoom = null;
    target.rvTeammate = null;
    target.tvYy = null;
    target.tvYyRoom = null;

    // Detaching the listener stops later clicks from reaching a target whose fields are now null.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}

/*
 * Binds a MasterActivity's back image, title text, vsNodata stub and xrvMasterTeam list through
 * Butter Knife, and sends back-image clicks to the activity's no-argument onViewClicked. unbind
 * may be called only once; it nulls the four fields and then clears that listener.
 */
package com.mimefen.lsj.ui.team.master;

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

/**
 * Binds MasterActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class MasterActivity_ViewBinding implements Unbinder {
  private MasterActivity target;

  /**
   * Keeps the back image, which carries a listener, reachable for unbind once the activity's field
   * is nulled.
   */
  private View view2131558591;

  @UiThread
  public MasterActivity_ViewBinding(MasterActivity target) {
    // The window's decor view must already contain this layout, so bind after setting the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterActivity_ViewBinding(final MasterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is forwarded, since there is only one clickable view here.
        target.onViewClicked();
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", ViewStub.class);
    target.xrvMasterTeam = Utils.findRequiredViewAsType(source, R.id.xrv_master_team, "field 'xrvMasterTeam'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.vsNodata = null;
    target.xrvMasterTeam = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
  }
}

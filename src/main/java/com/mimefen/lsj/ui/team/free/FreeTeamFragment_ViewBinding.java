/*
 * Binds a FreeTeamFragment's views inside the view the fragment passes in. tv2, tv4 and tvCallTeam
 * are found, cast to TextView and given listeners that forward to onViewClicked with the clicked
 * view, while iv2p, iv4p and ll are only looked up. unbind may be called only once; it nulls all
 * six fragment fields and then removes the three listeners.
 */
package com.mimefen.lsj.ui.team.free;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds FreeTeamFragment's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class FreeTeamFragment_ViewBinding implements Unbinder {
  private FreeTeamFragment target;

  /**
   * These three fields keep the clicked views reachable for unbind after the fragment's own fields
   * are cleared.
   */
  private View view2131559109;

  private View view2131559111;

  private View view2131559113;

  @UiThread
  public FreeTeamFragment_ViewBinding(final FreeTeamFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131559109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves tv2, tv4 and tvCallTeam, so it must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view2131559111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2p = Utils.findRequiredViewAsType(source, R.id.iv_2p, "field 'iv2p'", ImageView.class);
    target.iv4p = Utils.findRequiredViewAsType(source, R.id.iv_4p, "field 'iv4p'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_team, "field 'tvCallTeam' and method 'onViewClicked'");
    target.tvCallTeam = Utils.castView(view, R.id.tv_call_team, "field 'tvCallTeam'", TextView.class);
    view2131559113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTeamFragment target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv2 = null;
    target.tv4 = null;
    target.iv2p = null;
    target.iv4p = null;
    target.tvCallTeam = null;
    target.ll = null;

    // Removing the listeners lets the views drop their captured reference to the fragment.
    view2131559109.setOnClickListener(null);
    view2131559109 = null;
    view2131559111.setOnClickListener(null);
    view2131559111 = null;
    view2131559113.setOnClickListener(null);
    view2131559113 = null;
  }
}

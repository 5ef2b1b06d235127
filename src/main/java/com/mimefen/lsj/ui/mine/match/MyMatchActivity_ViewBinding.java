/*
 * Binds eleven views of MyMatchActivity: online and nearby match groups, a month group of llMonth
 * and tvMonth, a title, a back button and a ViewPager. Four views, ivBack, llMonth, llOnlineMatch
 * and llNearbyMatch, get debounced listeners forwarding the clicked view to onViewClicked; they
 * are cached in private fields so unbind can remove the listeners after it nulls all eleven
 * activity fields.
 */
package com.mimefen.lsj.ui.mine.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds MyMatchActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class MyMatchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already released.
   */
  private MyMatchActivity target;

  private View view2131558591;

  private View view2131558896;

  private View view2131558878;

  private View view2131558881;

  /**
   * Roots the search at the decor view, which needs the activity's content view set first.
   */
  @UiThread
  public MyMatchActivity_ViewBinding(MyMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMatchActivity_ViewBinding(final MyMatchActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is bound first, so a layout missing iv_back fails before anything else is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    view2131558896 = view;
    // The captured target is the constructor's final parameter, which stays reachable from llMonth
    // until unbind clears this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable view is fetched once into the shared local view, cast into its field and
    // stored, so the field and the cached reference are the same object.
    view = Utils.findRequiredView(source, R.id.ll_online_match, "field 'llOnlineMatch' and method 'onViewClicked'");
    target.llOnlineMatch = Utils.castView(view, R.id.ll_online_match, "field 'llOnlineMatch'", LinearLayout.class);
    view2131558878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby_match, "field 'llNearbyMatch' and method 'onViewClicked'");
    target.llNearbyMatch = Utils.castView(view, R.id.ll_nearby_match, "field 'llNearbyMatch'", LinearLayout.class);
    view2131558881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The TextViews, plain Views and pager below get no listeners and no cached fields.
    target.tvOnlineMatch = Utils.findRequiredViewAsType(source, R.id.tv_online_match, "field 'tvOnlineMatch'", TextView.class);
    target.tvNearbyMatch = Utils.findRequiredViewAsType(source, R.id.tv_nearby_match, "field 'tvNearbyMatch'", TextView.class);
    // findRequiredView without a type does no cast, so these fields are plain Views.
    target.viewOnlineMatch = Utils.findRequiredView(source, R.id.view_online_match, "field 'viewOnlineMatch'");
    target.viewNearbyMatch = Utils.findRequiredView(source, R.id.view_nearby_match, "field 'viewNearbyMatch'");
    target.vpMymatch = Utils.findRequiredViewAsType(source, R.id.vp_mymatch, "field 'vpMymatch'", ViewPager.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMatchActivity target = this.target;
    // Throws when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.llMonth = null;
    target.llOnlineMatch = null;
    target.llNearbyMatch = null;
    target.tvOnlineMatch = null;
    target.tvNearbyMatch = null;
    target.viewOnlineMatch = null;
    target.viewNearbyMatch = null;
    target.vpMymatch = null;
    target.tvMonth = null;

    // These private references are used because target's fields are already null; clearing
    // listeners stops the four views from keeping the activity reachable.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558896.setOnClickListener(null);
    view2131558896 = null;
    view2131558878.setOnClickListener(null);
    view2131558878 = null;
    view2131558881.setOnClickListener(null);
    view2131558881 = null;
  }
}

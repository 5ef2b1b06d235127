/*
 * Binds nine views of AtMatchActivity: a back button, a title, an online-match and a nearby-match
 * group each made of a LinearLayout, a TextView and a plain View, and a ViewPager. Clicks on
 * ivBack and the two group layouts go through debounced listeners to onViewClicked with the
 * clicked view.
 */
package com.mimefen.lsj.ui.mine.atmatch;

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
 * Binds AtMatchActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class AtMatchActivity_ViewBinding implements Unbinder {
  private AtMatchActivity target;

  private View view2131558591;

  private View view2131558878;

  private View view2131558881;

  /**
   * Searches from the window's decor view, which only holds these ids after the content view is
   * set.
   */
  @UiThread
  public AtMatchActivity_ViewBinding(AtMatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtMatchActivity_ViewBinding(final AtMatchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTop gets no listener and is not cached; unbind only nulls its field.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvOnlineMatch = Utils.findRequiredViewAsType(source, R.id.tv_online_match, "field 'tvOnlineMatch'", TextView.class);
    // ll_online_match is looked up once as View, then cast for the field and kept in
    // view2131558878 for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_online_match, "field 'llOnlineMatch' and method 'onViewClicked'");
    target.llOnlineMatch = Utils.castView(view, R.id.ll_online_match, "field 'llOnlineMatch'", LinearLayout.class);
    view2131558878 = view;
    // All three listeners call the same onViewClicked, which must tell the sources apart from p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNearbyMatch = Utils.findRequiredViewAsType(source, R.id.tv_nearby_match, "field 'tvNearbyMatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nearby_match, "field 'llNearbyMatch' and method 'onViewClicked'");
    target.llNearbyMatch = Utils.castView(view, R.id.ll_nearby_match, "field 'llNearbyMatch'", LinearLayout.class);
    view2131558881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView returns an untyped View, so no cast is done and viewOnlineMatch and
    // viewNearbyMatch are plain View fields.
    target.viewOnlineMatch = Utils.findRequiredView(source, R.id.view_online_match, "field 'viewOnlineMatch'");
    target.viewNearbyMatch = Utils.findRequiredView(source, R.id.view_nearby_match, "field 'viewNearbyMatch'");
    // vpMymatch is bound last; an earlier missing id throws before this lookup is reached.
    target.vpMymatch = Utils.findRequiredViewAsType(source, R.id.vp_mymatch, "field 'vpMymatch'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtMatchActivity target = this.target;
    // Fails fast on a repeated unbind because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.tvOnlineMatch = null;
    target.llOnlineMatch = null;
    target.tvNearbyMatch = null;
    target.llNearbyMatch = null;
    target.viewOnlineMatch = null;
    target.viewNearbyMatch = null;
    target.vpMymatch = null;

    // Detaching the listeners ends the references the anonymous listeners hold to the activity via
    // the captured target.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558878.setOnClickListener(null);
    view2131558878 = null;
    view2131558881.setOnClickListener(null);
    view2131558881 = null;
  }
}

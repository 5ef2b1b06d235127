/*
 * Binds the views of InternetBarActivity's layout into the activity's fields and routes clicks on
 * six of them (two ImageViews and four LinearLayouts) to its single onViewClicked(View). The
 * constructor looks up each view by id under a source view, casting where the field has a concrete
 * type, and keeps each clicked view in its own field. unbind() reverses this once: it nulls the
 * activity's fields, then detaches the six listeners, and a second call throws.
 */
package com.mimefen.lsj.ui.home.nearby;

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

public class InternetBarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null as the sign that the bindings are
   * already cleared.
   */
  private InternetBarActivity target;

  /**
   * This field and the five like it below hold the clickable views, so unbind() can still remove
   * their listeners after the activity's own fields have been nulled.
   */
  private View view2131558591;

  private View view2131558605;

  private View view2131558596;

  private View view2131558602;

  private View view2131558593;

  private View view2131558599;

  @UiThread
  public InternetBarActivity_ViewBinding(InternetBarActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetBarActivity_ViewBinding(final InternetBarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable posted after the previous click, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to this same method with the clicked view, so the activity has
        // to tell them apart by that view, for instance by its id.
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step; a missing view or one of the wrong class throws
    // IllegalStateException naming the field.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvDetailBar = Utils.findRequiredViewAsType(source, R.id.tv_detail_bar, "field 'tvDetailBar'", TextView.class);
    // Fields typed as plain View need no cast, so the lookup result is stored directly.
    target.viewDetailBar = Utils.findRequiredView(source, R.id.view_detail_bar, "field 'viewDetailBar'");
    view = Utils.findRequiredView(source, R.id.ll_detail_bar, "field 'llDetailBar' and method 'onViewClicked'");
    target.llDetailBar = Utils.castView(view, R.id.ll_detail_bar, "field 'llDetailBar'", LinearLayout.class);
    view2131558605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowmatchBar = Utils.findRequiredViewAsType(source, R.id.tv_nowmatch_bar, "field 'tvNowmatchBar'", TextView.class);
    target.viewNowmatchBar = Utils.findRequiredView(source, R.id.view_nowmatch_bar, "field 'viewNowmatchBar'");
    view = Utils.findRequiredView(source, R.id.ll_nowmatch_bar, "field 'llNowmatchBar' and method 'onViewClicked'");
    target.llNowmatchBar = Utils.castView(view, R.id.ll_nowmatch_bar, "field 'llNowmatchBar'", LinearLayout.class);
    view2131558596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActivityBar = Utils.findRequiredViewAsType(source, R.id.iv_activity_bar, "field 'tvActivityBar'", TextView.class);
    target.viewActivityBar = Utils.findRequiredView(source, R.id.view_activity_bar, "field 'viewActivityBar'");
    view = Utils.findRequiredView(source, R.id.ll_activity_bar, "field 'llActivityBar' and method 'onViewClicked'");
    target.llActivityBar = Utils.castView(view, R.id.ll_activity_bar, "field 'llActivityBar'", LinearLayout.class);
    view2131558602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpBar = Utils.findRequiredViewAsType(source, R.id.vp_bar, "field 'vpBar'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131558593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipsInternetbar = Utils.findRequiredViewAsType(source, R.id.tv_vips_internetbar, "field 'tvVipsInternetbar'", TextView.class);
    target.tvAddressInternetbar = Utils.findRequiredViewAsType(source, R.id.tv_address_internetbar, "field 'tvAddressInternetbar'", TextView.class);
    target.tvVideoBar = Utils.findRequiredViewAsType(source, R.id.tv_video_bar, "field 'tvVideoBar'", TextView.class);
    target.viewVideoBar = Utils.findRequiredView(source, R.id.view_video_bar, "field 'viewVideoBar'");
    view = Utils.findRequiredView(source, R.id.ll_video_bar, "field 'llVideoBar' and method 'onViewClicked'");
    target.llVideoBar = Utils.castView(view, R.id.ll_video_bar, "field 'llVideoBar'", LinearLayout.class);
    view2131558599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field, checking it and only then nulling it makes a repeated unbind() fail
    // loudly instead of clearing twice.
    InternetBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity stop holding the views once it is unbound.
    target.ivBack = null;
    target.tvTop = null;
    target.tvDetailBar = null;
    target.viewDetailBar = null;
    target.llDetailBar = null;
    target.tvNowmatchBar = null;
    target.viewNowmatchBar = null;
    target.llNowmatchBar = null;
    target.tvActivityBar = null;
    target.viewActivityBar = null;
    target.llActivityBar = null;
    target.vpBar = null;
    target.ivShare = null;
    target.tvVipsInternetbar = null;
    target.tvAddressInternetbar = null;
    target.tvVideoBar = null;
    target.viewVideoBar = null;
    target.llVideoBar = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558605.setOnClickListener(null);
    view2131558605 = null;
    view2131558596.setOnClickListener(null);
    view2131558596 = null;
    view2131558602.setOnClickListener(null);
    view2131558602 = null;
    view2131558593.setOnClickListener(null);
    view2131558593 = null;
    view2131558599.setOnClickListener(null);
    view2131558599 = null;
  }
}

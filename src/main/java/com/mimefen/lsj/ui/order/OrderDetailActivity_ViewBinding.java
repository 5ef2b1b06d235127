/*
 * Binds seventeen views of OrderDetailActivity and gives eight of them, ivBack, llHelper, ivX1
 * through ivX5 and btnComment, debounced click listeners that each pass the clicked view to the
 * one onViewClicked. The other nine, mostly TextViews plus an AutoLinearLayout, get no listeners.
 * Each clickable view is also stored in a private field, and unbind first nulls all seventeen
 * activity fields, then detaches and drops those eight listeners.
 */
package com.mimefen.lsj.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds OrderDetailActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which makes a later unbind throw.
   */
  private OrderDetailActivity target;

  /**
   * One cached view per listener, eight in all; unbind reaches the views through these because it
   * has already nulled target's fields.
   */
  private View view2131558591;

  private View view2131558921;

  private View view2131558924;

  private View view2131558925;

  private View view2131558926;

  private View view2131558927;

  private View view2131558928;

  private View view2131558922;

  /**
   * Uses the decor view as root, so it must run after the content view is set or the first lookup,
   * iv_back, throws IllegalStateException.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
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
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // llHelper is an AutoLinearLayout; castView throws if the view at ll_helper is another class.
    view = Utils.findRequiredView(source, R.id.ll_helper, "field 'llHelper' and method 'onViewClicked'");
    target.llHelper = Utils.castView(view, R.id.ll_helper, "field 'llHelper'", AutoLinearLayout.class);
    view2131558921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six TextViews bound with findRequiredViewAsType; none gets a listener or a cached field.
    target.tvPw = Utils.findRequiredViewAsType(source, R.id.tv_pw, "field 'tvPw'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // ivX1 to ivX5 each get a separate listener instance, but all five call the same
    // onViewClicked, so the handler distinguishes them only through p0.
    view = Utils.findRequiredView(source, R.id.iv_x1, "field 'ivX1' and method 'onViewClicked'");
    target.ivX1 = Utils.castView(view, R.id.iv_x1, "field 'ivX1'", ImageView.class);
    view2131558924 = view;
    // With the shared debouncing, tapping ivX1 and then ivX2 before the posted re-enable runs
    // calls onViewClicked once, for ivX1 only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x2, "field 'ivX2' and method 'onViewClicked'");
    target.ivX2 = Utils.castView(view, R.id.iv_x2, "field 'ivX2'", ImageView.class);
    view2131558925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x3, "field 'ivX3' and method 'onViewClicked'");
    target.ivX3 = Utils.castView(view, R.id.iv_x3, "field 'ivX3'", ImageView.class);
    view2131558926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x4, "field 'ivX4' and method 'onViewClicked'");
    target.ivX4 = Utils.castView(view, R.id.iv_x4, "field 'ivX4'", ImageView.class);
    view2131558927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x5, "field 'ivX5' and method 'onViewClicked'");
    target.ivX5 = Utils.castView(view, R.id.iv_x5, "field 'ivX5'", ImageView.class);
    view2131558928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnComment is the eighth clickable view; its reference goes to view2131558922.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    view2131558922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two lookups have no listeners; a missing id here still throws after all eight
    // listeners are attached.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llAllComment = Utils.findRequiredViewAsType(source, R.id.ll_all_comment, "field 'llAllComment'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here rather than reaching the cached views, which the first call set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.ivBack = null;
    target.tvTop = null;
    target.llHelper = null;
    target.tvPw = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvCreateTime = null;
    target.tvOrderNumber = null;
    target.ivX1 = null;
    target.ivX2 = null;
    target.ivX3 = null;
    target.ivX4 = null;
    target.ivX5 = null;
    target.btnComment = null;
    target.tvComment = null;
    target.llAllComment = null;

    // Each listener is removed before its cached view is dropped, so the view no longer holds the
    // anonymous listener and through it the activity.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558921.setOnClickListener(null);
    view2131558921 = null;
    view2131558924.setOnClickListener(null);
    view2131558924 = null;
    view2131558925.setOnClickListener(null);
    view2131558925 = null;
    view2131558926.setOnClickListener(null);
    view2131558926 = null;
    view2131558927.setOnClickListener(null);
    view2131558927 = null;
    view2131558928.setOnClickListener(null);
    view2131558928 = null;
    view2131558922.setOnClickListener(null);
    view2131558922 = null;
  }
}

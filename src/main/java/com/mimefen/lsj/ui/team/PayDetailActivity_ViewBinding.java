/*
 * Wires a PayDetailActivity to its layout through Butter Knife: the constructor finds each
 * required id, casts the view to the field's declared type and stores it on the activity, and six
 * of those views also get a click listener that forwards to the activity's onViewClicked with the
 * clicked view. The six clicked views are also kept in this binder's own fields, so unbind can
 * detach their listeners after it has nulled the activity's fields. Construction and unbind run on
 * the UI thread, and unbind may be called only once.
 */
package com.mimefen.lsj.ui.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;
import com.mimefen.lsj.widget.CircleImageView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds PayDetailActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class PayDetailActivity_ViewBinding implements Unbinder {
  private PayDetailActivity target;

  /**
   * Each of these six fields holds a view whose click listener this binder installed; unbind can
   * reach those views only through them, because it nulls the activity's matching fields first.
   */
  private View view2131558591;

  private View view2131558985;

  private View view2131558987;

  private View view2131558991;

  private View view2131558979;

  private View view2131558982;

  @UiThread
  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // The window's decor view is the search root, so the layout must already be set on the
    // activity before this binder is built, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailActivity_ViewBinding(final PayDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error thrown when the id is missing; find and cast are
    // split here because the same untyped view is also needed for the listener below.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    // All six listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by the view's id; the debouncing base class swallows rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are only located and cast; if a view is of a different class than
    // the field expects, the cast step throws.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivOd = Utils.findRequiredViewAsType(source, R.id.iv_od, "field 'ivOd'", CircleImageView.class);
    target.tvNameOd = Utils.findRequiredViewAsType(source, R.id.tv_name_od, "field 'tvNameOd'", TextView.class);
    target.tvTypeOd = Utils.findRequiredViewAsType(source, R.id.tv_type_od, "field 'tvTypeOd'", TextView.class);
    target.tvOccupationOd = Utils.findRequiredViewAsType(source, R.id.tv_occupation_od, "field 'tvOccupationOd'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvPriceOd = Utils.findRequiredViewAsType(source, R.id.tv_price_od, "field 'tvPriceOd'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvAllpriceOd = Utils.findRequiredViewAsType(source, R.id.tv_allprice_od, "field 'tvAllpriceOd'", TextView.class);
    target.tvNumsOd = Utils.findRequiredViewAsType(source, R.id.tv_nums_od, "field 'tvNumsOd'", TextView.class);
    target.etRemarksOd = Utils.findRequiredViewAsType(source, R.id.et_remarks_od, "field 'etRemarksOd'", EditText.class);
    target.ivYesAlipay = Utils.findRequiredViewAsType(source, R.id.iv_yes_alipay, "field 'ivYesAlipay'", ImageView.class);
    // The Alipay and WeChat rows are the clickable containers, while ivYesAlipay and ivYesWechat
    // are bound plainly, so a click on either row reaches onViewClicked with the row as p0.
    view = Utils.findRequiredView(source, R.id.ll_alipay_od, "field 'llAlipayOd' and method 'onViewClicked'");
    target.llAlipayOd = Utils.castView(view, R.id.ll_alipay_od, "field 'llAlipayOd'", LinearLayout.class);
    view2131558985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYesWechat = Utils.findRequiredViewAsType(source, R.id.iv_yes_wechat, "field 'ivYesWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_od, "field 'llWechatOd' and method 'onViewClicked'");
    target.llWechatOd = Utils.castView(view, R.id.ll_wechat_od, "field 'llWechatOd'", LinearLayout.class);
    view2131558987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_od, "field 'btnSubmitOd' and method 'onViewClicked'");
    target.btnSubmitOd = Utils.castView(view, R.id.btn_submit_od, "field 'btnSubmitOd'", Button.class);
    view2131558991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reduce, "field 'rlReduce' and method 'onViewClicked'");
    target.rlReduce = Utils.castView(view, R.id.rl_reduce, "field 'rlReduce'", AutoRelativeLayout.class);
    view2131558979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", AutoRelativeLayout.class);
    view2131558982 = view;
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
    // Reading and clearing target up front makes unbind one-shot: a second call throws
    // IllegalStateException instead of running again.
    PayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.ivOd = null;
    target.tvNameOd = null;
    target.tvTypeOd = null;
    target.tvOccupationOd = null;
    target.tvReduce = null;
    target.tvClass = null;
    target.tvPriceOd = null;
    target.ivAdd = null;
    target.tvAllpriceOd = null;
    target.tvNumsOd = null;
    target.etRemarksOd = null;
    target.ivYesAlipay = null;
    target.llAlipayOd = null;
    target.ivYesWechat = null;
    target.llWechatOd = null;
    target.btnSubmitOd = null;
    target.tv = null;
    target.rlReduce = null;
    target.rlAdd = null;

    // Each anonymous listener captures target, so detaching it stops the view from holding the
    // activity, and later clicks do nothing.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558985.setOnClickListener(null);
    view2131558985 = null;
    view2131558987.setOnClickListener(null);
    view2131558987 = null;
    view2131558991.setOnClickListener(null);
    view2131558991 = null;
    view2131558979.setOnClickListener(null);
    view2131558979 = null;
    view2131558982.setOnClickListener(null);
    view2131558982 = null;
  }
}

/*
 * Binds a PaySuccessActivity to its layout through Butter Knife: the constructor finds each
 * required id, casts it to the field's type and stores it on the activity. The back image and the
 * llHelper container also forward clicks to onViewClicked with the clicked view. unbind may run
 * only once; it clears the activity's fields and then removes those two listeners.
 */
package com.mimefen.lsj.ui.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds PaySuccessActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Kept so unbind can still reach the two clicked views after the activity's fields are nulled.
   */
  private View view2131558591;

  private View view2131558921;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searches the whole window, so the content view must have been set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    // Both listeners share onViewClicked, so the activity branches on p0's id; the debouncing base
    // class swallows rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // The views from tvPaysuccess to tvPasswordPaysuccess are looked up and cast only; a missing
    // id throws with the field name given here.
    target.tvPaysuccess = Utils.findRequiredViewAsType(source, R.id.tv_paysuccess, "field 'tvPaysuccess'", TextView.class);
    target.ivPaysuccess = Utils.findRequiredViewAsType(source, R.id.iv_paysuccess, "field 'ivPaysuccess'", ImageView.class);
    target.tvNamePaysuccess = Utils.findRequiredViewAsType(source, R.id.tv_name_paysuccess, "field 'tvNamePaysuccess'", TextView.class);
    target.tvYyPaysuccess = Utils.findRequiredViewAsType(source, R.id.tv_yy_paysuccess, "field 'tvYyPaysuccess'", TextView.class);
    target.tvRoomPaysuccess = Utils.findRequiredViewAsType(source, R.id.tv_room_paysuccess, "field 'tvRoomPaysuccess'", TextView.class);
    target.tvPasswordPaysuccess = Utils.findRequiredViewAsType(source, R.id.tv_password_paysuccess, "field 'tvPasswordPaysuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_helper, "field 'llHelper' and method 'onViewClicked'");
    target.llHelper = Utils.castView(view, R.id.ll_helper, "field 'llHelper'", AutoLinearLayout.class);
    view2131558921 = view;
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
    PaySuccessActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.tvPaysuccess = null;
    target.ivPaysuccess = null;
    target.tvNamePaysuccess = null;
    target.tvYyPaysuccess = null;
    target.tvRoomPaysuccess = null;
    target.tvPasswordPaysuccess = null;
    target.llHelper = null;

    // Removing the listeners ends their captured reference to the activity.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558921.setOnClickListener(null);
    view2131558921 = null;
  }
}

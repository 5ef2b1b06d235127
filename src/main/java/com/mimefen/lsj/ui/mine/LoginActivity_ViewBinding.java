/*
 * Fills six view fields of LoginActivity and gives three of them, tvGetCode, btnLoginMine and
 * tvAgreement, debounced click listeners that all call the same onViewClicked with the clicked
 * view. The three clickable views are cached in private fields for unbind, which clears the
 * activity's fields, then detaches and drops each listener.
 */
package com.mimefen.lsj.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds LoginActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131558834;

  private View view2131558835;

  private View view2131558836;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set, otherwise the required lookups throw.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both locates and casts, throwing IllegalStateException if the id
    // is absent or the view has another type.
    target.etNameLogin = Utils.findRequiredViewAsType(source, R.id.et_name_login, "field 'etNameLogin'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view2131558834 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across its instances and
    // re-enables it with a post to the view, so a second tap on any bound view before that post
    // runs is dropped rather than calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_mine, "field 'btnLoginMine' and method 'onViewClicked'");
    target.btnLoginMine = Utils.castView(view, R.id.btn_login_mine, "field 'btnLoginMine'", Button.class);
    view2131558835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131558836 = view;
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
    LoginActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail fast here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNameLogin = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnLoginMine = null;
    target.tvAgreement = null;

    view2131558834.setOnClickListener(null);
    view2131558834 = null;
    view2131558835.setOnClickListener(null);
    view2131558835 = null;
    view2131558836.setOnClickListener(null);
    view2131558836 = null;
  }
}

/*
 * Binds ivBack and tvTop of LoginUnableActivity and attaches a debounced listener only to ivBack.
 * Its listener calls the no-argument onViewClicked, so the handler never sees which view was
 * clicked; it has a single source.
 */
package com.mimefen.lsj.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds LoginUnableActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class LoginUnableActivity_ViewBinding implements Unbinder {
  private LoginUnableActivity target;

  private View view2131558591;

  @UiThread
  public LoginUnableActivity_ViewBinding(LoginUnableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginUnableActivity_ViewBinding(final LoginUnableActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is not forwarded, because onViewClicked here takes no argument.
        target.onViewClicked();
      }
    });
    // tvTop has no listener, so it is bound by findRequiredViewAsType and needs no cached view
    // field.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUnableActivity target = this.target;
    // Throws if unbind already ran, since that set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;
  }
}

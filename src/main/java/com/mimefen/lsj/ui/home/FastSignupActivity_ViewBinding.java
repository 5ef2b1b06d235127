/*
 * Binds FastSignupActivity's back icon, title, confirm button, notice text and code input by id;
 * the back icon and confirm button each get a debounced listener that passes the clicked view into
 * onViewClicked. unbind clears all five fields and both listeners, and may run once.
 */
package com.mimefen.lsj.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds FastSignupActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class FastSignupActivity_ViewBinding implements Unbinder {
  private FastSignupActivity target;

  /**
   * This and view2131558815 keep the two clickable views so unbind can remove their listeners.
   */
  private View view2131558591;

  private View view2131558815;

  @UiThread
  public FastSignupActivity_ViewBinding(FastSignupActivity target) {
    // Searches the decor view, so it must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastSignupActivity_ViewBinding(final FastSignupActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onViewClicked must tell back from confirm by
        // the view it gets.
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131558815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);
    // etCode and tvGonggao are only stored, with no listener.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastSignupActivity target = this.target;
    // Throws on a second call because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.btnConfirm = null;
    target.tvGonggao = null;
    target.etCode = null;

    // Clearing the listeners releases the anonymous listeners that captured target.
    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558815.setOnClickListener(null);
    view2131558815 = null;
  }
}

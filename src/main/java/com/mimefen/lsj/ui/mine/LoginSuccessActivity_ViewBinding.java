/*
 * Binds the two LinearLayouts llHeadMan and llHeadWoman of LoginSuccessActivity and sends clicks
 * on either to onViewClicked, which receives the clicked view and so has to tell the two apart
 * itself.
 */
package com.mimefen.lsj.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds LoginSuccessActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class LoginSuccessActivity_ViewBinding implements Unbinder {
  private LoginSuccessActivity target;

  private View view2131558837;

  private View view2131558838;

  /**
   * Uses the whole window's decor view as the search root for both ids.
   */
  @UiThread
  public LoginSuccessActivity_ViewBinding(LoginSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSuccessActivity_ViewBinding(final LoginSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first so the same reference can be cast into the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_head_man, "field 'llHeadMan' and method 'onViewClicked'");
    target.llHeadMan = Utils.castView(view, R.id.ll_head_man, "field 'llHeadMan'", LinearLayout.class);
    view2131558837 = view;
    // Debounced: a tap arriving before the listener's posted re-enable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_woman, "field 'llHeadWoman' and method 'onViewClicked'");
    target.llHeadWoman = Utils.castView(view, R.id.ll_head_woman, "field 'llHeadWoman'", LinearLayout.class);
    view2131558838 = view;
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
    LoginSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that calling unbind again throws instead of repeating the work.
    this.target = null;

    target.llHeadMan = null;
    target.llHeadWoman = null;

    // Removing the listeners releases the activity, which each anonymous listener holds through
    // the captured target.
    view2131558837.setOnClickListener(null);
    view2131558837 = null;
    view2131558838.setOnClickListener(null);
    view2131558838 = null;
  }
}

/*
 * Binds BigPicActivity's banner and its clickable layout from a root view. Clicks on that layout
 * go to the activity's no-argument onViewClicked. unbind clears both references and the listener
 * again, and it may run only once.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mimefen.lsj.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BigPicActivity_ViewBinding implements Unbinder {
  private BigPicActivity target;

  private View llView;

  @UiThread
  public BigPicActivity_ViewBinding(BigPicActivity target) {
    // Searches the window's decor view, so both ids must exist in the activity's current content
    // or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigPicActivity_ViewBinding(final BigPicActivity target, View source) {
    this.target = target;

    View view;
    target.luobo = Utils.findRequiredViewAsType(source, R.id.luobo, "field 'luobo'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", AutoLinearLayout.class);
    // Kept apart from target.ll because unbind nulls the target field first and still needs this
    // reference to detach the listener.
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luobo = null;
    target.ll = null;

    llView.setOnClickListener(null);
    llView = null;
  }
}

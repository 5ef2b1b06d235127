/*
 * Wires ConfigureFragment's fields to views found under a given root: nine text views and four
 * image views. Each image view also gets a debounced listener that forwards the clicked view to
 * the fragment's shared onViewClicked. The four image views are also held in their own fields, so
 * unbind can still remove their listeners after the fragment's fields are nulled. unbind clears
 * everything and throws if it is called a second time.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

public class ConfigureFragment_ViewBinding implements Unbinder {
  private ConfigureFragment target;

  /**
   * Like iv2View through iv4View, this copy is kept apart from target.iv1 because unbind nulls the
   * fragment's fields before it detaches the listeners.
   */
  private View iv1View;

  private View iv2View;

  private View iv3View;

  private View iv4View;

  /**
   * The caller supplies the root view. Every lookup throws if its id is absent or its view has the
   * wrong type, so that root must contain all thirteen ids.
   */
  @UiThread
  public ConfigureFragment_ViewBinding(final ConfigureFragment target, View source) {
    this.target = target;

    View view;
    target.tvConfigure1 = Utils.findRequiredViewAsType(source, R.id.tv_configure1, "field 'tvConfigure1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the fragment can switch on its id. DebouncingOnClickListener
        // suppresses rapid repeat clicks before they reach the fragment.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", ImageView.class);
    iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCpu = Utils.findRequiredViewAsType(source, R.id.tv_cpu, "field 'tvCpu'", TextView.class);
    target.tvMonitor = Utils.findRequiredViewAsType(source, R.id.tv_monitor, "field 'tvMonitor'", TextView.class);
    target.tvBoard = Utils.findRequiredViewAsType(source, R.id.tv_board, "field 'tvBoard'", TextView.class);
    target.tvKeyboard = Utils.findRequiredViewAsType(source, R.id.tv_keyboard, "field 'tvKeyboard'", TextView.class);
    target.tvGraphics = Utils.findRequiredViewAsType(source, R.id.tv_graphics, "field 'tvGraphics'", TextView.class);
    target.tvMouse = Utils.findRequiredViewAsType(source, R.id.tv_mouse, "field 'tvMouse'", TextView.class);
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
    target.tvHeadset = Utils.findRequiredViewAsType(source, R.id.tv_headset, "field 'tvHeadset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigureFragment target = this.target;
    // A null target marks a finished unbind, so a second call fails at once instead of touching
    // views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfigure1 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tvCpu = null;
    target.tvMonitor = null;
    target.tvBoard = null;
    target.tvKeyboard = null;
    target.tvGraphics = null;
    target.tvMouse = null;
    target.tvMemory = null;
    target.tvHeadset = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // fragment.
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
  }
}

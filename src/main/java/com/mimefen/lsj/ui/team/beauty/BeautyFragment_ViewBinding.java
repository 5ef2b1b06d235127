/*
 * Binds BeautyFragment's annotated fields to views in its layout and routes clicks of the three
 * category texts and the call button to onViewClicked. The constructor looks up each view by id in
 * the source view, checks its type, and keeps the four clickable views in their own fields. unbind
 * later uses those fields to detach the listeners, clears the fragment's view fields, and throws
 * if called a second time.
 */
package com.mimefen.lsj.ui.team.beauty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

public class BeautyFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as cleared.
   */
  private BeautyFragment target;

  /**
   * This and the next three fields keep the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131558933;

  private View view2131558934;

  private View view2131558935;

  private View view2131558936;

  @UiThread
  public BeautyFragment_ViewBinding(final BeautyFragment target, View source) {
    this.target = target;

    View view;
    // The description text is used in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_skill, "field 'tvSkill' and method 'onViewClicked'");
    target.tvSkill = Utils.castView(view, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    view2131558933 = view;
    // DebouncingOnClickListener drops a click that comes while a previous one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sound, "field 'tvSound' and method 'onViewClicked'");
    target.tvSound = Utils.castView(view, R.id.tv_sound, "field 'tvSound'", TextView.class);
    view2131558934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_face, "field 'tvFace' and method 'onViewClicked'");
    target.tvFace = Utils.castView(view, R.id.tv_face, "field 'tvFace'", TextView.class);
    view2131558935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image views have no click handler, so only a typed lookup is needed.
    target.ivSkill = Utils.findRequiredViewAsType(source, R.id.iv_skill, "field 'ivSkill'", ImageView.class);
    target.ivSound = Utils.findRequiredViewAsType(source, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_call_beauty, "field 'tvCallBeauty' and method 'onViewClicked'");
    target.tvCallBeauty = Utils.castView(view, R.id.tv_call_beauty, "field 'tvCallBeauty'", TextView.class);
    view2131558936 = view;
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
    BeautyFragment target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkill = null;
    target.tvSound = null;
    target.tvFace = null;
    target.ivSkill = null;
    target.ivSound = null;
    target.ivFace = null;
    target.tvCallBeauty = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // click handlers.
    view2131558933.setOnClickListener(null);
    view2131558933 = null;
    view2131558934.setOnClickListener(null);
    view2131558934 = null;
    view2131558935.setOnClickListener(null);
    view2131558935 = null;
    view2131558936.setOnClickListener(null);
    view2131558936 = null;
  }
}

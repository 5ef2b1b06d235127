/*
 * Binds nine views of ModifyInfoActivity, including a CircleImageView and two AutoLinearLayout
 * containers, and wires debounced clicks on ivBack, llWoman, llMan and tvOver to the one
 * onViewClicked, which gets the clicked view. ivMan and ivWoman are bound without listeners.
 * unbind clears all nine fields and then the four cached listener views.
 */
package com.mimefen.lsj.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;
import com.mimefen.lsj.widget.CircleImageView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds ModifyInfoActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class ModifyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the binding is spent.
   */
  private ModifyInfoActivity target;

  /**
   * First of four cached clickable views; unbind needs them because it nulls the activity's fields
   * first.
   */
  private View view2131558591;

  private View view2131558903;

  private View view2131558901;

  private View view2131558898;

  /**
   * Searches the decor view, so the content view must already be set; otherwise the first required
   * lookup, for iv_back, throws.
   */
  @UiThread
  public ModifyInfoActivity_ViewBinding(ModifyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    // Target is captured from the final parameter, keeping the activity reachable from ivBack
    // until unbind detaches this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // findRequiredViewAsType casts to CircleImageView and throws IllegalStateException if the view
    // at that id is some other class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", ImageView.class);
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", ImageView.class);
    // llWoman and llMan share one handler; onViewClicked receives the clicked container as p0 to
    // tell which was tapped.
    view = Utils.findRequiredView(source, R.id.ll_woman, "field 'llWoman' and method 'onViewClicked'");
    target.llWoman = Utils.castView(view, R.id.ll_woman, "field 'llWoman'", AutoLinearLayout.class);
    view2131558903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_man, "field 'llMan' and method 'onViewClicked'");
    target.llMan = Utils.castView(view, R.id.ll_man, "field 'llMan'", AutoLinearLayout.class);
    view2131558901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    view2131558898 = view;
    // Being debounced with the others, a tap on tvOver right after a tap on any other bound view
    // can be dropped until the listener's posted re-enable runs.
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
    ModifyInfoActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTop = null;
    target.ivHead = null;
    target.etName = null;
    target.ivMan = null;
    target.ivWoman = null;
    target.llWoman = null;
    target.llMan = null;
    target.tvOver = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558903.setOnClickListener(null);
    view2131558903 = null;
    view2131558901.setOnClickListener(null);
    view2131558901 = null;
    view2131558898.setOnClickListener(null);
    view2131558898 = null;
  }
}

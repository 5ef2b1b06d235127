/*
 * Binds nine views of MyAttentionActivity: a title, a back button, a ViewPager, and two
 * LinearLayouts llBeauty and llMaster with a TextView and a plain View each. ivBack, llBeauty and
 * llMaster get debounced click listeners that pass the clicked view to onViewClicked, and those
 * three views are cached here so unbind can detach them after clearing the activity's fields.
 */
package com.mimefen.lsj.ui.mine.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

/**
 * Binds MyAttentionActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  private View view2131558591;

  private View view2131558889;

  private View view2131558892;

  /**
   * Delegates with the decor view as root, so every id is searched for across the window.
   */
  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
    this.target = target;

    View view;
    // tvTop is bound before ivBack here; lookup order only decides which missing id is reported
    // first.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound through findRequiredViewAsType with ViewPager.class; a view of any other class at that
    // id makes construction throw.
    target.vpMyattention = Utils.findRequiredViewAsType(source, R.id.vp_myattention, "field 'vpMyattention'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_beauty, "field 'llBeauty' and method 'onViewClicked'");
    target.llBeauty = Utils.castView(view, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
    view2131558889 = view;
    // Debounced like the others: a second tap on any of the three views before the posted
    // re-enable runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_master, "field 'llMaster' and method 'onViewClicked'");
    target.llMaster = Utils.castView(view, R.id.ll_master, "field 'llMaster'", LinearLayout.class);
    view2131558892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvBeauty'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    // Plain View fields: findRequiredView does no cast, so any view class at these ids is
    // accepted.
    target.viewBeauty = Utils.findRequiredView(source, R.id.view_beauty, "field 'viewBeauty'");
    target.viewMaster = Utils.findRequiredView(source, R.id.view_master, "field 'viewMaster'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionActivity target = this.target;
    // Throws on a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.ivBack = null;
    target.vpMyattention = null;
    target.llBeauty = null;
    target.llMaster = null;
    target.tvBeauty = null;
    target.tvMaster = null;
    target.viewBeauty = null;
    target.viewMaster = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;
    view2131558889.setOnClickListener(null);
    view2131558889 = null;
    view2131558892.setOnClickListener(null);
    view2131558892 = null;
  }
}

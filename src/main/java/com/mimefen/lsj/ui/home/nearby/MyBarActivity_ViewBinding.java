/*
 * Finds MyBarActivity's empty-state stub, back image, title text and list in a view tree and
 * stores them in the activity's fields. Only the back image gets a debounced listener, and it
 * calls the parameterless onViewClicked. Each lookup throws if its id is missing or the view has
 * another type, which stops binding part way. unbind clears the four fields and the listener, and
 * throws if it is called again.
 */
package com.mimefen.lsj.ui.home.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimefen.lsj.R;

/**
 * Binds MyBarActivity's views by id and routes their clicks to onViewClicked.
 * unbind undoes both.
 */
public class MyBarActivity_ViewBinding implements Unbinder {
  private MyBarActivity target;

  /**
   * Holds the back image so unbind can detach its listener, whose anonymous class keeps the
   * activity reachable.
   */
  private View view2131558591;

  @UiThread
  public MyBarActivity_ViewBinding(MyBarActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBarActivity_ViewBinding(final MyBarActivity target, View source) {
    this.target = target;

    View view;
    target.vsNodata = Utils.findRequiredViewAsType(source, R.id.vs_nodata, "field 'vsNodata'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.xrvMyBar = Utils.findRequiredViewAsType(source, R.id.xrv_myBar, "field 'xrvMyBar'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsNodata = null;
    target.ivBack = null;
    target.tvTop = null;
    target.xrvMyBar = null;

    view2131558591.setOnClickListener(null);
    view2131558591 = null;
  }
}

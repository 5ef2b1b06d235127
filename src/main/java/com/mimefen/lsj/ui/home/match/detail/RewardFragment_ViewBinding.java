/*
 * Butter Knife binding for RewardFragment. The constructor finds the required TextView with id
 * tv_reward and stores it in tvReward. unbind() clears that field and the target, and throws
 * IllegalStateException on a second call.
 */
package com.mimefen.lsj.ui.home.match.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.lsj.R;

public class RewardFragment_ViewBinding implements Unbinder {
  private RewardFragment target;

  @UiThread
  public RewardFragment_ViewBinding(RewardFragment target, View source) {
    this.target = target;

    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReward = null;
  }
}

/*
 * Shows the game's award text from the CheckGEnterBean argument in tvReward; with no argument the
 * view keeps its layout text.
 */
package com.mimefen.lsj.ui.home.match.detail;

import android.widget.TextView;

import butterknife.BindView;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;
import com.mimefen.lsj.bean.check_game_enter.CheckGEnterBean;

public class RewardFragment extends BaseFragment {


    @BindView(R.id.tv_reward)
    TextView tvReward;
    private CheckGEnterBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_reward;
    }

    @Override
    protected void initData() {
        bean = (CheckGEnterBean) getArguments().getSerializable("CheckGEnterBean");
        if (bean != null) {
            // Turns each two-character backslash-n sequence in the text into a real newline. For
            // example, a\nb is shown on two lines.
            String game_award = bean.getGame_info().getGame_award().replace("\\n", "\n");
            tvReward.setText(game_award);
        }
    }

}

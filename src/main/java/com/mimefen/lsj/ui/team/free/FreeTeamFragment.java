/*
 * Lets the user pick a room type and open the room list. Tapping tv2 or tv4 highlights that choice
 * and writes "2" or "4" to the shared AppConstants.free_type, which FreeTeamActivity reads for its
 * title and request. The call-team button only starts that activity, so the choice must be made
 * first; without a tap here, free_type keeps whatever value it already held.
 */
package com.mimefen.lsj.ui.team.free;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;

public class FreeTeamFragment extends BaseFragment {
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv_2p)
    ImageView iv2p;
    @BindView(R.id.iv_4p)
    ImageView iv4p;
    @BindView(R.id.tv_call_team)
    TextView tvCallTeam;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_free;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv2, R.id.tv4, R.id.tv_call_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv2:
                showSelected(iv2p, iv4p, tv2, tv4);
                AppConstants.free_type="2";
                break;
            case R.id.tv4:
                showSelected(iv4p, iv2p, tv4, tv2);
                AppConstants.free_type="4";
                break;
            case R.id.tv_call_team:
                Intent intent = new Intent(getContext(), FreeTeamActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows the first image and styles the first text as selected, while the second image is
     * hidden and the second text greyed. Passing the pairs in swapped order flips which option
     * looks selected.
     */
    private void showSelected(ImageView iv1, ImageView iv2, TextView tv1, TextView tv2) {
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.INVISIBLE);
        tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv1.setBackgroundResource(R.drawable.solid_rectangle_red);
        tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.gray99));
        tv2.setBackgroundResource(R.drawable.solid_rectangle_red2);
    }
}

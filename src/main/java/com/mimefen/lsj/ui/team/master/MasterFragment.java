/*
 * Offers three type choices and a button that opens the list screen. Tapping a choice highlights
 * it, dims the other two and writes "1", "2" or "3" into the shared AppConstants.master_type.
 * MasterActivity sends that value with each list request, so the last choice made decides what the
 * list shows.
 */
package com.mimefen.lsj.ui.team.master;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseFragment;

public class MasterFragment extends BaseFragment {
    @BindView(R.id.iv_near_master)
    ImageView ivNearMaster;
    @BindView(R.id.tv_near_master)
    TextView tvNearMaster;
    @BindView(R.id.iv_far_master)
    ImageView ivFarMaster;
    @BindView(R.id.tv_far_master)
    TextView tvFarMaster;
    @BindView(R.id.iv_team_master)
    ImageView ivTeamMaster;
    @BindView(R.id.tv_team_master)
    TextView tvTeamMaster;
    @BindView(R.id.tv_call_master)
    TextView tvCallMaster;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_master;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_near_master, R.id.tv_far_master, R.id.tv_team_master, R.id.tv_call_master})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_near_master:
                showSelected(ivNearMaster, ivFarMaster, ivTeamMaster, tvNearMaster, tvFarMaster, tvTeamMaster);
                // initData sets no default, so until a choice is tapped master_type keeps whatever
                // value AppConstants already holds.
                AppConstants.master_type = "1";
                break;
            case R.id.tv_far_master:
                showSelected(ivFarMaster, ivNearMaster, ivTeamMaster, tvFarMaster, tvNearMaster, tvTeamMaster);
                AppConstants.master_type = "2";
                break;
            case R.id.tv_team_master:
                showSelected(ivTeamMaster, ivNearMaster, ivFarMaster, tvTeamMaster, tvNearMaster, tvFarMaster);
                AppConstants.master_type = "3";
                break;
            case R.id.tv_call_master:
                // The type is read when MasterActivity sends its requests, so a choice made before
                // this tap applies to the opened list.
                Intent intent = new Intent(getContext(), MasterActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The first image and text form the selected pair, and the other two get identical dim
     * styling, so their order does not matter. INVISIBLE rather than GONE keeps the hidden
     * markers' space, so the row does not shift. Example: for the far choice, the far marker shows
     * and its text turns white on red, while near and team lose their markers and turn gray on the
     * bule background.
     */
    private void showSelected(ImageView iv1, ImageView iv2, ImageView iv3, TextView tv1, TextView tv2, TextView tv3) {
        iv1.setVisibility(View.VISIBLE);
        iv2.setVisibility(View.INVISIBLE);
        iv3.setVisibility(View.INVISIBLE); 
        tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tv1.setBackgroundResource(R.drawable.solid_rectangle_red);

        tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.gray99));
        tv2.setBackgroundResource(R.drawable.solid_rectangle_bule);

        tv3.setTextColor(ContextCompat.getColor(getContext(), R.color.gray99));
        tv3.setBackgroundResource(R.drawable.solid_rectangle_bule);
    }
}

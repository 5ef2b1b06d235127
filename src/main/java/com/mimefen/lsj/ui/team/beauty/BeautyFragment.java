/*
 * Lets the user pick one of three profile categories and opens the companion list. Each category
 * tap highlights that tab through showSelected and writes "1", "2" or "3" into the shared
 * AppConstants.beauty_type, which BeautyActivity sends with every request. The call button only
 * starts BeautyActivity, so the list shows whatever type was last written, including a value held
 * before any tap here.
 */
package com.mimefen.lsj.ui.team.beauty;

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

public class BeautyFragment extends BaseFragment {


    @BindView(R.id.tv_skill)
    TextView tvSkill;
    @BindView(R.id.tv_sound)
    TextView tvSound;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.iv_skill)
    ImageView ivSkill;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_call_beauty)
    TextView tvCallBeauty;

    /**
     * The framework recreates fragments through a public no-argument constructor, so none may take
     * arguments.
     */
    public BeautyFragment() {
        // Required empty public constructor
    }

    protected int getLayoutId() {
        return R.layout.fragment_team_beauty;
    }

    /**
     * Nothing is loaded here; the category changes only through taps.
     */
    @Override
    protected void initData() {


    }


    /**
     * One handler serves four views and dispatches by view id; the image views are not clickable.
     */
    @OnClick({R.id.tv_skill, R.id.tv_sound, R.id.tv_face, R.id.tv_call_beauty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skill:
                showSelected(ivSkill, ivSound, ivFace, tvSkill, tvSound, tvFace);
                //1 技能
                AppConstants.beauty_type = "1";
                break;
            case R.id.tv_sound:
                showSelected(ivSound, ivSkill, ivFace, tvSound, tvSkill, tvFace);
                //2 声音
                AppConstants.beauty_type = "2";
                break;
            case R.id.tv_face:
                showSelected(ivFace, ivSkill, ivSound, tvFace, tvSkill, tvSound);
                //3 颜值
                AppConstants.beauty_type = "3";
                break;
            case R.id.tv_call_beauty:
                Intent intent = new Intent(getContext(), BeautyActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * The first image and text are the chosen tab: its image is shown and its text is white on the
     * red background. The other two images become INVISIBLE, keeping their layout space, and their
     * texts turn gray on the blue-named background.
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

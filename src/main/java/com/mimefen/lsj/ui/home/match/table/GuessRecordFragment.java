/*
 * Supplies the online-match layout to BaseFragment and loads no data, since initData is empty.
 */
package com.mimefen.lsj.ui.home.match.table;

import com.mimefen.lsj.R;
import com.mimefen.lsj.base.BaseFragment;

public class GuessRecordFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_online;
    }

    @Override
    protected void initData() {

    }


}

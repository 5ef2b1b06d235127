/*
 * Lets the user pick a city and then a district from a list fetched over a socket connection,
 * storing the choice in AppConstants fields. initData shows the last searched city, or the located
 * city when there is none, opens the connection and requests that city's districts. Searches typed
 * in the field or started by the search icon go through the same requestCity path. The isUpdate
 * flag tells the reply handler that a user search should replace an existing list. Tapping a
 * district, or the shown city name, stores the choice and closes the screen.
 */
package com.mimefen.lsj.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.mimefen.lsj.R;
import com.mimefen.lsj.adapter.CityAdapter;
import com.mimefen.lsj.api.websocket.ConnManager;
import com.mimefen.lsj.base.AppConstants;
import com.mimefen.lsj.base.BaseActivity;
import com.mimefen.lsj.bean.SearchCityBean;
import com.mimefen.lsj.utils.ProgressDialogUtils;
import com.mimefen.lsj.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    private ConnManager connManager;
    /**
     * Created from the first non-empty result. While it is null, a successful reply builds it
     * instead of updating it.
     */
    CityAdapter mAdapter;
    /**
     * Name from the latest user search, after the 市 suffix has been added.
     */
    private String etCity = "";
    /**
     * Set by each user search and cleared once a reply has updated the list; the initial request
     * leaves it false.
     */
    private boolean isUpdate;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        tvTop.setText("选择城市");
        etLocation.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the search action, non-empty text is normalized and sent: "杭州" becomes "杭州市",
                // while text that already contains 市 anywhere is sent as typed. Empty text only
                // shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etLocation.getText().toString())){
                        isUpdate = true;
                        if (!etLocation.getText().toString().contains("市")){
                            etCity = etLocation.getText().toString()+"市";
                            requestCity(etCity);
                        }else {
                            etCity = etLocation.getText().toString();
                            requestCity(etCity);
                        }
                    }else {
                        ToastUtils.toshort(SearchActivity.this,"搜索城市不能为空~");
                    }

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // searchCity, which a successful search sets, takes precedence over the located city for
        // both the label and the initial request.
        if (!AppConstants.searchCity.equals("")) {
            tvLocation.setText(AppConstants.searchCity);
        } else {
            tvLocation.setText(AppConstants.city);
        }

        rvCity.setLayoutManager(new LinearLayoutManager(this));

        // Created once here and reused by every requestCity call; onDestroy closes it.
        connManager = new ConnManager(SearchActivity.this, "203.0.113.10", 9502);

        if (!AppConstants.searchCity.equals("")) {
            requestCity(AppConstants.searchCity);
        } else {
            requestCity(AppConstants.city);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_location, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(etLocation.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
            case R.id.iv_search:
                // Applies the same empty check and 市 suffix rule as the keyboard search action.
                if (!TextUtils.isEmpty(etLocation.getText().toString())){
                    isUpdate = true;
                    if (!etLocation.getText().toString().contains("市")){
                        etCity = etLocation.getText().toString()+"市";
                        requestCity(etCity);
                    }else {
                        etCity = etLocation.getText().toString();
                        requestCity(etCity);
                    }
                }else {
                    ToastUtils.toshort(SearchActivity.this,"搜索城市不能为空~");
                }
                break;
            case R.id.tv_location://返回定位城市
                // Choosing the shown city writes it to AppConstants.city. After a successful
                // search, this label holds the searched city, not the located one.
                AppConstants.city = tvLocation.getText().toString();
                finish();
                break;
        }
    }

    private void requestCity(final String city) {
        ProgressDialogUtils.getInstance().show(this, "正在加载~");
        Map<String, String> params = new HashMap<>();
        params.put("city_name", city);
        params.put("token", AppConstants.token);
        final JSONObject json = new JSONObject(params);
        // When already connected the request is sent now; otherwise connect() is called and the
        // listener's open() sends this json.
        if (connManager.isConnect()){
            connManager.sendMessage(AppConstants.getdestListUrl_sk,json.toString());
        }else {
            connManager.connect();
        }
        connManager.SetRequestListener(new ConnManager.RequestListener() {
            @Override
            public void open() {
                connManager.sendMessage(AppConstants.getdestListUrl_sk,json.toString());
            }

            @Override
            public void response(String json, long heartTime) {
                Log.i("response: ",json);
                if (json != null) {
                    try {
                        Gson gson = new GsonBuilder().create();
                        final SearchCityBean bean = gson.fromJson(json.toString(), SearchCityBean.class);
                        if (bean.getC().equals(AppConstants.getdestListUrl_sk)){
                            if (TextUtils.equals(bean.getCode(), "200OK")) {
                                // On success the searched city becomes the stored search city and
                                // any earlier district choice is cleared, so a district must be
                                // picked again for the new city.
                                AppConstants.searchCity = city;
                                AppConstants.searchQu = "";
                                tvLocation.setText(city);
                                // With no adapter yet, an empty list only shows a toast and leaves
                                // the adapter null, so the next successful reply builds it.
                                if (mAdapter == null) {
                                    if (bean.getDest_list().size() == 0) {
                                        ToastUtils.toshort(SearchActivity.this, "搜索不到该区域");
                                    } else {
                                        mAdapter = new CityAdapter(bean.getDest_list());
                                        rvCity.setAdapter(mAdapter);
                                        mAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(String qu) {
                                                // Picking a district stores it and closes the
                                                // screen; searchCity already holds its city from the
                                                // reply that filled the list.
                                                AppConstants.searchQu = qu;
                                                finish();
                                            }
                                        });
                                    }
                                } else if (isUpdate) {
                                    mAdapter.update(bean.getDest_list());
                                    isUpdate = false;
                                }
                            } else {
                                ToastUtils.toshort(SearchActivity.this, bean.getMsg());
                            }
                        }
                    }catch (JsonSyntaxException e){
                        ToastUtils.toshort(SearchActivity.this,etLocation.getText().toString()+"该地区\n老撕鸡赛事暂未开放哦⊙∀⊙");
                        e.printStackTrace();
                    }

                }
                // The dialog is dismissed after handling, whether the reply was shown, ignored as
                // another command's, or failed to parse.
                ProgressDialogUtils.getInstance().dismiss();
            }

            @Override
            public void close(int code, String reason) {
                Log.i("close: ",code+"|"+reason);
                ProgressDialogUtils.getInstance().dismiss();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        connManager.disconnect();
    }
}

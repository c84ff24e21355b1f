/*
 * Runs a form for creating or editing a shipping address. initData reads Intent extras: a state of
 * "1" means a new address, and anything else pre-fills the form for editing. It then requests the
 * province, city and area list, which initJson turns into the picker's nested lists before posting
 * MSG_LOAD_SUCCESS. The handler then sets isLoaded, which unlocks the region picker. A picker
 * selection fills sheng, shi, quxian and tx. savaAddress validates the form, sends everything as
 * JSON and closes the screen on code "200".
 */
package com.syvolia.ui.my;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.medol.JsonBean;
import com.syvolia.medol.NewCityBean;
import com.syvolia.widget.ClearEditText;
import com.syvolia.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * memberId, gson, mContext and TAG are not declared here, so they are inherited.
 */
public class NewAddAddsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_name)
    ClearEditText et_name;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.ll_adss)
    LinearLayout ll_adss;
    @BindView(R.id.slidebutton)
    ToggleButton slidebutton;
    @BindView(R.id.tv_sava)
    TextView tv_sava;
    @BindView(R.id.et_add)
    ClearEditText et_add;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * initJson sends MSG_LOAD_SUCCESS, and both parse methods send MSG_LOAD_FAILED. Only the
     * handler reacts to them.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * options1Items stays null until initJson runs. options2Items and options3Items hold entities
     * indexed [province][city][area]. options22Items and options33Items hold the matching names in
     * the same shape, so one set of picker indices works in both.
     */
    private ArrayList<NewCityBean.Data> options1Items = null;
    private ArrayList<ArrayList<NewCityBean.CityEntiy>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<NewCityBean.AreaEntiy>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options22Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options33Items = new ArrayList<>();

    private ArrayList<String> options11Items = null;
    private Thread thread;
    /**
     * This becomes true only when the handler processes MSG_LOAD_SUCCESS.
     */
    private boolean isLoaded = false;
    private String state;
    /**
     * sheng, shi and quxian are taken from the entities' own fields and sent to the server. tx is
     * the displayed region text, which save requires and puts in front of the street address.
     */
    private String sheng, shi, quxian, tx;
    private String etName, etPhone, etAdd;
    private boolean isDefault;
    /**
     * This is null for a new address, and the request then carries no addressId key.
     */
    private String addressId;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ll_adss)
    void seleAdds() {
        // Before MSG_LOAD_SUCCESS is handled, the picker lists are empty or still being built.
        if (isLoaded) {
            showPickerView();
        } else {
            Toast.makeText(mContext, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_sava)
    void savaAddress() {
        // The fields are re-read on every click, so edits made after initData are picked up.
        etName = et_name.getText().toString();
        etPhone = et_phone.getText().toString();
        etAdd = et_add.getText().toString();
        // The checks run in order: name, phone, region, street. The first empty one shows a toast
        // and returns before any request is made. tx is empty until the picker is used, unless
        // edit mode pre-filled it.
        if (TextUtils.isEmpty(etName)) {
            UIUtils.showToastLong("收货人不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPhone)) {
            UIUtils.showToastLong("联系方式不能为空");
            return;
        }
        if (TextUtils.isEmpty(tx)) {
            UIUtils.showToastLong("所在地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(etAdd)) {
            UIUtils.showToastLong("详细地址不能为空");
            return;
        }
        // For example, tx "PCA" with street "No. 5" gives the address "PCANo. 5". initData strips
        // the tx prefix off again when editing.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", memberId);
        if (addressId != null && !TextUtils.isEmpty(addressId)) {
            map.put("addressId", addressId);
        }
        map.put("userRealName", etName);
        map.put("userTel", etPhone);
        map.put("sheng", sheng);
        map.put("shi", shi);
        map.put("quxian", quxian);
        map.put("address", tx + etAdd);
        // The boolean is serialized by Gson as a JSON true or false.
        map.put("isDefault", isDefault);
        String gsonString = gson.toJson(map);
        L.d(TAG, gsonString + "-------");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonString);
        DataManager.getInstance().setUpAddress(requestBody).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse value) {
                super.onNext(value);
                // Other codes leave the screen open with the form intact.
                if (value.getCode().equals("200")) {
                    UIUtils.showToastLong("新建成功");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left entirely to RxObserver.
                super.onError(e);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_add_adds;
    }

    @Override
    protected void initInject() {
        // initData sets isDefault itself next to setChecked, so the field is correct whether or
        // not setChecked fires this listener.
        slidebutton.setOnToggleListener(new ToggleButton.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isOpen) {
                isDefault = isOpen;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        addressId = getIntent().getStringExtra("addressId");
        state = getIntent().getStringExtra("state");
        // A null or missing state counts as edit mode, not as a new address.
        if (state == null || !state.equals("1")) {
            tv_title.setText("修改收货地址");
            // These locals shadow the fields of the same name. The fields are only assigned in
            // savaAddress.
            String etName = getIntent().getStringExtra("userRealName");
            sheng = getIntent().getStringExtra("sheng");
            String etPhone = getIntent().getStringExtra("userTel");
            shi = getIntent().getStringExtra("shi");
            quxian = getIntent().getStringExtra("quxian");
            String etAdd = getIntent().getStringExtra("address");
            tx = getIntent().getStringExtra("tx");
            String isDef = getIntent().getStringExtra("isDefault");
            et_name.setText(etName);
            et_phone.setText(etPhone);
            tv_add.setText(tx);
            // For example, tx "PCA" and address "PCANo. 5" shows "No. 5". An address that doesn't
            // start with tx is shown unchanged.
            et_add.setText(etAdd != null && etAdd.startsWith(tx) ? etAdd.substring(tx.length()) : etAdd);
            // Only the exact string "true" marks the address as default.
            if ("true".equals(isDef)) {
                isDefault = true;
                slidebutton.setChecked(true);
            } else {
                isDefault = false;
                slidebutton.setChecked(false);
            }
        } else {
            tv_title.setText("新建收货地址");
        }
        // The region list is loaded in both modes, so the picker also works when editing.
        ssqHttp();
    }


    /**
     * 省市区bean json
     */
    private void ssqHttp() {
        // Each successful response hands its data list to initJson.
        DataManager.getInstance().getProvinceCityArea().subscribe(new RxObserver<NewCityBean>(this, false) {
            @Override
            public void onNext(NewCityBean value) {
                super.onNext(value);
                initJson(value.data);
            }
        });
    }

    /**
     * show显示选择器数据
     */
    private void showPickerView() {
        // The three indices select a province, a city within it, and an area within that city, all
        // in the lists built by initJson.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(NewAddAddsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String sheng = options1Items.size() > 0 ? options1Items.get(options1).provinceName : "";//省
                // The province's sheng field goes into the request, while provinceName goes into
                // the display text.
                NewAddAddsActivity.this.sheng = options1Items.get(options1).sheng;
                // The size checks give "" for the city and area parts when a province has no
                // cities or a city has no areas. For example, a city with no areas yields tx =
                // provinceName + cityName.
                String shi = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2).cityName : "";//城市
                NewAddAddsActivity.this.shi = options2Items.size() > 0 && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2).shi : "";
                String quxian = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3).areaName : "";//区县
                NewAddAddsActivity.this.quxian = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3).quxian : "";
                // The parts are joined with no separator: "P", "C" and "A" give "PCA".
                tx = sheng + shi + quxian;
                tv_add.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The picker gets the name lists, and the returned indices are mapped back into the entity
        // lists above.
        pvOptions.setPicker(options1Items, options22Items, options33Items);//三级选择器
        pvOptions.show();
    }

    /**
     * For each province, initJson builds its city list and the per-city area lists in two parallel
     * forms. The results are appended to the existing lists and never cleared. For example, with
     * two provinces where the first has three cities, options2Items.get(0).size() and
     * options3Items.get(0).size() are both 3.
     */
    private void initJson(ArrayList<NewCityBean.Data> data) {//设置三级联动效果
        this.options1Items = data;
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<NewCityBean.CityEntiy> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> cityList2 = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<NewCityBean.AreaEntiy>> province_AreaList = new ArrayList<>();// 该省所有地区列表（第三极）
            ArrayList<ArrayList<String>> province_AreaList2 = new ArrayList<>();// 该省所有地区列表（第三极）
            for (int c = 0; c < options1Items.get(i).cityEntiy.size(); c++) {//遍历该省份的所有城市
                cityList.add(options1Items.get(i).cityEntiy.get(c));//添加城市
                cityList2.add(options1Items.get(i).cityEntiy.get(c).cityName);//添加城市
                ArrayList<NewCityBean.AreaEntiy> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> city_AreaList2 = new ArrayList<>();//该城市的所有地区列表

                // The area entities are copied by reference into a new per-city list.
                city_AreaList.addAll(options1Items.get(i).cityEntiy.get(c).areaEntiy);
                for (int d = 0; d < options1Items.get(i).cityEntiy.get(c).areaEntiy.size(); d++) {//遍历该城市的所有地区
                    city_AreaList2.add(options1Items.get(i).cityEntiy.get(c).areaEntiy.get(d).areaName);
                }
                province_AreaList2.add(city_AreaList2);//添加该省所有地区数据
                province_AreaList.add(city_AreaList);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            options22Items.add(cityList2);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
            options33Items.add(province_AreaList2);
        }
        // isLoaded is set through the handler, so the picker is unlocked only after this message
        // is processed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA: {
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        Toast.makeText(mContext, "Begin Parse Data", Toast.LENGTH_SHORT).show();
                            thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            thread.start();
                    }
                    break;
                }
                case MSG_LOAD_SUCCESS: {
                    isLoaded = true;
                    break;
                }
                // isLoaded stays false, so the picker remains blocked.
                case MSG_LOAD_FAILED: {
                    break;
                }
            }
        }
    };

    /**
     * The provinces are wrapped in a JSONArray, and each element is converted to a JsonBean
     * through its JSON text. Any exception is logged, MSG_LOAD_FAILED is posted, and the beans
     * converted so far are returned.
     */
    public ArrayList<JsonBean> parseData1(ArrayList<NewCityBean.Data> provinces) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(provinces);
            Gson gson = new Gson();
            //使用for循环，意思就是遍历获取出所有系能数据
            for (int i = 0; i < data.length(); i++) {
                JsonBean tmpJsonBean = gson.fromJson(data.optJSONObject(i)
                        .toString(), JsonBean.class);//使用GSON 转为实体类
                detail.add(tmpJsonBean);//添加数据
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * The string must be a JSON array of objects. On any parse error, the beans converted so far
     * are returned after MSG_LOAD_FAILED is posted; for example, an invalid string gives an empty
     * list.
     */
    public ArrayList<JsonBean> parseData(String jsonDataStr) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(jsonDataStr);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean tmpJsonBean = gson.fromJson(data.optJSONObject(i)
                        .toString(), JsonBean.class);
                detail.add(tmpJsonBean);
            }

        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending message and callback, so none of them runs
            // against the destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}

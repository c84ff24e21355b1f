/*
 * Shows the user's saved addresses in a list that is fetched again on every resume and redrawn
 * through one adapter. tv_guanli and tv_finish switch the adapter's index between 1 and 0 and
 * redraw the data already loaded, without a new request. Row callbacks can set a default address,
 * delete one, open the edit form, or return the tapped address to the caller when the screen was
 * launched with type "1". Setting a default and deleting both post a JSON body of userId and
 * addressId. A "200" reply triggers a refetch; any other code only redraws the current list.
 */
package com.syvolia.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.common.util.L;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.AddressBean;
import com.syvolia.medol.ApiResponse;
import com.syvolia.ui.my.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyDddressActivity extends BaseActivity {
    @BindView(R.id.lv_mylist)
    ListView lv_mylist;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_new_add)
    TextView tv_new_add;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_guanli)
    TextView tv_guanli;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Built on the first redraw and reused after that. Later redraws swap in its data and index
     * and call notifyDataSetChanged rather than creating a new adapter.
     */
    private AddressAdapter adapter;
    /**
     * Mode handed to the adapter. It is 0 at start and after tv_finish, and 1 after tv_guanli.
     */
    private int index;
    /**
     * The list from the last fetch, replaced as a whole on each reply. Row callbacks read it by
     * position when a row is tapped.
     */
    private ArrayList<AddressBean.Data> data;
    /**
     * Launch extra. When it equals "1", tapping a row returns that address to the caller.
     */
    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_dddress;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initInject() {
        // Read once at setup. It is null when the launching intent has no "type" extra, and then
        // row taps do nothing.
        type = getIntent().getStringExtra("type");
    }

    @OnClick({R.id.tv_guanli, R.id.tv_finish})
    void swichOnclick(View v) {
        // Each branch shows only one button of the pair, then redraws the loaded data with the new
        // index.
        switch (v.getId()) {
            case R.id.tv_guanli:
                index = 1;
                tv_finish.setVisibility(View.VISIBLE);
                tv_guanli.setVisibility(View.GONE);
                refushAdaress();
                break;
            case R.id.tv_finish:
                index = 0;
                tv_finish.setVisibility(View.GONE);
                tv_guanli.setVisibility(View.VISIBLE);
                refushAdaress();
                break;
        }
    }


    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    //新增收货地址
    @OnClick(R.id.tv_new_add)
    void newAdd() {
        Intent in = new Intent(mContext, NewAddAddsActivity.class);
        // State "1" marks a new address; editing sends "2" to the same screen.
        in.putExtra("state", "1");
        startActivity(in);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the list is refetched on every resume, a change saved in the add or edit screen
        // appears on return without any result callback.
        dataHttp();
    }

    private void dataHttp() {
        // The reply's list replaces data and is redrawn. This observer handles no errors itself
        // and leaves them to RxObserver.
        DataManager.getInstance().getAddass(memberId).subscribe(new RxObserver<AddressBean>(this, false) {
            @Override
            public void onNext(AddressBean o) {
                super.onNext(o);
                data = o.data;
                refushAdaress();
            }
        });
    }

    private void refushAdaress() {
        if (adapter == null) {
            adapter = new AddressAdapter(mContext, data, index);
            lv_mylist.setAdapter(adapter);
        } else {
            adapter.data = data;
            adapter.index = index;
            adapter.notifyDataSetChanged();
        }
        // The listener is registered again on every redraw. Its callbacks read data and type only
        // when tapped, so they act on the newest list.
        adapter.setOnAddClickListener(new AddressAdapter.OnAddClickListener() {
            @Override
            public void onSeleClick(int position) {
                // Only the set-default path shows the spinner. Both request handlers hide it on a
                // reply or on an error.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                seleAddress(position);
            }

            @Override
            public void onUpClick(int position) {
                UpAddress(position);
            }

            @Override
            public void onCleanClick(int position) {
                deleAddress(position);
            }

            @Override
            public void onItemClick(int position) {
                // Example: launched with type "1", tapping row 2 puts that row's userName,
                // addressId and address into a Bundle, returns result code 102 and closes the
                // screen.
                if (type != null && type.equals("1")) {
                    // Reuses the launching intent to carry the result, so its original extras go
                    // back along with the new ones.
                    Intent in = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putString("uName", data.get(position).userName);
                    bundle.putString("addressid", data.get(position).addressId);
                    bundle.putString("address", data.get(position).address);
                    in.putExtras(bundle);
                    setResult(102, in);
                    finish();
                }
            }
        });
    }

    //修改地址
    private void UpAddress(int position) {
        Intent in = new Intent(mContext, NewAddAddsActivity.class);
        // Sends the row's fields so the form opens pre-filled; addressId tells it which record to
        // update.
        in.putExtra("addressId", data.get(position).addressId);
        in.putExtra("state", "2");//添加和修改区分
        in.putExtra("userRealName", data.get(position).userName);//收货人姓名
        in.putExtra("sheng", data.get(position).sheng);
        in.putExtra("userTel", data.get(position).tel);
        in.putExtra("shi", data.get(position).shi);
        in.putExtra("quxian", data.get(position).quxian);
        in.putExtra("address", data.get(position).address);
        // Joins the three names with no separator, so "A", "B" and "C" give "ABC".
        in.putExtra("tx", data.get(position).provinceName + data.get(position).cityName + data.get(position).areaName);
        in.putExtra("isDefault", data.get(position).isDefault);
        startActivity(in);
    }

    //删除地址
    private void deleAddress(int position) {
        // Posts {userId, addressId} as application/json. Setting the default builds the same body
        // for a different endpoint.
        Map<String, String> map = new HashMap();
        map.put("userId", memberId);
        map.put("addressId", data.get(position).addressId);
        String json = gson.toJson(map);
        L.d(TAG, json + "-------");
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().delAddress(body).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse o) {
                super.onNext(o);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Code "200" refetches the list so the removed row disappears. Any other code
                // shows the server's message and redraws the unchanged list.
                if (o.getCode().equals("200")) {
                    UIUtils.showToastLong("删除地址成功");
                    dataHttp();
                } else {
                    UIUtils.showToastLong(o.getMessage());
                    refushAdaress();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    //设置默认地址
    private void seleAddress(final int position) {
        Map<String, String> map = new HashMap();
        map.put("userId", memberId);
        map.put("addressId", data.get(position).addressId);
        String json = gson.toJson(map);
        L.d(TAG, json + "-------");
        RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().setDefaultAddress(body).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse o) {
                super.onNext(o);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // On "200" the list is refetched so the new default shows. Otherwise the server's
                // message is shown and the old list is redrawn.
                if (o.getCode().equals("200")) {
                    UIUtils.showToastLong("默认地址修改成功");
                    dataHttp();
                } else {
                    UIUtils.showToastLong(o.getMessage());
                    refushAdaress();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}

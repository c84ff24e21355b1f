/*
 * Shows a paged list of orders requested with orderStatus "201", with every group expanded, and
 * lets the user open, pay for, delete or cancel an order. Requests go through orderHttp, which
 * sends the current page, or orderHttp1, which first resets to page 1. Both hand a successful
 * response to refreshData, which builds the adapter on first use and afterwards replaces or
 * appends to the shared rets list. Pull-to-refresh, load-more and onResume start those requests.
 * The delete and cancel dialogs share dialog1 and, on code "200", reload from page 1.
 */
package com.syvolia.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.utils.L;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.syvolia.R;
import com.syvolia.base.BaseFragment;
import com.syvolia.base.RxObserver;
import com.syvolia.common.WholeOrderBean;
import com.syvolia.common.util.UIUtils;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ApiResponse;
import com.syvolia.ui.order.adapter.WholeOrderAdapter;
import com.syvolia.wxapi.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WaitDeliveryOrderFragment extends BaseFragment {
    /**
     * Single shared fragment handed out by newInstance; onDestroy clears it so the next call
     * builds a fresh one.
     */
    private static WaitDeliveryOrderFragment instance = null;
    @BindView(R.id.elv_mylist)
    ExpandableListView elv_mylist;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Taken from the response's pageSize on every refresh and used as the last page for load-more;
     * it stays 0 until the first response arrives.
     */
    private int totlePage;
    /**
     * 1-based page number sent as currPage. It is reset to 1 by pull-to-refresh and orderHttp1,
     * and only load-more increments it.
     */
    private int page = 1;
    private WholeOrderAdapter adapter;
    /**
     * Body of the last successful list response, passed straight to refreshData.
     */
    private WholeOrderBean.Data datas;

    /**
     * Rows backing the adapter; every click callback reads orderId and prices from it by group
     * position, so it must match what the list shows.
     */
    private ArrayList<WholeOrderBean.Obj> rets;

    public WaitDeliveryOrderFragment() {
    }

    /**
     * Holds whichever dialog was built last; both dialog builders overwrite it, and their buttons
     * dismiss through it at click time.
     */
    private Dialog dialog1;
    /**
     * Screen width in pixels, read once in initInject; both dialogs are sized from it.
     */
    private int width;
    private RadioButton rb_one, rb_two, rb_three, rb_four;

    /**
     * Cancel reason 0–3 set by the radio buttons and sent as cancelState; opening a new dialog
     * does not reset it, so the previous choice carries over.
     */
    private int index = 0;

    /**
     * 使用单例模式获取订单界面
     */
    public static WaitDeliveryOrderFragment newInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (instance == null) {
            synchronized (WaitDeliveryOrderFragment.class) {
                if (instance == null) {
                    instance = new WaitDeliveryOrderFragment();
                }
            }
        }

        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_delivery;
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected void initInject() {
        // Measured before any dialog can open, because both dialog builders read width.
        WindowManager wm = this.mActivity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 1000 ms, whether or not the request has
                // returned; page goes back to 1 so refreshData replaces the list.
                refreshlayout.finishRefresh(1000);
                page = 1;
                orderHttp();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
                // For example, with totlePage 3 and page 3 the footer shows no more data, while at
                // page 2 page becomes 3 and that page is requested.
                if (page >= totlePage) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    page++;
                    orderHttp();
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * 请求待发货订单列表
     */
    private void orderHttp() {
        // Body is {userId, currPage, orderStatus "201"} serialized as JSON; memberId and gson come
        // from BaseFragment.
        final Map<String, Object> map = new HashMap();
        map.put("userId", memberId);
        map.put("currPage", page);
        map.put("orderStatus", "201");
        String json = gson.toJson(map);

        L.d(TAG, "--------111111111111---");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().myOrder(requestBody).subscribe(new RxObserver<WholeOrderBean>(this, false) {
            @Override
            public void onNext(WholeOrderBean response) {
                super.onNext(response);
                // Only code "200" updates the list; any other code shows the server message as a
                // long toast and leaves the current rows untouched.
                if (response.code.equals("200")) {
                    L.i(TAG, "-------222222222222---");
                    datas = response.data;

                    refreshData(datas);
                } else {
                    UIUtils.showToastLong(response.message);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                L.i(TAG, "--------33333333333333333333333---");
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param datas
     */
    private void refreshData(WholeOrderBean.Data datas) {
        // On the first call rets is set to the same list object given to the adapter. An empty
        // first page returns before the group and item click listeners are set, so those come only
        // with a later non-empty refresh.
        if (adapter == null) {
            totlePage = datas.pageSize;
            adapter = new WholeOrderAdapter(mActivity, datas.obj);
            rets = datas.obj;
            elv_mylist.setAdapter(adapter);
            if (rets == null || rets.size() == 0) {
                return;
            }
            int groupCounts = adapter.getGroupCount();
            for (int i = 0; i < groupCounts; i++) {
                elv_mylist.expandGroup(i);//初始化时，将ExpandableListView以展开的方式呈现
            }

            elv_mylist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;//此处设置返回true，表示该事件由自己处理，不扔向子组件。这样该list就不被点击了。
                }
            });
        } else {
            totlePage = datas.pageSize;

            // Page 1 replaces the rows; later pages append only non-empty results, e.g. 10 rows
            // plus 10 from page 2 gives 20, and the whole list is set on the adapter again.
            if (page == 1) {
                rets = datas.obj;
            } else {
                if (datas.obj != null && datas.obj.size() != 0) {
                    rets.addAll(datas.obj);
                }
            }

            adapter.setData(rets);
            // An empty result returns before expanding and before the item listener is set again,
            // so the listener from an earlier refresh stays in place.
            if (rets == null || rets.size() == 0) {
                return;
            }

            //数据更新后，将各组先收起再展开呈现
            int groupCounts = adapter.getGroupCount();
            // Loops over the new group count, so groups added by an appended page are expanded as
            // well.
            for (int i = 0; i < groupCounts; i++) {
                elv_mylist.collapseGroup(i);
                elv_mylist.expandGroup(i);

            }
        }
        // Registered again on each non-empty refresh; every callback uses only groupPosition to
        // pick the order in rets and ignores position.
        adapter.setOnItemClickListener(new WholeOrderAdapter.OnItemClickListener() {
            @Override
            public void onCanClick(int groupPosition, int position) {
            }

            @Override
            public void onPayClick(int groupPosition, int position) {
                Intent newintent = new Intent(mContext, PayActivity.class);
                newintent.putExtra("orderId", rets.get(groupPosition).orderId);
                // The amount is built from orderPrice and freightPrice and passed as a string
                // under the key "prive".
                newintent.putExtra("prive", rets.get(groupPosition).orderPrice + rets.get(groupPosition).freightPrice + "");
                startActivity(newintent);
            }

            @Override
            public void onQureClick(int groupPosition, int position) {
            }

            @Override
            public void onSaiDanClick(int groupPosition, int position) {
            }

            @Override
            public void onDeleClick(int groupPosition, int position) {
                // Deleting asks for confirmation first; only the confirm button calls
                // deleOrderHttp.
                shouPop1(groupPosition, position);
            }

            @Override
            public void onItemClick(int groupPosition, int position) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("orderId", rets.get(groupPosition).orderId);
                startActivity(intent);
            }

            @Override
            public void oncancleClick(int groupPosition, int position) {
                showCancelReasonDialog(groupPosition, position);
            }

        });

    }

    /**
     * Builds a centered confirmation dialog that an outside touch cannot close, two thirds of the
     * screen wide with integer division, e.g. 1080 px gives 720 px.
     */
    private void shouPop1(final int groupPosition, final int position) {
        View shopLay = LayoutInflater.from(mContext).inflate(R.layout.cancel_login, null, false);
        TextView tiltle = shopLay.findViewById(R.id.tv_title);
        TextView tiltle1 = shopLay.findViewById(R.id.tv_title1);
        tiltle.setText("提示");
        tiltle1.setText("确认删除订单?");
        //取消或确定按钮监听事件处理
        TextView buttonCancel = shopLay.findViewById(R.id.tv_cancel);
        TextView buttonConfirm = shopLay.findViewById(R.id.tv_agree);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        //确认删除订单
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog1.dismiss();
                // The dialog closes before the request, so a failed delete leaves no dialog open
                // and the list unchanged.
                deleOrderHttp(groupPosition);
            }
        });

        // Listeners were attached before dialog1 is assigned here; they read dialog1 only when
        // clicked, so they dismiss this dialog unless another has replaced it since.
        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(shopLay);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false); //点击外部无法取消dialog
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width * 2 / 3 ;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog1.show();
    }

    /**
     * Same request as orderHttp, but page is forced to 1 first so refreshData replaces rets
     * instead of appending; used after delete, cancel and onResume.
     */
    public void orderHttp1() {
        page = 1;
        final Map<String, Object> map = new HashMap();
        map.put("userId", memberId);
        map.put("currPage", page);
        map.put("orderStatus", "201");
        String json = gson.toJson(map);

        L.d(TAG, "--------111111111111---");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().myOrder(requestBody).subscribe(new RxObserver<WholeOrderBean>(this, false) {
            @Override
            public void onNext(WholeOrderBean response) {
                super.onNext(response);
                if (response.code.equals("200")) {
                    L.i(TAG, "-------222222222222---");
                    datas = response.data;
                    refreshData(datas);
                } else {
                    UIUtils.showToastLong(response.message);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                L.i(TAG, "--------33333333333333333333333---");
            }
        });
    }

    /**
     * Builds the cancel-reason dialog with four radio buttons checked by hand, the same width
     * rules as the delete dialog, and a confirm button that keeps the dialog open until the server
     * accepts.
     */
    private void showCancelReasonDialog(final int groupPosition, final int position) {
        View shopLay = LayoutInflater.from(getContext()).inflate(R.layout.cancel_order_dialog_layout, null, false);
        TextView tiltle = shopLay.findViewById(R.id.tv_title);
        rb_one = shopLay.findViewById(R.id.rb_one);
        rb_two = shopLay.findViewById(R.id.rb_two);
        rb_three = shopLay.findViewById(R.id.rb_three);
        rb_four = shopLay.findViewById(R.id.rb_four);

        TextView buttonCancel = shopLay.findViewById(R.id.tv_cancel);
        TextView buttonConfirm = shopLay.findViewById(R.id.tv_agree);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss here; cancleHttp closes the dialog only after a "200" reply, so
                // a failure leaves it open for another try.
                cancleHttp(groupPosition, position);
            }
        });

        rb_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button sets its own index (rb_one 0, rb_two 1, rb_three 2, rb_four 3) and
                // unchecks the other three, so exactly one stays checked.
                index = 0;
                rb_one.setChecked(true);
                rb_two.setChecked(false);
                rb_three.setChecked(false);
                rb_four.setChecked(false);
            }
        });

        rb_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 1;
                rb_one.setChecked(false);
                rb_two.setChecked(true);
                rb_three.setChecked(false);
                rb_four.setChecked(false);
            }
        });

        rb_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 2;
                rb_one.setChecked(false);
                rb_two.setChecked(false);
                rb_three.setChecked(true);
                rb_four.setChecked(false);
            }
        });

        rb_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 3;
                rb_one.setChecked(false);
                rb_two.setChecked(false);
                rb_three.setChecked(false);
                rb_four.setChecked(true);
            }
        });

        tiltle.setText("请选择取消订单理由");

        dialog1 = new Dialog(getActivity(), R.style.dialog);
        dialog1.setContentView(shopLay);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false); //点击外部无法取消dialog
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width * 2 / 3;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog1.show();

    }

    /**
     * On code "200" the list is requested again from the first page. Other codes and errors
     * leave the screen as it is.
     */
    private void deleOrderHttp(int groupposition) {
        // Body is {userId, orderId}, with orderId read from rets at the tapped group.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("orderId", rets.get(groupposition).orderId);
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().deleOrder(requestBody).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse t) {
                super.onNext(t);
                if (t.getCode().equals("200")) {
                    orderHttp1();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    private void cancleHttp(int groupposition, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", memberId);
        map.put("orderId", rets.get(groupposition).orderId);
        // The chosen reason is sent as a string, e.g. "2" when the third button was picked.
        map.put("cancelState", index + "");
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        DataManager.getInstance().cancleOrder(requestBody).subscribe(new RxObserver<ApiResponse>(this, false) {
            @Override
            public void onNext(ApiResponse t) {
                super.onNext(t);
                if (t.getCode().equals("200")) {
                    // The list reloads from page 1 and the dialog closes only on "200"; other
                    // codes and errors leave the dialog open without a message.
                    orderHttp1();
                    dialog1.dismiss();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, from the first page.
        orderHttp1();// 刷新数据，用户从其他界面回来
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference makes newInstance build a new fragment next time instead
        // of returning this destroyed one.
        if (instance != null) {
            instance = null;
        }
    }
}

/*
 * Shows a paged list of the member's orders, filtered by order status "301", and handles the
 * actions offered on each order. orderHttp and orderHttp1 post the same JSON query to myOrder, and
 * refreshData merges each returned page into rets and hands it to the adapter. Pull-to-refresh
 * resets page to 1, and load-more advances page until it reaches totlePage. Receipt confirmation,
 * deletion and cancellation each run through a dialog stored in dialog1, and on success each
 * reloads from page 1 through orderHttp1, as does onResume. newInstance hands out one shared
 * static instance, which onDestroy clears.
 */
package com.syvolia.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * mActivity, mContext, memberId, gson and TAG are not declared here, so they are inherited from
 * BaseFragment or one of its ancestors.
 */
public class WaitTakeDeliveryFragment extends BaseFragment {

    @BindView(R.id.elv_mylist)
    ExpandableListView elv_mylist;
    /**
     * Screen width in pixels, measured in initInject; every dialog here is sized from it.
     */
    private int width;
    /**
     * Data payload of the most recent successful order response.
     */
    private WholeOrderBean.Data datas;
    private WholeOrderAdapter adapter;
    /**
     * One field shared by all three dialogs; each show replaces it, and the click handlers read
     * the field when clicked, so they dismiss the dialog that was built last.
     */
    private Dialog dialog1;
    /**
     * Page number sent as currPage, starting at 1; refresh and orderHttp1 reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Copied from data.pageSize on every response and used as the last page that load-more may
     * request.
     */
    private int totlePage;

    /**
     * Orders shown so far across all loaded pages; the group positions passed to the adapter
     * callbacks index into this list.
     */
    private ArrayList<WholeOrderBean.Obj> rets;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Reassigned each time the cancel dialog is built, so they always refer to the buttons of the
     * newest dialog.
     */
    private RadioButton rb_one;
    private RadioButton rb_two;
    private RadioButton rb_three;
    private RadioButton rb_four;
    /**
     * Chosen cancel reason, 0 to 3, sent as cancelState; it is not reset when the dialog is
     * rebuilt, so it starts at 0 and afterwards keeps the last choice.
     */
    private int index;

    private static WaitTakeDeliveryFragment instance;

    /**
     * Double-checked locking: the first call creates the fragment, and later calls return that
     * same object until onDestroy sets instance back to null.
     */
    public static WaitTakeDeliveryFragment newInstance() {
        if (instance == null) {
            synchronized (WaitTakeDeliveryFragment.class) {
                if (instance == null) {
                    instance = new WaitTakeDeliveryFragment();
                }
            }
        }

        return instance;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_take_delivery;
    }

    @Override
    protected void initInject() {
        // Measures the display once here so that the dialogs can later be sized without measuring
        // again.
        WindowManager wm =  mActivity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        width = outMetrics.widthPixels;

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator is closed after 1000 ms, whether or not the request below has
                // answered by then.
                refreshlayout.finishRefresh(1000);
                page = 1;
                orderHttp();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
                // Example: with totlePage 3, page 2 becomes 3 and is requested; at page 3 the
                // footer switches to its no-more-data state and no request is made.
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
    public void showError(String msg) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Requests the current value of page, so it serves both refresh (page 1) and load-more (page
     * n); a "200" code feeds refreshData, and any other code shows the server message as a toast.
     */
    private void orderHttp() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", memberId);
        stringObjectMap.put("currPage", page);
        stringObjectMap.put("orderStatus", "301");
        String s = gson.toJson(stringObjectMap);


        L.d(TAG, "--------111111111111---");
        // Sends the map as a UTF-8 JSON body, for example
        // {"userId":…,"currPage":2,"orderStatus":"301"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        DataManager.getInstance().myOrder(body)
                .subscribe(new RxObserver<WholeOrderBean>(this, false) {
                    @Override
                    public void onNext(WholeOrderBean orderBean) {
                        super.onNext(orderBean);
                        // The code is compared as a string, so only the exact text "200" counts as
                        // success.
                        if (orderBean.code.equals("200")) {
                            L.i(TAG, "-------222222222222---");
                            datas = orderBean.data;
                            refreshData(datas);
                        } else {
                            UIUtils.showToastLong(orderBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.i(TAG, "--------33333333333333333333333---");
                    }
                });
    }

    /**
     * On the first response this builds the adapter; on later ones it either replaces rets (page
     * 1) or appends to it. It then registers the item callbacks again on every call that gets past
     * the empty checks.
     */
    private void refreshData(WholeOrderBean.Data data) {
        if (adapter == null) {
            // Taken from the response's pageSize; the load-more listener compares page against
            // this value.
            totlePage = data.pageSize;
            adapter = new WholeOrderAdapter(mActivity, data.obj);
            rets = data.obj;
            elv_mylist.setAdapter(adapter);

            // If the first response has no orders, this returns before the groups are expanded and
            // before any group or item listener is set; those are registered only by a later
            // non-empty response.
            if (rets == null || rets.size() == 0) {
                return;
            }

            // Expands every group so that each order's child rows are visible at once.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                elv_mylist.expandGroup(i);
            }

            elv_mylist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    return true;//点击之后不可收缩
                }
            });

        } else {
            totlePage = data.pageSize;
            // Page 1 replaces the list, and later pages append to it. Example: 10 orders on hand
            // plus a page-2 response of 10 gives 20.
            if (page == 1) {
                rets = data.obj;
            } else {
                // A later page that is empty or null leaves the current list unchanged.
                if (data.obj != null && data.obj.size() != 0) {
                    rets.addAll(data.obj);
                }
            }
            adapter.setData(rets);

            if (rets == null || rets.size() == 0) {
                return;
            }
            // Collapses and re-expands each group, so that every group, including the ones just
            // appended, ends up expanded against the new data.
            for (int i = 0; i < rets.size(); i++) {
                elv_mylist.collapseGroup(i);
                elv_mylist.expandGroup(i);
            }
        }

        // Each callback looks up the order by groupPosition in rets; childPosition is passed on
        // only to the dialog helpers.
        adapter.setOnItemClickListener(new WholeOrderAdapter.OnItemClickListener() {


            @Override
            public void oncancleClick(int groupPosition, int childPosition) {//点击取消按钮
                showCancelReasonDialog(groupPosition, childPosition);
            }

            @Override
            public void onPayClick(int groupPosition, int childPosition) {//点击支付按钮
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("orderId", rets.get(groupPosition).orderId);
                // The parentheses make orderPrice and freightPrice add as numbers before the sum
                // is turned into a string; without them the two values would be joined as text.
                intent.putExtra("prive", "" + (rets.get(groupPosition).orderPrice + rets.get(groupPosition).freightPrice));
                startActivity(intent);
            }

            @Override
            public void onDeleClick(int groupPosition, int childPosition) {
                shouPop1(groupPosition, childPosition);
            }

            @Override
            public void onCanClick(int groupPosition, int childPosition) {//点击查看物流
                Intent intent = new Intent(mContext, LogisticsInformationActivity.class);
                intent.putExtra("orderId", rets.get(groupPosition).orderId);
                startActivity(intent);
            }

            @Override
            public void onSaiDanClick(int groupPosition, int childPosition) {//点击晒单按钮


                Intent intent = new Intent(mContext, AppraiseActivity.class);
                Bundle arg = new Bundle();
                // Passes the order's whole goods list, together with the ids of its first item, so
                // the order must contain at least one goods item.
                arg.putSerializable("rets",rets.get(groupPosition).orderGoods);
                intent.putExtras(arg);
                intent.putExtra("orderGoodsId",rets.get(groupPosition).orderGoods.get(0).orderGoodsId);
                intent.putExtra("goodsId",rets.get(groupPosition).orderGoods.get(0).goodsId);
                startActivity(intent);
            }

            @Override
            public void onQureClick(int groupPosition, int childPosition) {//点击确认收货
                shouPop(groupPosition, childPosition);
            }

            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("orderId", rets.get(groupPosition).orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks before deleting the order at groupPosition.
     */
    private void shouPop1(final int groupPosition, final int childPosition) {

        // The same layout serves both the delete and the receipt confirmation, with only the two
        // texts changed.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.cancel_login, null, false);
        TextView tvTitle = (TextView) view1.findViewById(R.id.tv_title);
        TextView tvTitle1 = (TextView) view1.findViewById(R.id.tv_title1);
        tvTitle.setText("提示");
        tvTitle1.setText("确认删除订单?");
        TextView tvCancel = (TextView) view1.findViewById(R.id.tv_cancel);
        TextView tvAgree = (TextView) view1.findViewById(R.id.tv_agree);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is sent, so a failed delete leaves no
                // dialog open.
                dialog1.dismiss();
                deleOrderHttp(groupPosition);
            }
        });

        // The dialog is created after the listeners are attached; that works because the listeners
        // read dialog1 only when clicked, and by then it refers to this dialog.
        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(view1);
        Window window = dialog1.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Integer arithmetic: a 1080 px screen gives 1080 * 2 / 3 = 720 px, and 1081 px gives 2162
        // / 3 = 720 px as well.
        layoutParams.width = width * 2 / 3;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        dialog1.show();
    }

    /**
     * Asks before confirming receipt of the order at groupPosition.
     */
    private void shouPop(final int groupPosition, final int childPosition) {

        View view1 = LayoutInflater.from(mContext).inflate(R.layout.cancel_login, null, false);
        TextView tvTitle = (TextView) view1.findViewById(R.id.tv_title);
        TextView tvTitle1 = (TextView) view1.findViewById(R.id.tv_title1);
        tvTitle.setText("提示");
        tvTitle1.setText("已收到商品，确认收货?");
        TextView tvCancel = (TextView) view1.findViewById(R.id.tv_cancel);
        TextView tvAgree = (TextView) view1.findViewById(R.id.tv_agree);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                // groupPosition is resolved against rets when the request is built, so rets must
                // not change while the dialog is open.
                qureHtp(groupPosition);
            }
        });

        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(view1);
        Window window = dialog1.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Uses the same two-thirds width as the delete dialog: 720 px on a 1080 px screen.
        layoutParams.width = width * 2 / 3;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        dialog1.show();
    }

    /**
     * Same request as orderHttp, but page is forced back to 1 first, so refreshData replaces rets
     * instead of appending. The action callbacks and onResume call this to show fresh data after a
     * change.
     */
    public void orderHttp1() {
        page = 1;
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", memberId);
        stringObjectMap.put("currPage", page);
        stringObjectMap.put("orderStatus", "301");
        String s = gson.toJson(stringObjectMap);

        L.d(TAG, "--------111111111111---");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        DataManager.getInstance().myOrder(body)
                .subscribe(new RxObserver<WholeOrderBean>(this, false) {
                    @Override
                    public void onNext(WholeOrderBean orderBean) {
                        super.onNext(orderBean);
                        if (orderBean.code.equals("200")) {
                            L.i(TAG, "-------222222222222---");
                            datas = orderBean.data;
                            refreshData(datas);
                        } else {
                            UIUtils.showToastLong(orderBean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.i(TAG, "--------33333333333333333333333---");
                    }
                });
    }

    /**
     * Confirms receipt of the order at groupPosition. On "200" it reloads the first page;
     * otherwise it shows the server message.
     */
    private void qureHtp(int groupPosition) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", memberId);
        // The order is looked up from the current rets list, so the position must still match the
        // row that the user tapped.
        stringObjectMap.put("orderId", rets.get(groupPosition).orderId);
        String s = gson.toJson(stringObjectMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        DataManager.getInstance().getQure(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        super.onNext(apiResponse);
                        if (apiResponse.getCode().equals("200")) {
                            orderHttp1();
                        } else {
                            UIUtils.showToastShort(apiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Lets the user pick one of four cancel reasons for the order at groupPosition and sends it
     * on confirm.
     */
    private void showCancelReasonDialog(final int groupPosition, final int childPosition) {
        // Unlike the other two dialogs, this one is built with getContext and getActivity instead
        // of mContext.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.cancel_order_dialog_layout, null, false);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        rb_one = (RadioButton) contentView.findViewById(R.id.rb_one);
        rb_two = (RadioButton) contentView.findViewById(R.id.rb_two);
        rb_three = (RadioButton) contentView.findViewById(R.id.rb_three);
        rb_four = (RadioButton) contentView.findViewById(R.id.rb_four);

        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvAgree = (TextView) contentView.findViewById(R.id.tv_agree);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        // Confirm does not close the dialog; cancleHttp closes it only on a "200" response, so
        // after a failure it stays open for another try.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cancleHttp(groupPosition, childPosition);

            }
        });

        // Each button sets index and clears the other three by hand, so exactly one button is
        // checked after any click.
        rb_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                rb_one.setChecked(true);
                rb_two.setChecked(false);
                rb_three.setChecked(false);
                rb_four.setChecked(false);
            }
        });
        rb_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                rb_one.setChecked(false);
                rb_two.setChecked(true);
                rb_three.setChecked(false);
                rb_four.setChecked(false);
            }
        });
        rb_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                rb_one.setChecked(false);
                rb_two.setChecked(false);
                rb_three.setChecked(true);
                rb_four.setChecked(false);
            }
        });
        rb_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 3;
                rb_one.setChecked(false);
                rb_two.setChecked(false);
                rb_three.setChecked(false);
                rb_four.setChecked(true);
            }
        });

        tvTitle.setText("请选择取消订单理由");
        dialog1 = new Dialog(getActivity(), R.style.dialog);

        dialog1.setContentView(contentView);
        Window window = dialog1.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Same two-thirds width as the other dialogs.
        layoutParams.width = width * 2 / 3;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        dialog1.show();
    }

    /**
     * Deletes the order at groupPosition and reloads on "200"; other codes are not reported.
     */
    private void deleOrderHttp(int groupPosition) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", memberId);
        // The order id comes from rets at groupPosition, looked up when the request is built.
        stringObjectMap.put("orderId", rets.get(groupPosition).orderId);
        String s = gson.toJson(stringObjectMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        DataManager.getInstance().deleOrder(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        super.onNext(apiResponse);
                        // Only a "200" response triggers a reload; every other code passes with no
                        // feedback.
                        if (apiResponse.getCode().equals("200")) {
                            orderHttp1();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void cancleHttp(int groupPosition, int childPosition) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", memberId);
        stringObjectMap.put("orderId", rets.get(groupPosition).orderId);
        // The reason goes out as a string, for example "2" when the third button was chosen last.
        stringObjectMap.put("cancelState", "" + index);
        String s = gson.toJson(stringObjectMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        DataManager.getInstance().cancleOrder(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        super.onNext(apiResponse);
                        if (apiResponse.getCode().equals("200")) {
                            // Reloads page 1 first, then closes whichever dialog dialog1 refers to
                            // at that moment.
                            orderHttp1();
                            dialog1.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Reloads the first page every time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // page is set back to 1 here, so any further pages loaded earlier are dropped when the
        // fragment returns.
        orderHttp1();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference, so the next newInstance call creates a new fragment.
        if (instance != null) {
            instance = null;
        }
    }
}

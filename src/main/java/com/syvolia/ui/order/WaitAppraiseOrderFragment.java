/*
 * Shows the user's orders with order status "401" in an expandable list, one server page at a
 * time. Pull-to-refresh goes back to page 1, and load-more moves forward until totlePage. Each
 * fetch posts a JSON body through DataManager.myOrder and passes the returned data to refreshData.
 * The first time, refreshData builds the adapter; after that it replaces or extends rets. Row
 * buttons open other activities or dialogs, and confirming receipt, deleting or cancelling reloads
 * page 1 through orderHttp1 on a "200" reply. The fields page, rets, adapter, dialog1 and index
 * are shared by all these callbacks, and onResume triggers each reload.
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

public class WaitAppraiseOrderFragment extends BaseFragment {

    /**
     * Shared by every newInstance call until onDestroy sets it back to null, after which the next
     * call builds a new fragment.
     */
    private static WaitAppraiseOrderFragment instance;

    /**
     * Double-checked locking: the outer check skips the lock once the fragment exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static WaitAppraiseOrderFragment newInstance() {
        if (instance == null) {
            synchronized (WaitAppraiseOrderFragment.class) {
                if (instance == null) {
                    instance = new WaitAppraiseOrderFragment();
                }
            }
        }
        return instance;
    }


    @BindView(R.id.elv_mylist)
    ExpandableListView elv_mylist;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Last page for load-more, overwritten from ret.pageSize on every refreshData. It is 0 until
     * the first reply arrives.
     */
    private int totlePage;
    /**
     * One-based page number sent as currPage; set to 1 by refresh, orderHttp1 and the page-1 path,
     * and increased by load-more.
     */
    private int page = 1;
    private WholeOrderBean.Data datas;
    private WholeOrderAdapter adapter;
    private Dialog dialog1;
    private RadioButton rb_one;
    private RadioButton rb_two;
    private RadioButton rb_three;
    private RadioButton rb_four;
    /**
     * Cancel reason chosen in the cancel dialog, 0 to 3, sent as cancelState. It keeps its last
     * value between dialogs and starts at 0.
     */
    private int index;
    /**
     * Screen width in pixels, read once in initInject; every dialog is sized from it.
     */
    private int width;
    /**
     * List shown by the adapter, and the list every click handler indexes by groupPosition. The
     * page-1 path replaces it, and later pages are appended to it.
     */
    private ArrayList<WholeOrderBean.Obj> rets;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_appraise;
    }
    @Override
    protected void initData() {
    }

    /**
     * Reads the screen width and registers the refresh and load-more listeners. Nothing is fetched
     * here: the first load comes from onResume.
     */
    @Override
    protected void initInject() {
        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 1000 ms delay, whether or not the request has
                // finished by then.
                refreshlayout.finishRefresh(1000);
                page = 1;
                orderHttp();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(1000);
                // Example: with totlePage 3, load-more fetches pages 2 and 3, and the next pull at
                // page 3 reports no more data. Before any reply, totlePage is 0, so page 1 already
                // counts as the last page.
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
    protected void initListener() {

    }


    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Same request as orderHttp1 except that it sends the current page unchanged, so refresh and
     * load-more must set page before calling it.
     */
    private void orderHttp() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", memberId);
        map.put("currPage", page);
        map.put("orderStatus", "401");
        String userlistjson = gson.toJson(map);
        L.d(TAG, "--------111111111111---");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userlistjson);
        DataManager.getInstance().myOrder(body)
                .subscribe(new RxObserver<WholeOrderBean>(this, false) {
                    @Override
                    public void onNext(WholeOrderBean result) {
                        super.onNext(result);
                        // The code is compared as the string "200". Any other code only shows the
                        // server message as a toast and leaves the list unchanged.
                        if (result.code.equals("200")) {
                            L.i(TAG, "-------222222222222---");
                            datas = result.data;
                            refreshData(datas);
                        } else {
                            UIUtils.showToastLong(result.message);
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
     * The first reply creates the adapter; later replies update rets according to page. Both paths
     * end by installing the row click listener.
     */
    private void refreshData(final WholeOrderBean.Data ret) {
        if (adapter == null) {
            // First path: the adapter gets ret.obj directly, and every group is expanded so orders
            // always show their goods.
            totlePage = ret.pageSize;
            adapter = new WholeOrderAdapter(mActivity, ret.obj);
            rets = ret.obj;
            elv_mylist.setAdapter(adapter);
            // When the first page is empty, the method returns before the click listener is set.
            // It is installed on a later call instead.
            if (rets == null || rets.size() == 0) {
                return;
            }
            for (int i = 0; i < rets.size(); i++) {
                elv_mylist.expandGroup(i);
            }
            elv_mylist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                    // Returning true consumes the tap, so tapping a group header never collapses
                    // it.
                    return true;
                }
            });
        } else {
            totlePage = ret.pageSize;
            // Page 1 replaces the list, e.g. after a refresh or an order action. Later pages are
            // appended, and a null or empty page leaves the list unchanged.
            if (page == 1) {
                rets = ret.obj;
            } else {
                if (ret.obj != null && ret.obj.size() != 0) {
                    rets.addAll(ret.obj);
                }
            }
            // The adapter is pointed at the same list the click handlers read, so a groupPosition
            // picks the order that is actually shown.
            adapter.rets = rets;
            adapter.notifyDataSetChanged();
            if (rets == null || rets.size() == 0) {
                return;
            }
            // Collapsing and then expanding every group makes every group show open, including
            // groups just appended by load-more.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                elv_mylist.collapseGroup(i);
                elv_mylist.expandGroup(i);
            }
        }
        // Set again on each refreshData call. The handlers read rets when clicked, so they always
        // index the list currently shown.
        adapter.setOnItemClickListener(new WholeOrderAdapter.OnItemClickListener() {
            @Override
            public void oncancleClick(final int groupPosition, int position) {
                showCancelReasonDialog(groupPosition, position);
            }
            @Override
            public void onPayClick(int groupPosition, int position) {
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("orderId", rets.get(groupPosition).orderId);
                // The extra is a String built by evaluating left to right. When both fields are
                // numbers they are added first, e.g. 10.0 and 5.0 give "15.0".
                intent.putExtra("prive",rets.get(groupPosition).orderPrice+rets.get(groupPosition).freightPrice+"");
                startActivity(intent);
            }
            @Override
            public void onDeleClick(int groupPosition, int position) {
                shouPop1(groupPosition, position);
            }
            @Override
            public void onCanClick(int groupPosition, int position) {
                Intent intent = new Intent(mContext, LogisticsInformationActivity.class);
                intent.putExtra("orderId", rets.get(groupPosition).orderId);
                startActivity(intent);
            }
            @Override
            public void onSaiDanClick(int groupPosition, int position) {
                Intent intent = new Intent(mContext, AppraiseActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole goods list plus the ids of its first entry, so the order must
                // hold at least one goods item.
                bundle.putSerializable("rets", rets.get(groupPosition).orderGoods);
                intent.putExtras(bundle);
                intent.putExtra("orderGoodsId",rets.get(groupPosition).orderGoods.get(0).orderGoodsId);
                intent.putExtra("goodsId",rets.get(groupPosition).orderGoods.get(0).goodsId);
                startActivity(intent);
            }
            @Override
            public void onQureClick(final int groupPosition, int position) {
                shouPop(groupPosition, position);
            }
            @Override
            public void onItemClick(int groupPosition, int position) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("orderId", rets.get(groupPosition).orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * Confirm-receipt dialog built on the cancel_login layout. Agree dismisses it and calls
     * qureHtp for the tapped order.
     */
    private void shouPop(final int groupPosition, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cancel_login, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
        tv_title.setText("提示");
        tv_title1.setText("已收到商品，确认收货?");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads dialog1 at click time, and dialog1 always holds the most
                // recently built dialog, so the dialog on screen is the one closed.
                dialog1.dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                qureHtp(groupPosition);
            }
        });
        // Overwrites the shared dialog1 field that the cancel and agree listeners above dismiss.
        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(view);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);//点击其他不消失
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Two thirds of the screen width, e.g. 1080 px gives a 720 px dialog.
        p.width = width * 2 / 3;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(p);
        dialog1.show();
    }

    /**
     * Same layout and sizing as shouPop, with a delete prompt. Agree dismisses the dialog and
     * calls deleOrderHttp.
     */
    private void shouPop1(final int groupPosition, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cancel_login, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
        tv_title.setText("提示");
        tv_title1.setText("确认删除订单?");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                deleOrderHttp(groupPosition);
            }
        });
        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(view);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);//点击其他不消失
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = width * 2 / 3;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(p);
        dialog1.show();
    }

    /**
     * Sets page to 1 before building the request, so refreshData treats the reply as a replacement
     * rather than an append. Used by onResume and after each order action.
     */
    public void orderHttp1() {
        page = 1;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", memberId);
        map.put("currPage", page);
        map.put("orderStatus", "401");
        String userlistjson = gson.toJson(map);
        L.d(TAG, "--------111111111111---");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userlistjson);
        DataManager.getInstance().myOrder(body)
                .subscribe(new RxObserver<WholeOrderBean>(this, false) {
                    @Override
                    public void onNext(WholeOrderBean result) {
                        super.onNext(result);
                        if (result.code.equals("200")) {
                            L.i(TAG, "-------222222222222---");
                            datas = result.data;
                            refreshData(datas);
                        } else {
                            UIUtils.showToastLong(result.message);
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
     * On success it reloads the first page, which replaces the list.
     */
    private void qureHtp(int groupPosition) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", memberId);
        // The order id is read from rets when the request is built, using the group position of
        // the tapped row.
        map.put("orderId", rets.get(groupPosition).orderId);
        String userlistjson = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userlistjson);
        DataManager.getInstance().getQure(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse result) {
                        super.onNext(result);
                        // A non-"200" code shows the server message as a short toast and reloads
                        // nothing.
                        if (result.getCode().equals("200")) {
                            orderHttp1();
                        } else {
                            UIUtils.showToastShort(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Cancel dialog with four radio buttons whose checked state this code sets by hand. Each
     * button stores its reason in index, and agree sends the cancel request.
     */
    private void showCancelReasonDialog(final int groupPosition, final int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cancel_order_dialog_layout, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        rb_one = (RadioButton) view.findViewById(R.id.rb_one);
        rb_two = (RadioButton) view.findViewById(R.id.rb_two);
        rb_three = (RadioButton) view.findViewById(R.id.rb_three);
        rb_four = (RadioButton) view.findViewById(R.id.rb_four);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not closed here. cancleHttp closes it only after a "200" reply, so
                // on failure it stays open for another try.
                cancleHttp(groupPosition, position);

            }
        });
        rb_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Indices follow button order: rb_one 0, rb_two 1, rb_three 2, rb_four 3. Each
                // listener unchecks the other three so that only one reason shows as chosen.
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
        tv_title.setText("请选择取消订单理由");
        dialog1 = new Dialog(getActivity(), R.style.dialog);
        dialog1.setContentView(view);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        // Touching outside the dialog does not dismiss it; only the cancel or agree buttons close
        // it.
        dialog1.setCanceledOnTouchOutside(false);//点击其他不消失
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = width * 2 / 3;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(p);
        dialog1.show();
    }

    /**
     * Deletes the tapped order and reloads page 1 on "200". Any other code is ignored without a
     * message.
     */
    private void deleOrderHttp(int groupPosition) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", memberId);
        map.put("orderId", rets.get(groupPosition).orderId);
        String userlistjson = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userlistjson);
        DataManager.getInstance().deleOrder(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse result) {
                        super.onNext(result);
                        if (result.getCode().equals("200")) {
                            orderHttp1();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void cancleHttp(int groupPosition, int position) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", memberId);
        map.put("orderId", rets.get(groupPosition).orderId);
        // Sent as a string, e.g. "2" for the third reason. If no button was tapped in this dialog,
        // the value left from the previous dialog is sent, or 0 at first.
        map.put("cancelState", index + "");
        String userlistjson = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userlistjson);
        DataManager.getInstance().cancleOrder(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse result) {
                        super.onNext(result);
                        if (result.getCode().equals("200")) {
                            // Reloads page 1 and then closes the cancel dialog still held in
                            // dialog1.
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
     * Reloads page 1 every time the fragment resumes, so the list is current again after returning
     * from the pay, logistics, appraise or order-info screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        orderHttp1();
    }


    /**
     * Clears the static instance so that newInstance does not hand out a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance != null) {
            instance = null;
        }
    }
}

/*
 * Shows a paged, expandable list of the member's orders with orderStatus "101", and lets the user
 * open, pay for, cancel or delete an order. Each request is sent through DataManager as a JSON
 * body. Each successful order response goes to refreshData, which builds the adapter on the first
 * load and afterwards replaces or appends rows. The page and totlePage fields link pull-to-refresh
 * and load-more. rets holds the rows that the click handlers look up by group position. The delete
 * and cancel dialogs share dialog1. Resuming the fragment, or a successful delete or cancel,
 * reloads page one.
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

public class WaitOrderFragment extends BaseFragment {
    /**
     * One shared fragment, returned by newInstance; onDestroy clears it, so the next call builds a
     * new fragment.
     */
    private static WaitOrderFragment instance=null;
    private WholeOrderBean.Data datas;
    private WholeOrderAdapter adapter;
    /**
     * Rows currently shown; the click, delete and cancel handlers look orders up here by group
     * position, so it has to hold the same rows the adapter was last given.
     */
    private ArrayList<WholeOrderBean.Obj> rets;
    /**
     * Shared by the delete and cancel dialogs; whichever dialog was opened last is the one the
     * button handlers and cancleHttp dismiss.
     */
    private Dialog dialog1;
    /**
     * Screen width in pixels, read once in initInject and used to size both dialogs.
     */
    private int width;
    /**
     * One-based page to request next; refresh and orderHttp1 reset it to 1, and load-more raises
     * it.
     */
    private int page=1;
    /**
     * Taken from the response's pageSize field on every refreshData call and compared with page to
     * decide whether load-more may fetch again.
     */
    private int totlePage;
    /**
     * Chosen cancel reason, 0 to 3 by radio button, sent as cancelState; it starts at 0 and is not
     * reset when a new cancel dialog opens, so the last choice carries over.
     */
    private int index;
    private RadioButton rb_one, rb_two, rb_three, rb_four;
    @BindView(R.id.elv_mylist)
    ExpandableListView elv_mylist;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Checks instance twice, the second time under the class lock, so one fragment is created and
     * then returned on every later call until onDestroy clears it.
     */
    public static  WaitOrderFragment newInstance(){
        if(null == instance) {
            synchronized (WaitOrderFragment.class) {
                if(null == instance) {
                    instance= new WaitOrderFragment();
                }
            }
        }
        return instance;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_order;
    }

    @Override
    protected void initInject() {
        // Reads the display width once, so both dialogs can be sized to a fraction of it.
        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;

        // Pull-to-refresh goes back to page one; the indicator closes after a fixed one-second
        // delay, not when the request finishes.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                page=1;
                orderHttp();
            }
        });
        // Load-more stops once page reaches totlePage: with page 3 and totlePage 3 no request is
        // sent and the footer shows no more data, while with page 2 it moves to page 3 and
        // fetches.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(1000);
                if (page >= totlePage) {
                    // Qualified with WaitOrderFragment.this because the listener's parameter has
                    // the same name as the field.
                    WaitOrderFragment.this.refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    page++;
                    orderHttp();
                }
            }
        });
    }

    /**
     * Posts userId, currPage and orderStatus as a JSON body for the current page; a "200" code
     * passes the data on to refreshData, and any other code shows the server message in a long
     * toast.
     */
    private void orderHttp() {
        Map<String, Object> map = new HashMap();
        map.put("userId", memberId);
        map.put("currPage", page);
        map.put("orderStatus", "101");
        String gsonStr = gson.toJson(map);
        L.d(TAG, "--------111111111111-" + "--");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonStr);
        DataManager.getInstance().myOrder(body)
                .subscribe(new RxObserver<WholeOrderBean>(this, false) {
                    @Override
                    public void onNext(WholeOrderBean data) {
                        super.onNext(data);
                        if (data.code.equals("200")) {
                            L.i(TAG, "-------222222222222-" + "--");
                            datas = data.data;
                            refreshData(datas);
                        } else {
                            UIUtils.showToastLong(data.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.i(TAG, "--------33333333333333333333333-" + "--");
                    }
                });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /*
     * 刷新数据*/
    private void refreshData(final WholeOrderBean.Data datas) {
        // First response: creates the adapter from the returned list and keeps that list in rets;
        // a null or empty list returns before groups are expanded and before the click listeners
        // are set.
        if (adapter == null) {
            totlePage = datas.pageSize;
            adapter = new WholeOrderAdapter(mActivity, datas.obj);
            rets = datas.obj;
            elv_mylist.setAdapter(adapter);
            if (rets == null || rets.size() == 0) return;
            // Expands every group, so child rows show without a tap.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                elv_mylist.expandGroup(i);
            }
            elv_mylist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    // Returning true consumes the group click, so tapping a header never collapses
                    // a group.
                    return true;
                }
            });
        } else {
            // Later responses: page one replaces rets, and later pages append their rows only when
            // the list is non-empty; the adapter then receives the whole list.
            totlePage = datas.pageSize;
            if (page == 1)
                rets = datas.obj;
            else if (datas.obj != null && datas.obj.size() != 0) {
                rets.addAll(datas.obj);
            }
            adapter.setData(rets);
            if (rets == null || rets.size() == 0) return;

            // Collapsing and then expanding each group leaves every group expanded, including
            // groups just appended.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                elv_mylist.collapseGroup(i);
                elv_mylist.expandGroup(i);
            }
        }

        // Set again on each non-empty response; the handlers read rets when clicked, so they
        // always index the latest list.
        adapter.setOnItemClickListener((new WholeOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // Opens the order's detail screen with its orderId.
                intent.putExtra("orderId", rets.get(groupPosition).orderId);
                startActivity(intent);
            }

            @Override
            public void onPayClick(int groupPosition, int childPosition) {
                Intent intent = new Intent(mContext, PayActivity.class);
                // The string orderId is parsed into a one-element int array for PayActivity, so
                // the id has to be numeric or parseInt throws.
                int[] ids = new int[]{Integer.parseInt(rets.get(groupPosition).orderId)};
                Bundle b = new Bundle();
                b.putIntArray("orderIds", ids);
                intent.putExtras(b);
                intent.putExtra("orderId", rets.get(groupPosition).orderId);
                // The amount passed as "prive" is orderPrice plus freightPrice, turned into text.
                intent.putExtra("prive", (rets.get(groupPosition).orderPrice+rets.get(groupPosition).freightPrice) + "");
                startActivity(intent);

            }

            @Override
            public void oncancleClick(int groupPosition, int childPosition) {
                // Cancelling first asks for a reason in a dialog; the request is sent only on
                // confirm.
                showCancelReasonDialog(groupPosition, childPosition);
            }

            @Override
            public void onDeleClick(int groupPosition, int childPosition) {
                // Deleting goes through a confirmation dialog before any request is sent.
                shouPop1(groupPosition, childPosition);
            }

            @Override
            public void onQureClick(int groupPosition, int childPosition) {

            }

            @Override
            public void onSaiDanClick(int groupPosition, int childPosition) {

            }

            @Override
            public void onCanClick(int groupPosition, int childPosition) {

            }
        }));
    }

    /*
     * 不做分页加载我的订单*/
    public void orderHttp1() {
        // Same request as orderHttp but always for page one, so refreshData replaces rets instead
        // of appending to it.
        page=1;
        Map<String, Object> map = new HashMap();
        map.put("userId", memberId);
        map.put("currPage", page);
        map.put("orderStatus", "101");
        String gsonStr = gson.toJson(map);
        L.d(TAG, "--------111111111111-" + "--");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonStr);
        DataManager.getInstance().myOrder(body)
                .subscribe(new RxObserver<WholeOrderBean>(this, false) {
                    @Override
                    public void onNext(WholeOrderBean data) {
                        super.onNext(data);
                        if (data.code.equals("200")) {
                            L.i(TAG, "-------222222222222-" + "--");
                            datas = data.data;
                            refreshData(datas);
                        } else {
                            UIUtils.showToastLong(data.message);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.i(TAG, "--------33333333333333333333333-" + "--");
                    }
                });
    }

    /*
     * 删除订单的dialog*/
    private void shouPop1(int groupPosition, int childPosition) {
        // Builds the confirm dialog from the cancel_login layout; only the confirm button sends
        // the delete request, after it closes the dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cancel_login, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_title1 = (TextView) view.findViewById(R.id.tv_title1);
        tv_title.setText("提示");
        tv_title1.setText("确认删除订单?");
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) view.findViewById(R.id.tv_agree);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                // groupPosition is captured when the dialog opens, and the order is read from rets
                // only when deleOrderHttp builds its request.
                deleOrderHttp(groupPosition);
            }
        });
        // Transparent background, no dismissal on an outside touch, centred at two thirds of the
        // screen width; a 1080 px wide screen gives 720 px.
        dialog1 = new Dialog(mContext, R.style.dialog);
        dialog1.setContentView(view);
        Window mWindow = dialog1.getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = width * 2 / 3;
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setAttributes(params);
        dialog1.show();
    }

    /*
     * 取消订单*/
    private void showCancelReasonDialog(final int groupPosition, final int position) {
        // Reason dialog: the four radio buttons are kept mutually exclusive by hand, and each one
        // records its position in index.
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
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // Confirm does not close the dialog here; cancleHttp dismisses it only after a "200"
        // reply, so on any other reply it stays open.
        tv_agree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancleHttp(groupPosition, position);
            }
        });
        // Each button checks itself, unchecks the other three and stores its position in index.
        rb_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        tv_title.setText("请选择取消订单理由");
        // Sized and styled the same way as the delete dialog, two thirds of the screen width.
        dialog1 = new Dialog(getActivity(), R.style.dialog);
        dialog1.setContentView(view);
        Window mWindow = dialog1.getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = width * 2 / 3;
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setAttributes(params);
        dialog1.show();
    }

    /*
     * 删除订单*/
    private void deleOrderHttp(int groupPosition) {
        // Sends userId and the order's id; a "200" reply reloads page one, and no message is shown
        // for any other reply.
        Map<String, Object> map = new HashMap();
        map.put("userId", memberId);
        map.put("orderId", rets.get(groupPosition).orderId);
        String gsonStr = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonStr);
        DataManager.getInstance().deleOrder(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse data) {
                        super.onNext(data);
                        if (data.getCode().equals("200")) {
                            orderHttp1();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 取消订单的方法*/
    private void cancleHttp(int groupPosition, int position) {
        Map<String, Object> map = new HashMap();
        map.put("userId", memberId);
        map.put("orderId", rets.get(groupPosition).orderId);
        // The reason index is sent as a string, so choosing the third button sends "2".
        map.put("cancelState", index+"");
        String gsonStr = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonStr);
        DataManager.getInstance().cancleOrder(body)
                .subscribe(new RxObserver<ApiResponse>(this, false) {
                    @Override
                    public void onNext(ApiResponse data) {
                        super.onNext(data);
                        if (data.getCode().equals("200")) {
                            // Reloads the first page, then closes the cancel dialog.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page every time the fragment resumes.
        orderHttp1();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance, so newInstance creates a new fragment afterwards.
        if (null!=instance){
            instance=null;
        }
    }
}

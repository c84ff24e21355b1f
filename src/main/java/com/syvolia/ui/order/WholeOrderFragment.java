/*
 * Shows the user's orders in an ExpandableListView. The list is loaded page by page and reloaded
 * on pull-to-refresh, on load-more and on every resume. Each request posts a JSON body with
 * memberId, and refreshData either builds the adapter or updates it, keeping the accumulated rows
 * in rets and the page count in totlePage. Row actions either open another screen or show a
 * confirm dialog held in dialog1, whose agree button sends a cancel, delete or confirm-receipt
 * request. A "200" reply to any of these reloads page one through orderHttp1.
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
import com.syvolia.ui.my.ServiceInfoActivity;
import com.syvolia.ui.order.adapter.WholeOrderAdapter;
import com.syvolia.wxapi.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 全部订单
 */
public class WholeOrderFragment extends BaseFragment {

	@BindView(R.id.elv_mylist)
	ExpandableListView elv_mylist;

	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;

	/**
	 * Cached by newInstance until onDestroy clears it, so callers that reuse it share its page and
	 * list state.
	 */
	private static WholeOrderFragment instance;

	/**
	 * Returns the cached fragment, creating it under the class lock only when none is held.
	 */
	public static WholeOrderFragment newInstance() {
		if (instance == null) {
			synchronized (WholeOrderFragment.class) {
				if (instance == null) {
					instance = new WholeOrderFragment();
				}
			}
		}
		return instance;
	}

	private WholeOrderAdapter adapter;

	/**
	 * Screen width in pixels, read in initInject; each dialog is sized to two thirds of it.
	 */
	private int width;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_whole_order;
	}

	@Override
	protected void initInject() {
		WindowManager wm = mActivity.getWindowManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		width = outMetrics.widthPixels;

		//添加刷新监听
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Closes the header after 1000 ms whether or not the request has answered yet.
				refreshlayout.finishRefresh(1000);
				// Page 1 makes refreshData replace rets instead of appending to it.
				page = 1;
				orderHttp();
			}
		});

		//添加加载监听
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				refreshlayout.finishLoadmore(1000);
				// For example, with totlePage 3: page 2 advances to 3 and appends; page 3 stops
				// loading. Before any response, totlePage is 0, so load-more does nothing.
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
	 * Current 1-based page, shared by the refresh listeners and both fetch methods, which read it
	 * when building the body.
	 */
	private int page = 1;

	/**
	 * Resets to page 1 before fetching, so onResume and every successful order action rebuild the
	 * list from the top.
	 */
	public void orderHttp1() {
		page = 1;
		Map map = new HashMap();
		map.put("userId", memberId);
		map.put("currPage", page);
		String strEntity = gson.toJson(map);
		L.d(TAG, "--------111111111111---");
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		DataManager.getInstance().myOrder(body).subscribe(new RxObserver<WholeOrderBean>(this, false) {
			@Override
			public void onNext(WholeOrderBean bean) {
				super.onNext(bean);
				// On any code other than "200" only a toast is shown and the list keeps its
				// current rows.
				if (bean.code.equals("200")) {
					L.i(TAG, "-------222222222222---");
					datas = bean.data;
					refreshData(datas);
				} else {
					UIUtils.showToastLong(bean.message);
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
	 * Requests whatever page the field holds, as refresh and load-more set it first.
	 */
	private void orderHttp() {
		Map map = new HashMap();
		map.put("userId", memberId);
		map.put("currPage", page);
		String strEntity = gson.toJson(map);
		L.d(TAG, "--------111111111111---");
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		DataManager.getInstance().myOrder(body).subscribe(new RxObserver<WholeOrderBean>(this, false) {
			@Override
			public void onNext(WholeOrderBean bean) {
				super.onNext(bean);
				if (bean.code.equals("200")) {
					L.i(TAG, "-------222222222222---");
					datas = bean.data;
					refreshData(datas);
				} else {
					UIUtils.showToastLong(bean.message);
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
	 * Last response payload, passed straight to refreshData.
	 */
	private WholeOrderBean.Data datas;

	/**
	 * Set from data.pageSize on every response and treated as the total page count by load-more.
	 */
	private int totlePage;

	/**
	 * The first response creates the adapter and expands its groups. Later responses either
	 * replace rets (page 1) or append to it (higher pages) before pushing it to the adapter.
	 */
	private void refreshData(WholeOrderBean.Data data) {
		if (adapter == null) {
			totlePage = data.pageSize;
			adapter = new WholeOrderAdapter(mActivity, data.obj);
			rets = data.obj;
			elv_mylist.setAdapter(adapter);
			// Returning here also skips attaching the row-action listener below, so only a
			// response that leaves rows attaches it.
			if (rets == null || rets.size() == 0) {
				return;
			} else {
				// Expands every group so child rows show; the group-click handler consumes taps so
				// groups cannot be collapsed.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					elv_mylist.expandGroup(i);
				}
				elv_mylist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
						return true; //返回true表示屏蔽点击事件
					}
				});
			}
		} else {
			totlePage = data.pageSize;
			if (page == 1) {
				// The list reference is swapped for the response's list, which may be null or
				// empty.
				rets = data.obj;
			} else {
				// An empty later page adds nothing but still updates totlePage.
				if (data.obj != null && data.obj.size() != 0) {
					rets.addAll(data.obj);
				}
			}
			adapter.setData(rets);
			if (rets == null || rets.size() == 0) {
				return;
			} else {
				// Groups appended by load-more are expanded here as well.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					elv_mylist.collapseGroup(i);//关闭所有展开项(为了刷新)
					elv_mylist.expandGroup(i);
				}
			}
		}
		// Replaced on each call that reaches this point. The callbacks read rets by groupPosition
		// at click time, so they use the latest list.
		adapter.setOnItemClickListener(new WholeOrderAdapter.OnItemClickListener() {
			@Override
			public void oncancleClick(final int groupPosition, int childPosition) {
				//取消订单
				showCancelReasonDialog(groupPosition, childPosition);
			}

			@Override
			public void onPayClick(int groupPosition, int childPosition) {
				//支付
				Intent intent = new Intent(mContext, PayActivity.class);
				// Integer.parseInt throws NumberFormatException if orderId is not a decimal
				// integer.
				int[] ints = {Integer.parseInt(rets.get(groupPosition).orderId)};
				Bundle bundle = new Bundle();
				bundle.putIntArray("orderIds", ints);
				intent.putExtras(bundle);
				intent.putExtra("orderId", rets.get(groupPosition).orderId);
				// The parentheses make the prices add before string concatenation, so 99 and 10
				// give "109" rather than "9910".
				intent.putExtra("prive", "" + (rets.get(groupPosition).orderPrice + rets.get(groupPosition).freightPrice));
				startActivity(intent);
			}

			@Override
			public void onDeleClick(int groupPosition, int childPosition) {
				//删除订单
				shouPop1(groupPosition, childPosition);
			}

			@Override
			public void onCanClick(int groupPosition, int childPosition) {
				//查看物流
				Intent intent = new Intent(mContext, LogisticsInformationActivity.class);
				intent.putExtra("orderId", rets.get(groupPosition).orderId);
				startActivity(intent);
			}

			@Override
			public void onSaiDanClick(int groupPosition, int childPosition) {
				//晒单
				Intent intent = new Intent(mContext, AppraiseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("rets", rets.get(groupPosition).orderGoods);
				intent.putExtras(bundle);
				intent.putExtra("orderGoodsId", rets.get(groupPosition).orderId);
				// goodsId comes from the first entry of orderGoods only.
				intent.putExtra("goodsId", rets.get(groupPosition).orderGoods.get(0).goodsId);
				startActivity(intent);
			}

			@Override
			public void onQureClick(int groupPosition, int childPosition) {
				//确定收货
				shouPop(groupPosition, childPosition);
			}

			@Override
			public void onItemClick(int groupPosition, int childPosition) {
				// Status "203" opens the refund detail by refundId; every other status opens the
				// order detail by orderId.
				if (rets.get(groupPosition).orderStatus.equals("203")) {
					//退款中
					Intent intent = new Intent(mContext, ServiceInfoActivity.class);
					intent.putExtra("refundId", rets.get(groupPosition).refundId);
					startActivity(intent);
				} else {
					Intent intent = new Intent(mContext, OrderInfoActivity.class);
					intent.putExtra("orderId", rets.get(groupPosition).orderId);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Backing list for the adapter; the group positions passed to the callbacks index into it.
	 */
	private ArrayList<WholeOrderBean.Obj> rets;

	/**
	 * Delete confirmation. The button handlers act on whatever dialog1 holds when they are
	 * clicked.
	 */
	private void shouPop1(final int groupPosition, int childPosition) {
		View inflate = LayoutInflater.from(mContext).inflate(R.layout.cancel_login, null, false);
		TextView tv_title = inflate.findViewById(R.id.tv_title);
		TextView tv_title1 = inflate.findViewById(R.id.tv_title1);
		tv_title.setText("提示");
		tv_title1.setText("确认删除订单?");
		TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
		TextView tv_agree = inflate.findViewById(R.id.tv_agree);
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
		dialog1.setContentView(inflate);
		Window window = dialog1.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// Only the two buttons close the dialog.
		dialog1.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams attributes = window.getAttributes();
		// Integer math: a 1080 px screen gives a 720 px wide dialog.
		attributes.width = width * 2 / 3;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(attributes);
		dialog1.show();
	}

	/**
	 * Confirm-receipt dialog, built from the same layout and sizing as the delete one.
	 */
	private void shouPop(final int groupPosition, int childPosition) {
		View inflate = LayoutInflater.from(mContext).inflate(R.layout.cancel_login, null, false);
		TextView tv_title = inflate.findViewById(R.id.tv_title);
		TextView tv_title1 = inflate.findViewById(R.id.tv_title1);
		tv_title.setText("提示");
		tv_title1.setText("已收到商品，确认收货?");
		TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
		TextView tv_agree = inflate.findViewById(R.id.tv_agree);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog1.dismiss();
			}
		});
		tv_agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog closes before the request starts; the reply is handled in qureHtp.
				dialog1.dismiss();
				qureHtp(groupPosition);
			}
		});

		dialog1 = new Dialog(mContext, R.style.dialog);
		dialog1.setContentView(inflate);
		Window window = dialog1.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		dialog1.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = width * 2 / 3;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(attributes);
		dialog1.show();
	}

	/**
	 * On success, reloads the first page. On failure, shows the server message.
	 */
	private void qureHtp(int groupPosition) {
		Map map = new HashMap();
		map.put("userId", memberId);
		// The order is looked up in rets when agree is tapped, so it uses the list as it is at
		// that moment.
		map.put("orderId", rets.get(groupPosition).orderId);
		String strEntity = gson.toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		DataManager.getInstance().getQure(body).subscribe(new RxObserver<ApiResponse>(this, false) {
			@Override
			public void onNext(ApiResponse bean) {
				super.onNext(bean);
				if (bean.getCode().equals("200")) {
					//确认收货成功
					orderHttp1();
				} else {
					UIUtils.showToastShort(bean.getMsg());
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		});
	}

	/**
	 * Rebound each time the cancel dialog is built. Their click handlers keep exactly one checked
	 * and set index to match.
	 */
	private RadioButton rb_one;

	private RadioButton rb_two;

	private RadioButton rb_three;

	private RadioButton rb_four;

	private TextView tv_footer;

	/**
	 * 选择取消订单理由
	 *
	 * @param groupPosition
	 * @param position
	 */
	private void showCancelReasonDialog(final int groupPosition, final int position) {
		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.cancel_order_dialog_layout, null, false);
		TextView tv_title = inflate.findViewById(R.id.tv_title);

		rb_one = inflate.findViewById(R.id.rb_one);
		rb_two = inflate.findViewById(R.id.rb_two);
		rb_three = inflate.findViewById(R.id.rb_three);
		rb_four = inflate.findViewById(R.id.rb_four);

		TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
		TextView tv_agree = inflate.findViewById(R.id.tv_agree);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog1.dismiss();
			}
		});
		tv_agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Agree leaves the dialog open; cancleHttp dismisses it only on a "200" reply.
				cancleHttp(groupPosition, position);
			}
		});

		rb_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// index is not reset when a new dialog opens, so it keeps the last pick until
				// another button is clicked.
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
		dialog1.setContentView(inflate);
		Window window = dialog1.getWindow();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		dialog1.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = width * 2 / 3;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(attributes);
		dialog1.show();
	}

	/**
	 * One shared dialog slot; each dialog builder overwrites it.
	 */
	private Dialog dialog1;

	private void deleOrderHttp(int groupPosition) {
		Map map = new HashMap();
		map.put("userId", memberId);
		map.put("orderId", rets.get(groupPosition).orderId);
		String strEntity = gson.toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		DataManager.getInstance().deleOrder(body).subscribe(new RxObserver<ApiResponse>(this, false) {
			@Override
			public void onNext(ApiResponse bean) {
				super.onNext(bean);
				// A non-"200" reply is ignored with no toast.
				if (bean.getCode().equals("200")) {
					//订单删除成功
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
	 * Reason number 0 to 3, starting at 0.
	 */
	private int index;

	private void cancleHttp(int groupPosition, int position) {
		Map map = new HashMap();
		map.put("userId", memberId);
		map.put("orderId", rets.get(groupPosition).orderId);
		// Sent as a string, e.g. "2" for the third reason.
		map.put("cancelState", index + "");//所选取消理由的序号
		String strEntity = gson.toJson(map);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
		DataManager.getInstance().cancleOrder(body).subscribe(new RxObserver<ApiResponse>(this, false) {
			@Override
			public void onNext(ApiResponse bean) {
				super.onNext(bean);
				if (bean.getCode().equals("200")) {
					//订单取消成功
					orderHttp1();
					// Closes the cancel dialog only after the reload has been started.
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
	public void showError(String errorMsg) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the cache makes the next newInstance build a fresh fragment.
		if (instance != null) {
			instance = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads from page 1, which drops any rows that load-more had appended.
		orderHttp1();
	}
}

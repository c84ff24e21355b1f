/*
 * Shows the member's after-sales refund orders in an expandable list whose groups are all kept
 * open. initData requests the refund list for memberId, and each response replaces rets and calls
 * refubishData. refubishData builds a fresh ServiceOrderAdapter over rets, binds it, expands each
 * group and installs click handling. Tapping a group's info action opens ServiceInfoActivity with
 * that group's refundId, and the back icon finishes the activity.
 */
package com.syvolia.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.RxObserver;
import com.syvolia.data.DataManager;
import com.syvolia.medol.ShouHouBean;
import com.syvolia.ui.my.adapter.ServiceOrderAdapter;

import java.util.ArrayList;

public class MyServiceActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.elv_mylist)
    ExpandableListView elv_mylist;

    /**
     * Refund orders from the last response; null until the first onNext, and indexed by group
     * position when details are opened.
     */
    private ArrayList<ShouHouBean.Data> rets;
    private ServiceOrderAdapter adapter;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        DataManager.getInstance().refundList(memberId).subscribe(new RxObserver<ShouHouBean>(this, false) {
            @Override
            public void onNext(ShouHouBean apiResponse) {
                super.onNext(apiResponse);
                // The whole list is replaced and the adapter rebuilt, so a repeated response never
                // appends to the old data.
                rets = apiResponse.data;
                refubishData();
            }
        });
    }

    private void refubishData() {
        adapter = new ServiceOrderAdapter(mContext, rets);
        elv_mylist.setAdapter(adapter);
        // Every group is expanded after setAdapter because groups start collapsed; for an empty
        // list the loop does nothing.
        for (int i = 0; i < adapter.getGroupCount(); i++)
        {
            elv_mylist.expandGroup(i);//默认展开
        }
        elv_mylist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the group click, so the list's default collapse toggle
                // never runs and groups stay expanded.
                return true;
            }
        });
        adapter.setOnItemClickListener(new ServiceOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int GroupPosition, int childPosition) {

            }

            @Override
            public void onInfo(int GroupPosition, int childPosition) {
                Intent intent = new Intent(mContext, ServiceInfoActivity.class);
                // Group positions are used as indexes into rets, e.g. group 2 opens the details of
                // rets.get(2).
                intent.putExtra("refundId", rets.get(GroupPosition).refundId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_service;
    }
}

/*
 * Hosts the order list screen as five tabs, each with a title TextView and an underline View, plus
 * one child fragment per tab inside fragment_container. A tab click runs swichOnclick, which
 * reloads that tab's list if its fragment already exists and, when the tab differs from
 * currentTabIndex, moves the selection and underline and calls switchFragment. switchFragment
 * builds a single child transaction: createFragment adds the tab's fragment on first use,
 * hideFragment hides every stored child, and then the chosen one is shown. initData must fill the
 * two view arrays before any click or switch, since both are indexed by tab.
 */
package com.syvolia.ui.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseFragment;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.tv_tab1)
    TextView tv_tab1;
    @BindView(R.id.tv_tab2)
    TextView tv_tab2;
    @BindView(R.id.tv_tab3)
    TextView tv_tab3;
    @BindView(R.id.tv_tab4)
    TextView tv_tab4;
    @BindView(R.id.tv_tab5)
    TextView tv_tab5;
    @BindView(R.id.v_line1)
    View v_line1;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.v_line3)
    View v_line3;
    @BindView(R.id.v_line4)
    View v_line4;
    @BindView(R.id.v_line5)
    View v_line5;
    @BindView(R.id.fragment_container)
    RelativeLayout fragment_container;
    /**
     * Single shared instance handed out by newInstance; the second null check inside the lock
     * stops two threads from each creating one.
     */
    private static OrderFragment instance;
    /**
     * One slot per tab, created lazily in createFragment and indexed like textViews; a null slot
     * means that tab's child has not been added yet.
     */
    private BaseFragment[] mMainFragments;
    /**
     * currentTabIndex is the tab now shown; index is the tab just clicked.
     */
    private int currentTabIndex;
    private int index;
    private TextView[] textViews;
    private View[] views;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    public static OrderFragment newInstance() {
        if (instance == null) {
            synchronized (OrderFragment.class) {
                if (instance == null) {
                    instance = new OrderFragment();
                }
            }
        }
        return instance;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        textViews = new TextView[]{tv_tab1, tv_tab2, tv_tab3, tv_tab4, tv_tab5};
        views = new View[]{v_line1,v_line2,v_line3,v_line4,v_line5};
        // The shared instance outlives its MainActivity: a new one starts again on the first tab.
        currentTabIndex = 0;
        switchFragment(0);
        textViews[0].setSelected(true);
        views[0].setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5})
    void swichOnclick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab1://全部
                index = 0;
                if (mMainFragments != null && mMainFragments[0] != null) {
                    // The reload runs only for a tab visited before, because on a first visit the
                    // fragment is just created and added below. It also runs when the current tab
                    // is clicked again, which reloads without switching.
                    WholeOrderFragment.newInstance().orderHttp1();
                }
                break;
            case R.id.tv_tab2://待付款
                index = 1;
                if (mMainFragments != null && mMainFragments[1] != null) {
                    WaitOrderFragment.newInstance().orderHttp1();
                }
                break;
            case R.id.tv_tab3://待发货
                index = 2;
                if (mMainFragments != null && mMainFragments[2] != null) {
                    WaitDeliveryOrderFragment.newInstance().orderHttp1();
                }
                break;
            case R.id.tv_tab4://待收货
                index = 3;
                if (mMainFragments != null && mMainFragments[3] != null) {
                   WaitTakeDeliveryFragment.newInstance().orderHttp1();
                }
                break;
            case R.id.tv_tab5://待评价
                index = 4;
                if (mMainFragments != null && mMainFragments[4] != null) {
                    WaitAppraiseOrderFragment.newInstance().orderHttp1();
                }
                break;
        }
        // Example: on tab 0, clicking tv_tab4 sets index 3, clears tab 0's selection and
        // underline, adds or shows WaitTakeDeliveryFragment, and sets currentTabIndex to 3.
        if (currentTabIndex != index) {
            if (currentTabIndex < 5) {
                textViews[currentTabIndex].setSelected(false);
                views[currentTabIndex].setVisibility(View.GONE);
            }
            textViews[index].setSelected(true);
            switchFragment(index);
            views[index].setVisibility(View.VISIBLE);
            currentTabIndex = index;
        }
    }

    public void switchFragment(int index) {
        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        BaseFragment tabFragment = createFragment(index, transaction1);
        // Hiding runs after createFragment so a just-added child is hidden too, and show comes
        // last so only the chosen child stays visible.
        hideFragment(transaction1);
        transaction1.show(tabFragment);
        // commitAllowingStateLoss lets the switch go through after the state has been saved
        // instead of throwing, but the change can then be lost on restore.
        transaction1.commitAllowingStateLoss();
    }


    private BaseFragment createFragment(int index, FragmentTransaction transaction1) {
        if (mMainFragments == null) {
            // Sized from textViews, so there are five slots; this relies on initData having filled
            // textViews.
            mMainFragments = new BaseFragment[textViews.length];
        }
        BaseFragment baseFragment = mMainFragments[index];
        if (baseFragment == null) {
            switch (index) {
                case 0:
                    baseFragment = WholeOrderFragment.newInstance();
                    break;
                case 1:
                    baseFragment = WaitOrderFragment.newInstance();
                    break;
                case 2:
                    baseFragment = WaitDeliveryOrderFragment.newInstance();
                    break;
                case 3:
                   baseFragment = WaitTakeDeliveryFragment.newInstance();
                    break;
                case 4:
                    baseFragment = WaitAppraiseOrderFragment.newInstance();
                    break;
            }
            mMainFragments[index] = baseFragment;
            // Added only once; later switches reach it through the stored slot and only hide or
            // show it.
            transaction1.add(R.id.fragment_container, baseFragment);
        }
        return baseFragment;
    }

    private void hideFragment(FragmentTransaction transaction1) {
        for (BaseFragment fragment1 : mMainFragments) {
            if (fragment1 != null)
                transaction1.hide(fragment1);
        }
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the array makes the next initData on this shared instance create and add every
        // child again instead of reusing old child references.
        if (mMainFragments != null)
            mMainFragments = null;
    }
}

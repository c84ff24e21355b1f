/*
 * Hosts two fragments in a ViewPager beneath a two-tab CommonTabLayout, with tab and page titles
 * taken from CONTENT. initInject builds the tab entities, the pager adapter and the tab strip's
 * data. initListener then keeps the tab strip and the pager in step in both directions, recording
 * the chosen position in index. The back icon finishes the activity.
 */
package com.syvolia.ui.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.base.BaseFragment;
import com.syvolia.ui.home.adapter.ViewPagerAdapter;
import com.syvolia.widget.CommonTabLayout;
import com.syvolia.widget.CustomTabEntity;
import com.syvolia.widget.OnTabSelectListener;
import com.syvolia.widget.POTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情页（商品or店铺）
 */

public class ShopsAndShopActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.activity_news_tab_layout)
    CommonTabLayout indicator;
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;
    /**
     * Order matters: entry i is the tab and page title for fragment i returned by createFragments.
     */
    private static final String[] CONTENT = new String[]{"商品", "商铺"};
    private int index;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void initInject() {
        for (int i = 0; i < CONTENT.length; i++) {
            mTabEntities.add(new POTabEntity(CONTENT[i]));
        }
        adapter = new ViewPagerAdapter(getSupportFragmentManager(),
                createFragments(), createPageTitle());
        // With the limit set to the title count (2), both pages stay created while the other is
        // shown, so switching tabs does not recreate a fragment.
        vp_pager.setOffscreenPageLimit(createPageTitle().size());//缓存页面数量
        vp_pager.setAdapter(adapter);
        vp_pager.setCurrentItem(0);
        indicator.setTabData(mTabEntities);
    }

    /**
     * 视图
     *
     * @return Fragment列表
     */
    private List<BaseFragment> createFragments() {
        // Positions must line up with CONTENT; index 0 is the first tab's page.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ShangPingFragment.getCallingFragment());
        fragments.add(ShangPuFragment.getCallingFragment());

        return fragments;
    }

    /**
     * tab 标题
     *
     * @return Fragment标题
     */
    protected List<String> createPageTitle() {
        // Builds a fresh list on every call; initInject calls this twice.
        List<String> pageTitle = new ArrayList<>();
        for (int i = 0; i < CONTENT.length; i++) {
            pageTitle.add(CONTENT[i]);
        }
        return pageTitle;
    }

    @Override
    protected void initListener() {
        indicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager to the same position, and the pager's onPageSelected
                // then calls setCurrentTab with that position.
                index = position;
                if (vp_pager != null) {
                    vp_pager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the tab strip. The null checks on both sides skip the sync if
                // the other view's field has already been cleared.
                index = position;
                if (indicator != null) {
                    indicator.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shops_and_shop;
    }
}

/*
 * Runs a two-page message screen whose tab strip and ViewPager are kept in step: selecting a tab
 * moves the pager, and swiping the pager moves the tab. initInject builds the tab entities and the
 * page titles from CONTENT, and builds the pages from the two fragments' getCallingFragment. The
 * back image finishes the activity. index records the last position either listener reported.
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
 * @Description 消息
 **/
public class NewsActivity extends BaseActivity {

    @BindView(R.id.activity_news_tab_layout)
    CommonTabLayout indicator;
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private ViewPagerAdapter adapter;
    /**
     * Order matters: position 0 must match XiTongNewsFragment and position 1 JPushNewsFragment in
     * createFragments, and it sets both the tab labels and the pager titles.
     */
    private static final String[] CONTENT = new String[]{"系统消息", "推送消息"};
    private int index;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    void back(){
        //返回
        finish();
    }

    @Override
    protected void initInject() {

        // Adds one tab entity per title, so the tab strip and the pager both have CONTENT.length
        // entries.
        for (int i = 0; i < CONTENT.length; i++) {
            mTabEntities.add(new POTabEntity(CONTENT[i]));
        }
        //viewPager adapter
        adapter = new ViewPagerAdapter(
                getSupportFragmentManager(), createFragments(), createPageTitle()
        );
        // With two titles the limit is 2, so both pages stay alive and neither fragment is torn
        // down when swiping between them.
        vp_pager.setOffscreenPageLimit(createPageTitle().size());
        vp_pager.setAdapter(adapter);
        vp_pager.setCurrentItem(0);
        // Tabs are set after the pager has its adapter, so both start at position 0.
        indicator.setTabData(mTabEntities);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        indicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager also fires onPageSelected, which sets the tab to this same
                // position.
                index = position;
                // Checked because bound views may already have been cleared by unbind.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach the tab strip only through this listener.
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

    /**
     * Both fragments come from getCallingFragment. They let go of themselves when destroyed, so
     * reopening this activity gets new fragment objects.
     */
    private List<BaseFragment> createFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        // 初始化Fragment
        fragments.add(XiTongNewsFragment.getCallingFragment());
        fragments.add(JPushNewsFragment.getCallingFragment());
        return fragments;
    }

    /**
     * Builds a new list on each call; initInject calls it twice, once for the adapter and once for
     * the page limit.
     */
    protected List<String> createPageTitle() {
        List<String> pageTitle = new ArrayList<>();
        for (int j = 0; j < CONTENT.length; j++) {
            pageTitle.add(CONTENT[j]);
        }
        return pageTitle;
    }
}

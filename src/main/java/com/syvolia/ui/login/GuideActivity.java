/*
 * Decides the first screen after launch. If the guide has been seen before, it moves straight on;
 * otherwise it shows three guide pages in a ViewPager and moves on when the third page is tapped.
 * Moving on opens MainActivity when the stored userPassWord is non-empty and LoginActivity
 * otherwise, then closes this screen. Having seen the guide is remembered by storing "1" under
 * ccOne.
 */
package com.syvolia.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.syvolia.MainActivity;
import com.syvolia.R;
import com.syvolia.base.BaseActivity;
import com.syvolia.common.util.SPUtils;
import com.syvolia.common.util.UIUtils;

import java.util.ArrayList;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_pager)
    ViewPager vp_pager;
    private ViewPagerAdapter vpAdapter;

    private ArrayList<View> views;
    private String passWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initInject() {
        // Read before the ccOne check because goOn needs it on both paths; the login screens store
        // "1" here after a successful login.
        passWord = (String) SPUtils.get(UIUtils.getContext(), "userPassWord", "");
        if ("1".equals(SPUtils.get(mContext, "ccOne", ""))) {
            goOn();
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        views = new ArrayList<>();
        views.add(inflater.inflate(R.layout.page_one, null));
        views.add(inflater.inflate(R.layout.page_two, null));
        views.add(inflater.inflate(R.layout.page_thress, null));


        vpAdapter = new ViewPagerAdapter(views, this);
        vp_pager.setAdapter(vpAdapter);
        // Only the third page reacts to taps, so the user must page to the end to leave the guide.
        views.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(mContext, "ccOne", "1");
                goOn();
            }
        });
    }

    private void goOn() {
        if (passWord != null && !TextUtils.isEmpty(passWord)) {
            MainActivity.start(mContext);

        } else {
            Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
            startActivity(intent);
        }

        // Finishing on both branches keeps back from returning to the guide.
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    /**
     * Serves a fixed list of prebuilt page views. Each view is its own key, so isViewFromObject is
     * a plain identity test, and the same view instances are added and removed as the user pages.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        //界面列表
        private ArrayList<View> views;
        private Activity contnet;

        public ViewPagerAdapter(ArrayList<View> views, Activity content) {
            this.views = views;
            this.contnet = content;
        }

        //获得当前界面数
        @Override
        public int getCount() {
            return views.size();
        }

        //初始化position位置的界面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        //判断是否有对象生成界面
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        //销毁position位置的界面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes the view from the container; it stays in the list and is added again
            // when the user pages back.
            container.removeView(views.get(position));
        }
    }
}

/*
 * Pages a ViewPager through an array of image sources, inflating one pager_item view per page and
 * having Glide load the matching entry into its image.
 */
package com.syvolia.ui.home;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvolia.R;

public class MyPagerAdapter extends PagerAdapter {

    private Activity mContext;

    private String[] gallery;

    public MyPagerAdapter(Activity context, String[] gallery) {
        super();
        this.mContext = context;
        this.gallery = gallery;
    }

    @Override
    public int getCount() {
        // The page count is the array length, so the array must be non-null; an empty array gives
        // no pages.
        return gallery.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //加载界面
        View view = View.inflate(mContext, R.layout.pager_item, null);
        //获取view对象
        ImageView imageView = view.findViewById(R.id.iv_img);
        //加载图片
        Glide.with(mContext).load(this.gallery[position]).dontAnimate().into(imageView);
        // The inflated view is both added to the container and returned as the page key, which is
        // what destroyItem casts back and isViewFromObject compares by identity.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //object是instantiateItem中返回的结果
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        //判断view和object是不是一样的
        return view == object;
    }
}

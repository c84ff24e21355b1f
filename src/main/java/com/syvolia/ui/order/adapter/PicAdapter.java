/*
 * Displays one image per string in the given array. Each image is loaded with Glide into a
 * recycled row whose ImageView is cached in a ViewHold tag.
 */
package com.syvolia.ui.order.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvolia.R;

public class PicAdapter extends BaseAdapter {

    private Activity mContext;
    private String[] ret;

    public PicAdapter(Activity context, String[] ret) {
        this.mContext = context;
        this.ret = ret;
    }

    @Override
    public int getCount() {
        // A null array and an empty array both give zero rows.
        return ret == null || ret.length == 0 ? 0 : ret.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_pic, null);
            viewHold = new ViewHold();
            viewHold.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // dontAnimate turns off the fade-in, so a recycled row switches straight from the
        // launcher-icon placeholder to the loaded image.
        Glide.with(mContext).load(ret[position]).placeholder(R.mipmap.ic_launcher).dontAnimate().into(viewHold.iv_img);
        return convertView;
    }

    private static class ViewHold {
        private ImageView iv_img;

    }
}

/*
 * Feeds a grid with one image cell per URL in picUrls, loading each picture with Glide into an
 * item_comment_pic cell.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syvolia.R;

/**
 * 评论图片适配器: one image per picture URL of a comment; a null array shows nothing.
 */
public class CommentGridAdapter extends BaseAdapter {
    private String[] picUrls;
    private Activity mContext;

    public CommentGridAdapter(Activity mContext, String[] picUrls) {
        this.mContext = mContext;
        this.picUrls = picUrls;
    }

    @Override
    public int getCount() {
        return picUrls != null ? picUrls.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return picUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing cell is inflated; a recycled cell is reused, so its image view is looked
        // up again on every bind.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_comment_pic, null);
        }
        ImageView iv_img = convertView.findViewById(R.id.iv_img);
        // Glide shows the launcher icon until the picture loads, and dontAnimate keeps a reused
        // cell from fading in its new image.
        Glide.with(mContext).load(picUrls[position]).placeholder(R.mipmap.ic_launcher).dontAnimate().into(iv_img);
        return convertView;
    }
}

/*
 * Fills one grid of category cells, each showing a detailed entry's name and its image loaded with
 * Glide. HomeAdapter builds one of these for every group row it binds and hands it that group's
 * detailed list.
 */
package com.syvolia.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.medol.WholeClassifyBean;

import java.util.ArrayList;

/**
 * 首页item适配器
 */
public class HomeItemAdapter extends BaseAdapter {
    /**
     * A null list is shown as an empty grid, since getCount returns zero for it.
     */
    public ArrayList<WholeClassifyBean.Detailed> datas;
    private Context context;

    public HomeItemAdapter(Context context, ArrayList<WholeClassifyBean.Detailed> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WholeClassifyBean.Detailed dataBean = datas.get(position);
        ViewHold vHolder;
        // Only a new cell is inflated and searched for its views; a reused cell gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            vHolder = new ViewHold();
            vHolder.tv_name = convertView.findViewById(R.id.item_home_name);
            vHolder.iv_icon = convertView.findViewById(R.id.item_album);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHold) convertView.getTag();
        }
        vHolder.tv_name.setText(dataBean.detailedName);

        // The placeholder shows until the image arrives, and dontAnimate skips the fade-in.
        // Loading into a reused ImageView replaces any request still pending for that cell's
        // previous entry.
        Glide.with(context).load(dataBean.img).placeholder(R.mipmap.iv_login_bg).dontAnimate()
                .into(vHolder.iv_icon);

        return convertView;
    }


    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
    }


}

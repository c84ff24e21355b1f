/*
 * Shows classification groups, each row with the group's typeName as a header above a nested grid
 * of its detailed entries, fed by HomeItemAdapter. Tapping a grid cell either returns the chosen
 * type and detail to the calling screen or opens ShopSearchListActivity. The state string given to
 * the constructor decides which.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvolia.R;
import com.syvolia.medol.WholeClassifyBean;
import com.syvolia.ui.home.ShopSearchListActivity;
import com.syvolia.widget.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页适配器 分类
 */
public class HomeAdapter extends BaseAdapter {
    private List<WholeClassifyBean.Data> datas;
    private Activity context;
    /**
     * Only the exact value "1" makes a tap return a result and close the activity; null, empty or
     * any other value opens the search list instead.
     */
    private String state;

    public HomeAdapter(Activity context, List<WholeClassifyBean.Data> datas, String state) {
        this.context = context;
        this.datas = datas;
        this.state = state;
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

        final WholeClassifyBean.Data dataBean = datas.get(position);
        final ArrayList<WholeClassifyBean.Detailed> dataList = dataBean.detailed;

        ViewHold vHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            vHolder = new ViewHold();
            vHolder.gridView = convertView.findViewById(R.id.gridView);
            vHolder.blank = convertView.findViewById(R.id.blank);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHold) convertView.getTag();
        }

        // A fresh inner adapter is built on every bind, so a reused row's grid always shows the
        // current group's entries.
        final HomeItemAdapter adapter = new HomeItemAdapter(context, dataList);
        vHolder.blank.setText(dataBean.typeName);
        vHolder.gridView.setAdapter(adapter);
        // Here position is the cell index within this group's grid, so it indexes dataList, not
        // the outer datas list.
        vHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (state != null && !TextUtils.isEmpty(state) && state.equals("1")) {
                    // The intent that started this activity carries the result back: typeId,
                    // detailedId and title are added before finishing with result code 102, which
                    // the caller reads in its result callback.
                    Intent intent = context.getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putString("typeId", dataBean.typeId);
                    bundle.putString("detailedId", dataList.get(position).detailedId);
                    bundle.putString("title", dataList.get(position).detailedName);
                    intent.putExtras(bundle);
                    context.setResult(102, intent);
                    context.finish();
                } else {
                    // Outside the "1" state only the tapped entry's detailedName travels on, as
                    // the search screen's title.
                    Intent intent = new Intent(context, ShopSearchListActivity.class);
                    intent.putExtra("title", dataList.get(position).detailedName);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }


    private static class ViewHold {
        private TextView blank;
        private GridViewForScrollView gridView;
    }


}

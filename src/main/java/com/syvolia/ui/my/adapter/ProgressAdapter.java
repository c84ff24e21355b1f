/*
 * Shows progress entries as a vertical timeline in which each row shows an entry's info and time.
 * The first row gets the indexBar colour, its own icon and a hidden v_line. The last row hides
 * v_1. Rows are inflated from item_lofistics once and reused through a ViewHold stored in the
 * view's tag.
 */
package com.syvolia.ui.my.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolia.R;
import com.syvolia.medol.ServiceInfoBean;

import java.util.ArrayList;

public class ProgressAdapter extends BaseAdapter {
    private ArrayList<ServiceInfoBean.Progress> ret;
    private Activity mContext;

    public ProgressAdapter(Activity mContext, ArrayList<ServiceInfoBean.Progress> ret) {
        this.mContext=mContext;
        this.ret=ret;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        return ret!=null&&ret.size()!=0?ret.size():0;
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
        ViewHold hold;
        // Views are looked up only when a row is first created; recycled rows take the same
        // references back from the tag.
        if (convertView==null){
            convertView = View.inflate(mContext, R.layout.item_lofistics, null);
            hold = new ViewHold();
            hold.tv_content = convertView.findViewById(R.id.tv_content);
            hold.iv_over = convertView.findViewById(R.id.iv_over);
            hold.tv_time = convertView.findViewById(R.id.tv_time);
            hold.v_line =convertView.findViewById(R.id.v_line);
            hold.v_1 =convertView.findViewById(R.id.v_1);
            convertView.setTag(hold);
        }else{
            hold = (ViewHold)convertView.getTag();
        }
        // Both branches set colours, v_line visibility and the icon, because a recycled row may
        // still carry the other row's state.
        if (position == 0) {
            hold.tv_content.setTextColor(mContext.getResources().getColor(R.color.indexBar));
            hold.tv_time.setTextColor(mContext.getResources().getColor(R.color.indexBar));
            hold.v_line.setVisibility(View.INVISIBLE);
            hold.iv_over.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.iv_ret_over));
        } else {
            hold.tv_content.setTextColor(mContext.getResources().getColor(R.color.titleText9));
            hold.tv_time.setTextColor(mContext.getResources().getColor(R.color.titleText9));
            hold.v_line.setVisibility(View.VISIBLE);
            hold.iv_over.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.iv_hui_over));
        }
        // For example, with 3 entries only position 2 hides v_1. A single entry is both first and
        // last, so both v_line and v_1 are hidden.
        if (position==ret.size()-1){
            hold.v_1.setVisibility(View.INVISIBLE);
        }else {
            hold.v_1.setVisibility(View.VISIBLE);
        }
        hold.tv_content.setText(ret.get(position).info);
        hold.tv_time.setText(ret.get(position).time);
        return convertView;
    }


    /**
     * Keeps a row's views so findViewById runs once per created row rather than on every bind.
     */
    private static class ViewHold {
        private TextView tv_content;
        private TextView tv_time;
        private ImageView iv_over;
        private View v_line;
        private View v_1;
    }
}

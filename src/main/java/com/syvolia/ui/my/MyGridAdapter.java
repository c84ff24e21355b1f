/*
 * Adapts two parallel arrays, labels and image resource ids, to grid cells built from
 * item_my_grid. Each cell's holder is kept in its tag and reused. The count comes from the labels
 * alone, so images needs at least as many entries. Each position sets the visibility of two
 * divider views.
 */
package com.syvolia.ui.my;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvolia.R;

public class MyGridAdapter extends BaseAdapter {
    private String[] iconName;
    private int[] images;
    private Activity mActivity;

    public MyGridAdapter(Activity mActivity, String[] iconName, int[] images) {
        this.mActivity = mActivity;
        this.iconName = iconName;
        this.images = images;
    }

    @Override
    public int getCount() {
        return iconName.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and every id is 0, so cells are identified only by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_my_grid, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled cell already holds its holder in its tag, so its views are looked up only
            // once.
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tv_item.setText(iconName[position]);
        holder.iv_item.setImageResource(images[position]);
        // v_line1 is hidden at positions 2, 5 and 8. Both branches set it because a recycled cell
        // still carries its previous state.
        if (position == 2 || position == 5 || position == 8) {
            holder.v_line1.setVisibility(View.INVISIBLE);
        } else {
            holder.v_line1.setVisibility(View.VISIBLE);
        }
        // v_line is hidden from position 6 onward, for example at positions 6 to 8.
        if (position>5){
            holder.v_line.setVisibility(View.INVISIBLE);
        }else {
            holder.v_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class GroupViewHolder {
        @BindView(R.id.iv_item)
        ImageView iv_item;
        @BindView(R.id.tv_item)
        TextView tv_item;
        @BindView(R.id.v_line)
        View v_line;
        @BindView(R.id.v_line1)
        View v_line1;

        GroupViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}

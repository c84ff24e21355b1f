/*
 * Shows one cart row for each MyCartBean.Data entry in the public data list, with photo, name,
 * price, quantity, first specification and a selected or unselected mark. Rows are reused through
 * the ViewHoder stored as each view's tag. Taps on the select mark, the add button and the
 * subtract button go to the OnChangeCountListener by row position. getView only reads entries, so
 * the listener makes the changes and triggers the redraw.
 */
package com.syvolia.ui.shopping.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.common.util.UIUtils;
import com.syvolia.medol.MyCartBean;

import java.util.ArrayList;

public class NewCartAdapter extends BaseAdapter {


    /**
     * The owner may replace this list directly; getView reads it at each call, so the new list
     * shows after notifyDataSetChanged.
     */
    public ArrayList<MyCartBean.Data> data;
    public int index;
    private Activity mContext;


    /*定义接口及回调方法*/
    public interface OnChangeCountListener {

        // 改变商品选择
        void isreadOnclick(int groupPosition);

        /**
         * Called only when the subtract button is tapped on a row whose number is above 1.
         */
        void onChangeCount(int groupPosition);

        /**
         * Called on every tap of the add button; any limit on the count is left to the listener.
         */
        void onAddChangeCount(int groupPosition);

    }

    /**
     * Null until setOnChangeCountListener runs; the add and subtract handlers skip the call while
     * it is null.
     */
    private OnChangeCountListener mChangeCountListener;

    public NewCartAdapter(Activity context, ArrayList<MyCartBean.Data> rets, int mode) {
        mContext = context;
        data = rets;
        index = mode;
    }


    @Override
    public int getCount() {
        // A null list yields 0 rows, the same as an empty one.
        return data == null || data.size() == 0 ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are reached through data by position, not through getItem or item ids.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHoder holder;
        // A view is inflated only when there is none to reuse; the holder finds its views once and
        // rides along as the tag, so recycled rows skip the lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.new_adapter_cart, null);
            holder = new ViewHoder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHoder) convertView.getTag();
        }
        // Glide shows the placeholder until the image at picUrl loads into the reused ImageView.
        Glide.with(mContext).load(data.get(position).picUrl).placeholder(R.mipmap.iv_login_bg).into(holder.ivPhoto);
        holder.tvName.setText(data.get(position).goodsName);
        holder.tvPriceValue.setText(data.get(position).price+"");
        // Appending an empty string turns the number into text; setText with a bare int would
        // treat it as a resource id.
        holder.tvEditBuyNumber.setText(data.get(position).number+"");
        // Only the first specification is shown; an item with none shows nothing.
        holder.tv_guige.setText(data.get(position).specifications.length > 0 ? data.get(position).specifications[0] : "");
        // The mark is set both ways on every bind, because a reused row could still show the
        // previous item's state.
        if (data.get(position).isSelect)
            holder.ivSelect.setImageResource(R.mipmap.select);
        else
            holder.ivSelect.setImageResource(R.mipmap.unselect);

        // Each bind installs new handlers that capture this row's position, replacing those from
        // the item the view showed before.
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChangeCountListener.isreadOnclick(position);
            }
        });
        holder.ivEditAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangeCountListener != null) {
                    mChangeCountListener.onAddChangeCount(position);

                }
            }
        });
        holder.ivEditSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: number 2 reaches the listener, while number 1 only shows a toast saying
                // the item can't be reduced any further.
                if(data.get(position).number>1) {
                    if (mChangeCountListener != null) {
                        mChangeCountListener.onChangeCount(position);

                    }
                }else{
                    UIUtils.showToastLong("商品不能再减少了");
                }
                // The list redraws after either branch.
                notifyDataSetChanged();
            }
        });
        return convertView;


    }
    public void setOnChangeCountListener(OnChangeCountListener mOnChangeCountListener) {
        // Replaces any earlier listener; the handlers read this field at tap time, so rows bound
        // earlier also report to the new listener.
        this.mChangeCountListener = mOnChangeCountListener;
    }

    /**
     * Holds the views of one row; ButterKnife.bind fills the annotated fields from the given view,
     * so each id must exist in the row layout.
     */
    public static class ViewHoder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price_key)
        TextView tvPriceKey;
        @BindView(R.id.tv_price_value)
        TextView tvPriceValue;
        @BindView(R.id.iv_edit_subtract)
        ImageView ivEditSubtract;
        @BindView(R.id.tv_edit_buy_number)
        TextView tvEditBuyNumber;
        @BindView(R.id.iv_edit_add)
        ImageView ivEditAdd;
        @BindView(R.id.tv_guige)
        TextView tv_guige;

        public ViewHoder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

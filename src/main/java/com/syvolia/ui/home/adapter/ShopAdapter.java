/*
 * Lists the goods of an order being confirmed, one item_shop row per BuyShopListBean showing
 * image, name, spec text, price and quantity. Rows are recycled through a ViewHold kept in each
 * view's tag.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolia.R;
import com.syvolia.medol.BuyShopListBean;

import java.util.ArrayList;

/**
 * 确认订单商品适配器: one row per ordered goods, with image, name, spec, price and quantity.
 */
public class ShopAdapter extends BaseAdapter {
    private ArrayList<BuyShopListBean> rets;
    private Activity mContext;

    public ShopAdapter(Activity mContext, ArrayList<BuyShopListBean> rets) {
        this.mContext = mContext;
        this.rets = rets;
    }

    @Override
    public int getCount() {
        // A null goods list gives no rows.
        return rets != null ? rets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return rets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold vHolder;
        // Only a new row is inflated and has its five views looked up and cached; a recycled row
        // takes them from its tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_shop, null);
            vHolder = new ViewHold();
            vHolder.iv_img = convertView.findViewById(R.id.iv_img);
            vHolder.tv_name = convertView.findViewById(R.id.tv_name);
            vHolder.tv_guige = convertView.findViewById(R.id.tv_guige);
            vHolder.tv_price = convertView.findViewById(R.id.tv_price);
            vHolder.tv_number = convertView.findViewById(R.id.tv_number);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHold) convertView.getTag();
        }
        BuyShopListBean bean = rets.get(position);
        // Glide shows the launcher icon as a placeholder and skips the fade, so a reused row does
        // not animate in its new image.
        Glide.with(mContext).load(bean.url).placeholder(R.mipmap.ic_launcher).dontAnimate().into(vHolder.iv_img);
        vHolder.tv_name.setText(bean.shopName);
        vHolder.tv_guige.setText(bean.guige);
        // Price and quantity are shown as stored with a prefix: a price of 9.9 and a number of 2
        // give "¥9.9" and "x2".
        vHolder.tv_price.setText("¥" + bean.price);
        vHolder.tv_number.setText("x" + bean.number);
        return convertView;
    }

    /**
     * Caches one row's views so that getView avoids repeated lookups.
     */
    private static class ViewHold {
        private ImageView iv_img;
        private TextView tv_name, tv_guige, tv_price, tv_number;
    }
}

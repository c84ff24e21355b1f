/*
 * Lists the goods of an order, one row each, with a picture, name, price, first specification and
 * quantity. getView reads every field from the public rets list on each bind and caches the row's
 * views in a ViewHold tag for reuse. The picture is loaded with Glide, center-cropped and then
 * rounded by GlideRoundTransform. Glide caches both the source and the transformed result on disk
 * and fades the picture in over the placeholder.
 */
package com.syvolia.ui.order.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.syvolia.R;
import com.syvolia.common.WholeOrderBean;
import com.syvolia.widget.GlideRoundTransform;

import java.util.ArrayList;

public class ShopInfoAdapter extends BaseAdapter {

    private Activity mContext;
    /**
     * This field is public, so other code can change the rows; the changes appear only after
     * notifyDataSetChanged is called.
     */
    public ArrayList<WholeOrderBean.OrderGoods> rets;


    public ShopInfoAdapter(Activity context, ArrayList<WholeOrderBean.OrderGoods> rets) {
        this.mContext = context;
        this.rets = rets;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield zero rows.
        return rets == null || rets.size() == 0 ? 0 : rets.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_order_shop, null);
            viewHold = new ViewHold();
            viewHold.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            viewHold.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHold.tv_prive = (TextView) convertView.findViewById(R.id.tv_prive);
            viewHold.tv_guige = (TextView) convertView.findViewById(R.id.tv_guige);
            viewHold.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // The quantity gets an x prefix, so 3 becomes x3, and the price is appended as is after a
        // currency sign, with no number formatting.
        viewHold.tv_num.setText("x"+rets.get(position).number);
        viewHold.tv_title.setText(rets.get(position).goodsName);
        viewHold.tv_prive.setText("￥" + rets.get(position).shopPrice);
        // Only the first specification is shown; an item with none shows nothing.
        viewHold.tv_guige.setText(rets.get(position).specifications.length > 0 ? rets.get(position).specifications[0] : "");


        /**
         *
         *
         * 方便设置圆角图片
         *
         */
        Glide.with(mContext).load(rets.get(position).picUrl)
                .placeholder(R.mipmap.iv_login_bg)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(viewHold.iv_img);
        return convertView;
    }

    /**
     * Holds the five views found when the row is inflated, so recycled rows skip findViewById.
     */
    private static class ViewHold {
        private ImageView iv_img;
        //商品名
        private TextView tv_title;
        //商品规格
        private TextView tv_guige;
        //售格
        private TextView tv_prive;
        //商品数量
        private TextView tv_num;
    }
}

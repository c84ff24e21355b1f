/*
 * Supplies list rows from a list of address records, one inflated item_adds view per row, reused
 * through a holder kept in the view's tag. Each row shows phone, name and address. It also shows a
 * marker and a checked radio button when the record's isDefault string is "true". The index given
 * at construction hides or shows the bottom strip of every row. Clicks on the row, the radio
 * button and the two images are forwarded with the row position to one listener, which
 * setOnAddClickListener must set before any click arrives.
 */
package com.syvolia.ui.my.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvolia.R;
import com.syvolia.medol.AddressBean;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter {
    private Activity mContext;
    /**
     * The list is public and is read directly in getView, so a change to it appears only when the
     * list widget next redraws its rows.
     */
    public ArrayList<AddressBean.Data> data;
    /**
     * This is a mode flag: 0 hides ll_botton in every row, and any other value shows it.
     */
    public int index;
    private OnAddClickListener onAddClickListener;
        public AddressAdapter(Activity mContext, ArrayList<AddressBean.Data> data,int index) {
        this.mContext=mContext;
        this.data=data;
        this.index=index;
        }

        @Override
        public int getCount() {
                // A null list and an empty list both give 0 rows.
                return (data != null && data.size() != 0) ? data.size() : 0;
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
                AddsHolder holder;
                // A new row is inflated and its holder stored in the tag. A recycled row has its
                // holder read back from the tag, so every view reaching the else branch must have
                // come from this branch.
                if (convertView == null) {
                        convertView = View.inflate(mContext, R.layout.item_adds, null);
                        holder = new AddsHolder(convertView);
                        convertView.setTag(holder);
                } else {
                        holder = (AddsHolder) convertView.getTag();
                }
                // Listeners are attached again on every bind, replacing those of a recycled row.
                // Each click therefore reports the position the row now shows, not the one it was
                // created for.
                holder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddClickListener.onItemClick(position);
                    }
                });
                holder.tv_phone.setText(data.get(position).tel);
                holder.tv_name.setText(data.get(position).userName);
                // Only the exact string "true" marks the default, so "TRUE" or "false" both give
                // the unchecked state. Both branches set visibility and check state, because a
                // recycled row may still carry the other state.
                if (data.get(position).isDefault.equals("true")){
                        holder.tv_state.setVisibility(View.VISIBLE);
                        holder.rb_button.setChecked(true);

                }else {
                        holder.tv_state.setVisibility(View.GONE);
                        holder.rb_button.setChecked(false);
                }
                holder.tv_address.setText(data.get(position).address);
                // For example, an adapter built with index 0 gives every row ll_botton GONE, while
                // index 1 gives VISIBLE. Both branches are needed for recycled rows.
                if (index==0){
                        holder.ll_botton.setVisibility(View.GONE);
                }else {
                        holder.ll_botton.setVisibility(View.VISIBLE);
                }
                holder.rb_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddClickListener.onSeleClick(position);
                    }
                });
                holder.iv_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddClickListener.onUpClick(position);
                    }
                });
                holder.iv_clean.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddClickListener.onCleanClick(position);
                    }
                });
                return convertView;
        }

        public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
                this.onAddClickListener = onAddClickListener;
        }

        public interface OnAddClickListener {
            void onItemClick(int position);

            void onSeleClick(int position);

            void onUpClick(int position);

            void onCleanClick(int position);
        }

        /**
         * Holds the eight bound views plus the row root. item keeps the root so a click on the
         * whole row can be attached in getView.
         */
        static class AddsHolder {
                @BindView(R.id.tv_phone)
                TextView tv_phone;
                @BindView(R.id.tv_state)
                TextView tv_state;
                @BindView(R.id.tv_address)
                TextView tv_address;
                @BindView(R.id.ll_botton)
                LinearLayout ll_botton;
                @BindView(R.id.rb_button)
                RadioButton rb_button;
                @BindView(R.id.iv_up)
                ImageView iv_up;
                @BindView(R.id.iv_clean)
                ImageView iv_clean;
                @BindView(R.id.tv_name)
                TextView tv_name;
                private View item;
                AddsHolder(View view) {
                        // The @BindView fields are filled here from view, so the holder is ready
                        // for use once the constructor returns.
                        ButterKnife.bind(this, view);
                        item = view;
                }
        }


}

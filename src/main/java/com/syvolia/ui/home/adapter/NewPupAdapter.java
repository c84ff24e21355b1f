/*
 * Builds the spec picker: for each spec group it lays out a row of text chips, keeps one chosen
 * value per group in the shared values array and tells the listener after every tap. Chips are
 * rebuilt from attributesItem on each bind, and showChosen restyles them from values, so the
 * selection lives in the array rather than in the views.
 */
package com.syvolia.ui.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolia.R;
import com.syvolia.medol.ShopDetailsBean;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 规格选择适配器: one row per spec group, its tabName and its values as selectable chips.
 * values keeps the chosen value of each group in productValue order, "" for none. Each tap reports
 * the whole array through SKUInterface: choosing a value calls selectedAttribute, tapping the
 * chosen value again clears it and calls uncheckAttribute.
 */
public class NewPupAdapter extends RecyclerView.Adapter<NewPupAdapter.SkuHolder> {
    private Activity mContext;
    private ArrayList<ShopDetailsBean.ProductValue> productValue;
    private String[] values;
    private SKUInterface skuInterface;

    /**
     * productInfos is not read here: the SKUInterface side matches the chosen values against it.
     */
    public NewPupAdapter(Activity mContext, ArrayList<ShopDetailsBean.ProductValue> productValue,
                         ArrayList<ShopDetailsBean.ProductInfos> productInfos) {
        this.mContext = mContext;
        this.productValue = productValue;
        // values has one slot per group and starts all empty, so before any tap every group reads
        // as unchosen; a null productValue gives a zero-length array.
        values = new String[productValue != null ? productValue.size() : 0];
        Arrays.fill(values, "");
    }

    public void setSKUInterface(SKUInterface skuInterface) {
        this.skuInterface = skuInterface;
    }

    @NonNull
    @Override
    public SkuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SkuHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SkuHolder holder, final int position) {
        ShopDetailsBean.ProductValue group = productValue.get(position);
        holder.tv_title.setText(group.tabName);
        // Bound rows are recycled, so the chips of an earlier group are removed before this
        // group's chips are added.
        holder.ll_values.removeAllViews();
        if (group.attributesItem == null) {
            return;
        }
        // Padding and margin are given in dp and scaled by screen density; at density 2.0, 12 dp
        // of padding becomes 24 pixels.
        float density = mContext.getResources().getDisplayMetrics().density;
        for (final String item : group.attributesItem) {
            TextView chip = new TextView(mContext);
            chip.setText(item);
            chip.setTextSize(14);
            chip.setBackgroundResource(R.drawable.home_sku_chip);
            chip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (10 * density);
            holder.ll_values.addView(chip, lp);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the chip already chosen sets the group back to "", while tapping
                    // another chip replaces the choice; with values[1] = "Red", tapping Red clears
                    // it and tapping Blue stores Blue.
                    boolean uncheck = item.equals(values[position]);
                    values[position] = uncheck ? "" : item;
                    // Restyles this row at once, without asking the adapter to rebind it.
                    showChosen(holder.ll_values, values[position]);
                    if (skuInterface == null) {
                        return;
                    }
                    // The same values array is passed on every tap, so a listener that keeps the
                    // reference sees later changes.
                    if (uncheck) {
                        skuInterface.uncheckAttribute(values);
                    } else {
                        skuInterface.selectedAttribute(values);
                    }
                }
            });
        }
        // Applies a choice already kept in values, so a rebound row shows it again.
        showChosen(holder.ll_values, values[position]);
    }

    /**
     * Marks the chip whose text is the chosen value, and only that one.
     */
    private void showChosen(LinearLayout ll_values, String chosen) {
        for (int i = 0; i < ll_values.getChildCount(); i++) {
            TextView chip = (TextView) ll_values.getChildAt(i);
            boolean selected = chip.getText().toString().equals(chosen);
            chip.setSelected(selected);
            chip.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        return productValue != null ? productValue.size() : 0;
    }

    static class SkuHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout ll_values;

        SkuHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            ll_values = view.findViewById(R.id.ll_values);
        }
    }
}

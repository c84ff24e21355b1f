/*
 * builder() must run first, because it creates the Dialog and finds the content container that
 * setCancelable, setCanceledOnTouchOutside and show all use; calling any of them earlier throws a
 * NullPointerException. Items are only collected in a list and become views in show(). show()
 * empties the container first, so a second show() rebuilds the rows instead of doubling them. Each
 * row's click listener captures its own item and position.
 */
package com.syvolia.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet of choices that rises from the bottom of the screen, with a cancel button under them.
 * Use: new ActionSheetDialog(context).builder().addSheetItem(...)...show(). A tapped item reports
 * its 1-based position and closes the sheet.
 */
public class ActionSheetDialog {

    private final Context mContext;
    private Dialog mDialog;
    /**
     * Container for the item rows; show() empties and refills it.
     */
    private LinearLayout mContent;
    /**
     * Items in the order they were added; an item's index plus one is the number passed to its
     * listener.
     */
    private final List<SheetItem> mItems = new ArrayList<SheetItem>();

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        // Inflated with no parent, so the root's layout_ attributes are not applied; the window
        // settings below set the sheet's width.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_actionsheet, null);
        mContent = (LinearLayout) view.findViewById(R.id.view_actionsheet_content);
        view.findViewById(R.id.view_actionsheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the sheet and calls no item listener.
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Gravity BOTTOM together with a MATCH_PARENT width places the window along the bottom
        // edge at full width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, OnSheetItemClickListener listener) {
        mItems.add(new SheetItem(text, color, listener));
        return this;
    }

    public void show() {
        mContent.removeAllViews();
        // Each row is 45dp tall; at density 3.0 that is 135 pixels, truncated to an int.
        int height = (int) (45 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mItems.size(); i++) {
            final SheetItem item = mItems.get(i);
            // Positions are 1-based, so the first item added reports 1.
            final int which = i + 1;
            // A 1-pixel divider goes before every row except the first, so n items get n - 1
            // dividers.
            if (i > 0) {
                View line = new View(mContext);
                line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line));
                mContent.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(mContext);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(mContext,
                    item.color == SheetItemColor.Red ? R.color.widget_sheet_red : R.color.widget_sheet_blue));
            textView.setBackgroundResource(R.drawable.widget_sheet_item);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the tap then only closes the sheet.
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                    // The listener is called before dismiss, and the sheet closes whether or not a
                    // listener is set.
                    mDialog.dismiss();
                }
            });
            mContent.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        mDialog.show();
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    public enum SheetItemColor {
        Blue, Red
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}

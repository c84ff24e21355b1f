/*
 * The constructor adds a default background unless the layout supplied one, inflates the icon and
 * the field into this view, and wires three handlers. All three report to the single
 * OnTextChangeListener set by setOnTextChangeListener. Each handler checks for a null listener, so
 * events before a listener is set are ignored. setFocusable passes its flag on to the inner field
 * and icon.
 */
package com.syvolia.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolia.R;

/**
 * A search box: a search icon and a text field. Typing reports onTextChange, the keyboard's
 * search (or enter) key reports search, and tapping the icon reports onActionSearch. After
 * setFocusable(false) the box takes no input and no taps, so its parent gets the clicks.
 */
public class SearchView extends LinearLayout {

    private EditText mEditText;
    private ImageView mSearchIcon;
    private OnTextChangeListener mListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Checked before inflating, so a background set through XML attributes is kept.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.widget_search_bg);
        }
        // Inflating with this view as the root attaches the layout's children directly here; the
        // layout must contain view_search_edit and view_search_icon.
        inflate(context, R.layout.view_search, this);
        mEditText = (EditText) findViewById(R.id.view_search_edit);
        mSearchIcon = (ImageView) findViewById(R.id.view_search_icon);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    // Reported after every edit, including text set from code.
                    mListener.onTextChange(s);
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An enter key can arrive with an action id other than search, and the enter check
                // covers that case.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
                    return false;
                }
                // Enter can arrive as both a down and an up event; reporting only the down event,
                // or a null event, keeps one key press from searching twice, while returning true
                // consumes both events.
                if (mListener != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Passes the field's live Editable, so later edits change what the listener
                    // holds.
                    mListener.search(mEditText.getText());
                }
                return true;
            }
        });
        mSearchIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Unlike search, this passes a String snapshot of the text.
                    mListener.onActionSearch(mEditText.getText().toString());
                }
            }
        });
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        // Returns early when called before the constructor has assigned mEditText.
        if (mEditText == null) {
            return;
        }
        // The same flag goes to all five settings, so setFocusable(true) turns them all back on.
        mEditText.setFocusable(focusable);
        mEditText.setFocusableInTouchMode(focusable);
        mEditText.setClickable(focusable);
        mEditText.setLongClickable(focusable);
        mSearchIcon.setClickable(focusable);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(Editable text);

        void search(Editable text);

        void onActionSearch(String text);
    }
}

// Stands in for SuperTextView (com.allen.library.SuperTextView), a settings-row view library that no registry
// here serves: written from this app's call sites. A row with a left text (android:text in the layout), a right
// text and, once a listener is set, a switch whose changes go to the OnSwitchCheckedChangeListener (k_2).
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    /** OnSwitchCheckedChangeListener */
    public interface k_2 {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private final TextView left;
    private final TextView right;
    private final Switch toggle;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new TextView(context);
        right = new TextView(context);
        toggle = new Switch(context);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(right);
        addView(toggle);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        left.setText(a.getText(0));
        a.recycle();
        toggle.setVisibility(GONE);
    }

    /** setLeftString */
    public SuperTextView a(CharSequence text) {
        left.setText(text);
        return this;
    }

    /** setRightString */
    public SuperTextView b(CharSequence text) {
        right.setText(text);
        return this;
    }

    public CharSequence getLeftString() {
        return left.getText();
    }

    public CharSequence getRightString() {
        return right.getText();
    }

    public Switch getSwitch() {
        return toggle;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        toggle.setChecked(checked);
        return this;
    }

    public SuperTextView setSwitchCheckedChangeListener(k_2 listener) {
        toggle.setOnCheckedChangeListener(listener == null ? null : listener::onCheckedChanged);
        // This stub shows the switch only while a listener is set; the library sets the switch's
        // visibility from the row's right-view type in the layout, not from the listener.
        toggle.setVisibility(listener == null ? GONE : VISIBLE);
        return this;
    }
}

/*
 * Layout that inflates ui_base_button_action and passes enabling, click listeners and text on to
 * the BaseButton with id actionButton. That button's text comes from BaseButton styleable index 2
 * when set. Its enabled state comes from index 1, which defaults to true.
 */
package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.gallario.android.clients.R;

public class BaseButtonAction extends LinearLayout implements View.OnClickListener {

    BaseButton button;

    /**
     * Does not inflate the layout, so button stays null.
     */
    public BaseButtonAction(Context context) {
        super(context);
    }

    public BaseButtonAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    public BaseButtonAction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }

    private void initView(AttributeSet attrs, Context context) {
        View view = LinearLayout.inflate(context, R.layout.ui_base_button_action, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseButton, 0, 0);
        button = view.findViewById(R.id.actionButton);

        try {
            if (a.getString(2) != null)
                button.setText(a.getString(2));
            boolean isEnabled = a.getBoolean(1, true);
            button.setEnabled(isEnabled);
        } finally {
            a.recycle();
        }
    }

    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onClick(View view) {
        super.callOnClick();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Action 1 is ACTION_UP, so a touch lifted on the layout itself runs performClick.
        if (event.getAction() == 1) {
            return this.performClick();
        }
        return super.onTouchEvent(event);
    }

    public void setEnabled(boolean enabled) {
        // Only the inner button changes; the layout's own enabled state is untouched.
        this.button.setEnabled(enabled);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.button.setOnClickListener(listener);
    }

    public void setText(String text) {
        button.setText(text);
    }

}

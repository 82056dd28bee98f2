/*
 * Layout wrapping the BaseButton with id exitButton from ui_base_button_exit_action. The setters
 * pass text, enabled state and click listeners on to that button. When inflated, the button takes
 * its text from styleable index 2 if present and its enabled state from index 1, which defaults to
 * true.
 */
package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.gallario.android.clients.R;

public class BaseButtonExitAction extends LinearLayout implements View.OnClickListener {

    BaseButton button;

    /**
     * Skips initView, so button is never assigned.
     */
    public BaseButtonExitAction(Context context) {
        super(context);
    }

    public BaseButtonExitAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    public BaseButtonExitAction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }

    private void initView(AttributeSet attrs, Context context) {
        View view = LinearLayout.inflate(context, R.layout.ui_base_button_exit_action, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseButton, 0, 0);
        button = view.findViewById(R.id.exitButton);

        // The finally block recycles the TypedArray even if applying text or enabled state throws.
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
        // Value 1 is ACTION_UP; other actions get the layout's default handling.
        if (event.getAction() == 1) {
            return this.performClick();
        }
        return super.onTouchEvent(event);
    }

    public void setEnabled(boolean enabled) {
        this.button.setEnabled(enabled);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.button.setOnClickListener(listener);
    }

    public void setText(String text) {
        button.setText(text);
    }

}

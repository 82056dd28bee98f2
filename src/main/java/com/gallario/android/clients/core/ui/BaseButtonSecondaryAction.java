package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.gallario.android.clients.R;

/**
 * Layout wrapper around the BaseButton in ui_base_button_secondary_action. The setters below use
 * button, which is inflated and set by every constructor.
 */
public class BaseButtonSecondaryAction extends LinearLayout implements View.OnClickListener {

    BaseButton button;

    public BaseButtonSecondaryAction(Context context) {
        super(context);
        // Null attributes still give a TypedArray of defaults, so the button ends up enabled with
        // the layout's own text.
        initView(null, context);
    }

    public BaseButtonSecondaryAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, context);
    }

    public BaseButtonSecondaryAction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, context);
    }

    private void initView(AttributeSet attrs, Context context) {
        View view = LinearLayout.inflate(context, R.layout.ui_base_button_secondary_action, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseButton, 0, 0);
        // The id must exist in the inflated layout, or button is null and every setter fails.
        button = view.findViewById(R.id.secondaryButton);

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
        // ACTION_UP has value 1; releasing a touch on the wrapper calls performClick, and other
        // actions fall through to LinearLayout.
        if (event.getAction() == 1) {
            return this.performClick();
        }
        return super.onTouchEvent(event);
    }

    public void setEnabled(boolean enabled) {
        // The wrapper itself keeps its own enabled state; only the inner button is switched.
        this.button.setEnabled(enabled);
    }

    public void setOnClickListener(OnClickListener listener) {
        // The listener goes to the inner button, so taps on the button itself reach it.
        this.button.setOnClickListener(listener);
    }

    public void setText(String text) {
        button.setText(text);
    }

}

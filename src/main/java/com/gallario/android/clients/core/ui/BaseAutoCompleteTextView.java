/*
 * Auto-complete text field that shows a clear icon in its left or right compound-drawable slot
 * while it is focused, enabled and holds text, and empties itself when that icon is tapped. It
 * registers itself through super as its own touch and focus listener. The public setters for those
 * listeners only store the caller's listener, which the handlers call after their own work.
 * Whether the icon is shown is read from the slot itself: a non-null drawable there counts as
 * visible.
 */
package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.res.ResourcesCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.amount.EditTextWatcher;

public class BaseAutoCompleteTextView extends AppCompatAutoCompleteTextView implements View.OnTouchListener, View.OnFocusChangeListener, EditTextWatcher.TextChangeCallback {

    public interface OnClearListener {
        void onClear(BaseAutoCompleteTextView me);
    }

    /**
     * Chooses the compound slot for the clear icon: RIGHT, the default, is slot 2 and LEFT is slot
     * 0. With null the icon is never shown or tapped.
     */
    private BaseEditText.IconSide iconLocation = BaseEditText.IconSide.RIGHT;
    /**
     * Drawable placed in the icon slot when shown; it is kept here while the slot is empty so it
     * can be put back.
     */
    private Drawable clearIcon;
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusListener;
    private OnClearListener clearListener;

    /**
     * Registers the touch and focus handlers but skips initAttributes, so no clear icon, watcher,
     * typeface or colors are set up.
     */
    public BaseAutoCompleteTextView(Context context) {
        super(context);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
    }

    public BaseAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BaseAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    /**
     * setupClearIcon must read the slot before setClearIconVisible(false) empties it, so a
     * drawable declared on the icon side is kept as the clear icon.
     */
    private void initAttributes(AttributeSet attrs) {
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new EditTextWatcher(this, this));
        setupClearIcon();
        setClearIconVisible(false);
        // Regular is applied first, so the field keeps it when the attribute yields no usable
        // font.
        this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.proximanova_regular));
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.BaseTextView, 0, 0);
        //font
        String font = a.getString(2);
        Context context = getContext();
        // "medium", "bold", "light", "regular" and "semi-bold" pick their fonts. A null value or
        // any other string, including a case difference such as "Bold", falls back to regular.
        Typeface typeface = font != null ? (font.equals("medium") ?
                ResourcesCompat.getFont(context, R.font.proximanova_medium) :
                (font.equals("bold") ? ResourcesCompat.getFont(context, R.font.proximanova_bold) :
                        (font.equals("light") ?
                                ResourcesCompat.getFont(context, R.font.proximanova_light) : (font.equals("regular") ?
                                ResourcesCompat.getFont(context, R.font.proximanova_regular) :
                                (font.equals("semi-bold") ?
                                        ResourcesCompat.getFont(context, R.font.proximanova_semibold) :
                                        ResourcesCompat.getFont(context, R.font.proximanova_regular)))))) :
                ResourcesCompat.getFont(context, R.font.proximanova_regular);
        if (typeface != null) {
            BaseAutoCompleteTextView.this.setTypeface(typeface);
        }
        //end font
        a.recycle();

        updateColors();
    }

    /**
     * Takes whatever drawable sits in the icon slot as the clear icon, or loads ic_clear when the
     * slot is empty or iconLocation is null. Bounds are set because setCompoundDrawables draws
     * with the drawable's own bounds. Minimum height is only raised: padding of 8 top and 8 bottom
     * with a 24 px icon makes it at least 40.
     */
    private void setupClearIcon() {
        clearIcon = null;
        if (iconLocation != null) {
            clearIcon = getCompoundDrawables()[iconLocation.drawableIndex];
        }
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        int height = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < height) {
            setMinimumHeight(height);
        }
    }

    @Override
    public void onValueChanged(EditText v, String value) {
        // Only acts while focused, so text set while unfocused does not bring the icon back.
        if (isFocused()) {
            setClearIconVisible(value != null && value.length() > 0);
        }
    }

    public void clearText() {
        setText("");
        if (clearListener != null) {
            clearListener.onClear(this);
        }
    }

    /**
     * Disabled state tints text, hint and background with one color. Enabled state sets text and
     * hint and removes the background tint.
     */
    public void updateColors() {
        Log.e("BaseInputEditText", "state : " + isEnabled());
        if (isEnabled()) {
            setHintTextColor(getResources().getColor(R.color.formHintColor));
            setTextColor(getResources().getColor(R.color.text_form_color));
            if (getBackground() != null) {
                getBackground().setTintList(null);
            }
        } else {
            setTextColor(getResources().getColor(R.color.disableOnFormColor));
            setHintTextColor(getResources().getColor(R.color.disableOnFormColor));
            getBackground().setTint(getResources().getColor(R.color.disableOnFormColor));
        }
    }

    /**
     * Rewrites the drawables only when the requested state differs from the slot. It calls super
     * so that setupClearIcon does not run on an emptied slot and swap a custom icon for ic_clear.
     * The other three slots keep their drawables.
     */
    protected void setClearIconVisible(boolean visible) {
        boolean wasVisible = (iconLocation != null ? getCompoundDrawables()[iconLocation.drawableIndex] : null) != null;
        if (visible != wasVisible) {
            Drawable x = visible ? clearIcon : null;
            Drawable[] compoundDrawable = getCompoundDrawables();
            super.setCompoundDrawables(iconLocation == BaseEditText.IconSide.LEFT ? x : compoundDrawable[0],
                    compoundDrawable[1],
                    iconLocation == BaseEditText.IconSide.RIGHT ? x : compoundDrawable[2],
                    compoundDrawable[3]);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus shows the icon only if the view is enabled and has text; losing focus hides it.
        // The stored listener is called either way, after the update.
        if (hasFocus && v.isEnabled()) {
            setClearIconVisible(getText() != null && getText().length() > 0);

        } else {
            setClearIconVisible(false);
        }

        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean hasClearIcon = (iconLocation != null ? getCompoundDrawables()[iconLocation.drawableIndex] : null) != null;
        if (hasClearIcon) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The hit box spans the full view height. For RIGHT a width of 300, right padding of
            // 16 and an icon 24 wide give x from 260 to 300. For LEFT it runs from 0 to left
            // padding plus icon width.
            int left = (iconLocation == BaseEditText.IconSide.LEFT) ? 0 : (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
            int right = (iconLocation == BaseEditText.IconSide.LEFT) ? getPaddingLeft() + clearIcon.getIntrinsicWidth() : getWidth();
            boolean tappedX = x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop());
            // Every event in the box is consumed so the field does not handle it as a text touch,
            // but only ACTION_UP clears.
            if (tappedX) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clearText();
                }
                return true;
            }
        }
        // With no caller listener this returns false and default touch handling runs.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // A drawable newly placed on the icon side becomes the clear icon.
        setupClearIcon();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Runs after super so isEnabled already reports the new state.
        updateColors();
    }

    public void setIconLocation(BaseEditText.IconSide iconLocation) {
        this.iconLocation = iconLocation;
        // The drawable shown on the old side stays there; only clearIcon is re-read from the new
        // side.
        setupClearIcon();
    }

    public void setListener(OnClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        this.focusListener = l;
    }

    @Override
    public void setOnTouchListener(final OnTouchListener listener) {
        touchListener = listener;
    }
}

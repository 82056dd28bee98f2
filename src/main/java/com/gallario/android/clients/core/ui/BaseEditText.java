/*
 * Edit text with a tappable clear icon in its left or right compound slot; it also declares the
 * IconSide enum used by both clearable fields. When inflated, it listens to its own touches, focus
 * and text through an EditTextWatcher. It takes its icon from the slot or ic_clear, hides it, then
 * applies the font attribute, 1.5 line spacing and enabled-state colors. Caller touch and focus
 * listeners are stored and called after the icon logic.
 */
package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.amount.EditTextWatcher;

public class BaseEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, EditTextWatcher.TextChangeCallback {

    public interface OnClearListener {
        void onClear(BaseEditText me);
    }

    /**
     * Each side maps to its index in getCompoundDrawables, whose order is left, top, right,
     * bottom.
     */
    public enum IconSide {
        LEFT(0), RIGHT(2);

        final int drawableIndex;

        IconSide(int drawableIndex) {
            this.drawableIndex = drawableIndex;
        }

    }

    /**
     * With null no slot is used, so the icon never appears or takes taps, and setupClearIcon loads
     * ic_clear.
     */
    private IconSide iconLocation = IconSide.RIGHT;

    /**
     * Sets up no listeners, icon, font or colors, unlike the inflating constructors.
     */
    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private Drawable clearIcon;
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusListener;
    private OnClearListener clearListener;

    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

    /**
     * The slot is read by setupClearIcon before setClearIconVisible(false) clears it, so an icon
     * declared on the chosen side is kept.
     */
    private void initAttributes(AttributeSet attrs) {
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new EditTextWatcher(this, this));
        setupClearIcon();
        setClearIconVisible(false);
        this.setTypeface(ResourcesCompat.getFont(getContext(), R.font.proximanova_regular));
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.BaseTextView, 0, 0);
        //font
        String font = a.getString(2);
        Context context = getContext();
        // Each of the five recognised strings selects its font. A missing value, an unknown value
        // or a case difference gives regular.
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
            BaseEditText.this.setTypeface(typeface);
        }
        //end font
        a.recycle();
        setLineSpacing(0, 1.5f);
        updateColors();
    }

    /**
     * Either reuses the drawable already on the chosen side or loads ic_clear. It then gives the
     * icon its intrinsic bounds, which setCompoundDrawables needs in order to draw it. A 24 px
     * icon with 8 px of padding above and below raises the minimum height to 40; the height is
     * never lowered.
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
        // Ignored while unfocused, so programmatic text does not show the icon.
        if (isFocused()) {
            setClearIconVisible(value != null && value.length() > 0);
        }
    }

    public void clearText() {
        setText("");
        if (clearListener != null) {
            // Runs after the text is emptied, so the listener sees an empty field.
            clearListener.onClear(this);
        }
    }

    // update text input colors
    public void updateColors() {
        // Enabling again sets text and hint colors and removes the background tint applied while
        // disabled.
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
     * Works through super.setCompoundDrawables so the override does not re-run setupClearIcon and
     * reload ic_clear when hiding. Nothing is rewritten if the slot already matches. With
     * iconLocation null the same drawables are set back.
     */
    protected void setClearIconVisible(boolean visible) {
        boolean wasVisible = (iconLocation != null ? getCompoundDrawables()[iconLocation.drawableIndex] : null) != null;
        if (visible != wasVisible) {
            Drawable x = visible ? clearIcon : null;
            Drawable[] compoundDrawable = getCompoundDrawables();
            super.setCompoundDrawables(iconLocation == IconSide.LEFT ? x : compoundDrawable[0],
                    compoundDrawable[1],
                    iconLocation == IconSide.RIGHT ? x : compoundDrawable[2],
                    compoundDrawable[3]);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only an enabled, focused field with text shows the icon. The caller's listener is told
        // afterwards in both branches.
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
            // A 300-wide view with right padding 16 and an icon 24 wide gives a hit range of 260
            // to 300 across the whole height; LEFT measures from 0 instead.
            int left = (iconLocation == IconSide.LEFT) ? 0 : (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth());
            int right = (iconLocation == IconSide.LEFT) ? getPaddingLeft() + clearIcon.getIntrinsicWidth() : getWidth();
            boolean tappedX = x >= left && x <= right && y >= 0 && y <= (getBottom() - getTop());
            // Down and move events in the box are swallowed too, so no cursor placement happens;
            // ACTION_UP clears.
            if (tappedX) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clearText();
                }
                return true;
            }
        }
        // Returns false when no caller listener is set, leaving the event to the view.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        // Drawables set from outside refresh clearIcon, so a new drawable on the icon side
        // replaces it.
        setupClearIcon();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Called after super so the colors match the new state.
        updateColors();
    }

    public void setIconLocation(IconSide iconLocation) {
        this.iconLocation = iconLocation;
        // Only clearIcon is re-read; the old side's drawable is not moved.
        setupClearIcon();
    }

    public void setListener(OnClearListener l) {
        this.clearListener = l;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Does not call super, which would replace this view's own focus handler; onFocusChange
        // forwards to l.
        this.focusListener = l;
    }

    @Override
    public void setOnTouchListener(final OnTouchListener l) {
        touchListener = l;
    }

}

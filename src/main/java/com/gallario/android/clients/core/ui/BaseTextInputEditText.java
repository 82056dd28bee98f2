package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.amount.EditTextWatcher;
import com.gallario.android.clients.core.ui.amount.EditTextWatcher.TextChangeCallback;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Custom TextInputEditText
 */

public class BaseTextInputEditText extends TextInputEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextChangeCallback {

    /**
     * Icon placement
     */

    private BaseEditText.IconSide iconSide = BaseEditText.IconSide.RIGHT;

    /**
     * Drawable for clear icon
     */

    private Drawable clearIcon;
    /**
     * Listener for icon click
     */

    private IconClickListener iconListener;
    /**
     * Listener for focus actions
     */

    private OnFocusChangeListener focusListener;
    /**
     * touch listener @link BaseTextInputEditText#onTouch(View, MotionEvent)
     */

    private OnTouchListener touchListener;

    /**
     * Constructor from java code
     *
     * @param context Context using object
     */
    public BaseTextInputEditText(Context context) {
        super(context);
    }

    /**
     * Constructor from java code with attributes
     *
     * @param context Context using object
     * @param attrs   XML attributes
     */
    public BaseTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Constructor from java code with style and attributes
     *
     * @param context      Context using object
     * @param attrs        XML attributes
     * @param defStyleAttr Style attribute
     */
    public BaseTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Initialize the view
     *
     * @param attrs XML attributes
     */
    private void init(AttributeSet attrs) {
        // attach listeners to intercept touch events
        super.setOnTouchListener(this);
        // These are registered via super because the overridden setters only store external
        // listeners. The view's own handlers run first and then forward.
        super.setOnFocusChangeListener(this);

        // handle text edition
        addTextChangedListener(new EditTextWatcher(this, this));

        // The clear drawable is cached and sized before being hidden, so later calls to
        // setClearIconVisible have an icon to show.
        updateClearIconBounds();
        setClearIconVisible(false);

        Typeface font1 = ResourcesCompat.getFont(getContext(), R.font.proximanova_regular);
        setTypeface(font1);

        // attrs is not null-checked. Only the XML constructors reach here.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseTextView, 0, 0);
        String typeface = typedArray.getString(2);
        Typeface font = null;
        if (typeface != null) {
            switch (typeface) {
                case "light":
                    font = ResourcesCompat.getFont(getContext(), R.font.proximanova_light);
                    break;
                case "regular":
                    font = ResourcesCompat.getFont(getContext(), R.font.proximanova_regular);
                    break;
                case "bold":
                    font = ResourcesCompat.getFont(getContext(), R.font.proximanova_bold);
                    break;
                case "medium":
                    font = ResourcesCompat.getFont(getContext(), R.font.proximanova_medium);
                    break;
                case "semi-bold":
                    font = ResourcesCompat.getFont(getContext(), R.font.proximanova_semibold);
                    break;
                default:
                    font = ResourcesCompat.getFont(getContext(), R.font.proximanova_regular);
            }
        } else {
            font = ResourcesCompat.getFont(getContext(), R.font.proximanova_regular);
        }
        if (font != null) {
            setTypeface(font);
        }
        typedArray.recycle();

        // The text is given 1.5x line spacing.
        setLineSpacing(0f, 1.5f);

        // Colours are applied last, after the font, to reflect the enabled state at construction.
        updateColorState();
    }

    /**
     * Update clear icon bounds
     */
    private void updateClearIconBounds() {
        clearIcon = null;
        // The drawable already on the configured side is preferred. ic_clear is used only when
        // that side is empty or iconSide is null.
        if (iconSide != null) {
            clearIcon = getCompoundDrawables()[iconSide.drawableIndex];
        }
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // The minimum height must fit the icon plus padding. For example, 8 + 24 + 8 gives a
        // minimum of 40 px.
        int iconBottom = getPaddingTop() + clearIcon.getIntrinsicHeight() + getPaddingBottom();
        if (getSuggestedMinimumHeight() < iconBottom) {
            setMinimumHeight(iconBottom);
        }
    }

    /**
     * Reveal the icon when line edited
     *
     * @param editText Concerned EditText
     * @param text     Text to display
     */
    @Override
    public void onValueChanged(EditText editText, String text) {
        if (isFocused()) {
            setClearIconVisible(text != null && text.length() > 0);
        }
    }

    public void updateColorState() {
        Log.e("BaseInputEditText", "state : " + isEnabled());
        if (isEnabled()) {
            setEnabledColors();
        } else {
            setDisabledColors();
        }
    }

    /**
     * Lighten colors when field disabled
     */
    public void setDisabledColors() {
        setTextColor(getResources().getColor(R.color.disableOnFormColor));
        setHintTextColor(getResources().getColor(R.color.disableOnFormColor));
        // Only this path tints the background. setEnabledColors leaves the tint applied.
        getBackground().setTint(getResources().getColor(R.color.disableOnFormColor));
    }

    /**
     * Darken colors when field enabled
     */
    public void setEnabledColors() {
        setHintTextColor(getResources().getColor(R.color.formHintColor));
        setTextColor(getResources().getColor(R.color.text_form_color));
    }

    /**
     * @param visible State of clear displayed icon
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable compoundsDrawables[] = getCompoundDrawables();
        // Any drawable on the icon side is treated as the visible clear icon.
        boolean wasVisible = iconSide != null ? getCompoundDrawables()[iconSide.drawableIndex] !=
                null : false;
        if (visible != wasVisible) {
            Drawable icon = visible ? clearIcon : null;
            // This bypasses the override so clearIcon is not re-resolved from the drawable being
            // hidden. The three other sides are passed through unchanged.
            super.setCompoundDrawables(iconSide == BaseEditText.IconSide.LEFT ? icon : compoundsDrawables[0],
                    compoundsDrawables[1], iconSide != BaseEditText.IconSide.RIGHT ?
                            compoundsDrawables[2] : icon,
                    compoundsDrawables[3]);
        }
    }

    /**
     * Hide or reveal the icon depending of line focus
     *
     * @param v        View concerned
     * @param hasFocus If true, shown, otherwise hide
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v.isEnabled()) {
            setClearIconVisible(getText() != null && getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    /**
     * Handles actions on touch events depending on clear icon
     *
     * @param v     View concerned
     * @param event touch event
     * @return if handled, true
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        BaseEditText.IconSide iconSidePressed = BaseEditText.IconSide.LEFT;
        // The hit test is applied only when the icon is shown. Otherwise the touch falls through
        // to the external listener.
        if ((iconSide != null ? getCompoundDrawables()[iconSide.drawableIndex] : null) != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            boolean isInnerWidth;
            // The zone runs from the view edge to the icon plus padding on the icon side, so taps
            // in the padding also clear.
            isInnerWidth = (x >= (iconSide == iconSidePressed ? 0 :
                    (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())) && x <= (iconSide == iconSidePressed ? (getPaddingLeft() + clearIcon.getIntrinsicWidth()) : getWidth()));
            boolean isInnerHeight = (y >= 0 && y <= (getBottom() - getTop()));
            if (isInnerWidth && isInnerHeight) {
                // Clearing happens on ACTION_UP, but every event in the zone returns true so the
                // cursor is not moved.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (iconListener != null) {
                        iconListener.onIconClick(this);
                    }
                }
                return true;
            }
        }
        if (touchListener != null) {
            return touchListener.onTouch(v, event);
        }
        return false;
    }

    /**
     * Overriden here to automatically setup the icon clear on the EditText
     *
     * @param left   left compound drawable
     * @param top    top compound drawable
     * @param right  right compound drawable
     * @param bottom bottom compound drawable
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        updateClearIconBounds();
    }

    /**
     * Manage enablement of line :
     * - Text is disabled when editable is set to false
     * - Enable the virtual keyboard when
     *
     * @param enableKeyboard State of enablement
     */

    public void setDisabledKeyboard(boolean enableKeyboard) {
        if (enableKeyboard) {
            setEnabledColors();
        } else {
            setDisabledColors();
        }

        // TYPE_NULL blocks the soft keyboard. Despite the method's name, passing true enables
        // input and colours.
        setInputType(enableKeyboard ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : InputType.TYPE_NULL);
        setFocusable(enableKeyboard);
        setFocusableInTouchMode(enableKeyboard);
    }

    /**
     * Set colors for form when disabled/enabled
     *
     * @param enabled State of disabled/enabled for colors
     */

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Colours are recomputed after the state change so they match isEnabled().
        updateColorState();
    }

    /**
     * Set icon displayed location
     *
     * @param location {@see BaseEditText#IconSide.LEFT}, {@see BaseEditText#IconSide.RIGHT}.
     *                 Default is IconSide.RIGHT
     */
    public void setIconLocation(BaseEditText.IconSide location) {
        iconSide = location;
        updateClearIconBounds();
    }

    /**
     * Manage listener for click on icon
     *
     * @param listener {@see BaseTextInputEditText#IconClickListener#onIconClick(BaseTextInputEditText editText)
     *                 method}
     */
    public void setListener(IconClickListener listener) {
        this.iconListener = listener;
    }

    /**
     * Manage listener for focus changes
     *
     * @param onFocusChangeListener {@see BaseTextInputEditText#onFocusChangeListener}
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // This stores the listener for forwarding and keeps the internal focus handler in place.
        this.focusListener = onFocusChangeListener;
    }

    /**
     * Manage listener for touches actions
     *
     * @param touchListener {@see BaseTextInputEditText#onTouchListener}
     */
    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Set the text with the given buffer type
     *
     * @param text Text to set
     * @param type specifies the target type of text. STANDARD causes this method to behave exactly
     *             as setText(CharSequence). SPANNABLE causes setText to pass the given text to
     *             getText().setSpan(this). EDITABLE makes setText call getEditableText (or create
     *             an editable if you override it) and append the text there.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /**
     * Add a max length to the EditText text
     *
     * @param max Max length to set
     */
    public void setTextInputMaxLenght(int max) {
        // This replaces all existing input filters with a single length filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    /**
     * Interface for clear button
     */
    public interface IconClickListener {
        /**
         * Catch event for click on clear button of EditText
         *
         * @param editText Concerned EditText
         */
        public void onIconClick(BaseTextInputEditText editText);
    }
}

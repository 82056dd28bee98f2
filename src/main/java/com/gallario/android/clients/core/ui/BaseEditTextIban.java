package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.amount.EditTextWatcher.TextChangeCallback;

/**
 * EditText for IBAN
 */

public class BaseEditTextIban extends AppCompatEditText implements View.OnTouchListener,
        View.OnFocusChangeListener, TextChangeCallback {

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
     * touch listener @link BaseEditTextIban#onTouch(View, MotionEvent)
     */

    private OnTouchListener touchListener;

    /**
     * Initialize the view
     *
     * @param attrs XML attributes
     */

    private void init(AttributeSet attrs) {
        // attach listeners to intercept touch events
        super.setOnTouchListener(this);
        // The view registers itself through super, because the overridden setters only store
        // external listeners. This lets onTouch and onFocusChange run first and then forward to
        // those listeners.
        super.setOnFocusChangeListener(this);

        if (isEnabled()) {
            setEnabledColors();
        } else {
            setDisabledColors();
        }
        // The icon is resolved and sized before being hidden, so the clear drawable is already
        // cached when focus or text later shows it.
        updateClearIconBounds();
        setClearIconVisible(false);

        // The regular font is applied first so the field has a face even if the styled lookup
        // below returns null.
        Typeface font1 = ResourcesCompat.getFont(getContext(), R.font.proximanova_regular);
        setTypeface(font1);

        // Unlike BaseEditTextAmount, attrs is not null-checked here. The Context-only constructor
        // skips init entirely.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.BaseTextView, 0, 0);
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
    }

    /**
     * Update clear icon bounds
     */

    private void updateClearIconBounds() {
        // The drawable already set on the configured side takes priority. ic_clear is used only
        // when that side is empty or iconSide is null.
        clearIcon = null;
        if (iconSide != null) {
            clearIcon = getCompoundDrawables()[iconSide.drawableIndex];
        }
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.ic_clear);
        }
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // The minimum height is raised so the icon plus vertical padding fits. For example, top
        // padding 8 + icon 24 + bottom padding 8 gives a minimum of 40 px.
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
        // The icon follows text changes only while focused. Unfocused fields keep it hidden.
        if (isFocused()) {
            setClearIconVisible(text != null && text.length() > 0);
        }
    }

    /**
     * Lighten colors when field disabled
     */

    public void setDisabledColors() {
        setTextColor(getResources().getColor(R.color.disableOnFormColor));
        setHintTextColor(getResources().getColor(R.color.disableOnFormColor));
        // Only the disabled state tints the background. setEnabledColors does not reset the tint,
        // so the disabled tint remains after re-enabling.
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
        // Visibility is inferred from whether a drawable sits on the icon side. Any drawable there
        // counts as the icon being shown.
        boolean wasVisible = iconSide != null ? getCompoundDrawables()[iconSide.drawableIndex] != null :
                false;
        if (visible != wasVisible) {
            Drawable icon = visible ? clearIcon : null;
            // This calls super directly to avoid the overridden setCompoundDrawables, which would
            // re-resolve clearIcon from the drawable being hidden. Only the configured side is
            // swapped; the other three sides are preserved.
            super.setCompoundDrawables(
                    iconSide == BaseEditText.IconSide.LEFT ? icon : compoundsDrawables[0],
                    compoundsDrawables[1],
                    iconSide != BaseEditText.IconSide.RIGHT ? compoundsDrawables[2] : icon,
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
            // On focus loss the text is rewritten with all spaces removed and passed through the
            // p0 helper.
            setText(androidx.core.content.util.AppUtils.formatIban(getText().toString().replace(" ", "")));
        }
        // The external listener always runs after the icon and text handling, whatever the focus
        // direction.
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
        // The clear hit area is tested only while the icon is shown. Otherwise the touch goes to
        // the external listener.
        if ((iconSide != null ? getCompoundDrawables()[iconSide.drawableIndex] : null) != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            boolean isInnerWidth;
            // The hit zone spans from the view edge to the icon's inner edge plus padding on that
            // side. This makes the whole strip, padding included, clear the field.
            isInnerWidth = (x >= (iconSide == iconSidePressed ? 0 :
                    (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())) && x <= (iconSide == iconSidePressed ? (getPaddingLeft() + clearIcon.getIntrinsicWidth()) : getWidth()));
            boolean isInnerHeight = (y >= 0 && y <= (getBottom() - getTop()));
            if (isInnerWidth && isInnerHeight) {
                // Only ACTION_UP clears the text, but every event inside the zone is consumed.
                // This prevents DOWN/MOVE from placing the cursor.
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
        // Re-resolving after each external change keeps clearIcon equal to whatever drawable now
        // occupies the icon side.
        updateClearIconBounds();
    }

    /**
     * Set colors for form when disabled/enabled
     *
     * @param enabled State of disabled/enabled for colors
     */

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (isEnabled()) {
            setEnabledColors();
        } else {
            setDisabledColors();
        }
    }

    /**
     * Manage enablement of line :
     * - Text is disabled when editable is set to false
     * - Enable the virtual keyboard when
     *
     * @param enableKeyboard State of enablement
     */

    public void setEnabledKeyboard(boolean enableKeyboard) {
        if (enableKeyboard) {
            setEnabledColors();
        } else {
            setDisabledColors();
        }

        // Enabling makes it a text field without suggestions. Disabling with TYPE_NULL
        // suppresses the soft keyboard. The colours change but isEnabled stays as it was.
        setInputType(enableKeyboard ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : InputType.TYPE_NULL);
        setFocusable(enableKeyboard);
        setFocusableInTouchMode(enableKeyboard);
    }

    /**
     * Set icon displayed location
     *
     * @param location {@see BaseEditText#IconSide.LEFT}, {@see BaseEditText#IconSide.RIGHT}.
     *                 Default is IconSide.RIGHT
     */

    public void setIconLocation(BaseEditText.IconSide location) {
        iconSide = location;
        // Changing the side re-resolves the icon from the new side. The drawable on the old side
        // is not removed.
        updateClearIconBounds();
    }

    /**
     * Manage listener for click on icon
     *
     * @param listener {@see BaseEditTextIban#IconClickListener#onIconClick(BaseEditTextIban editText)
     *                 method}
     */

    public void setListener(IconClickListener listener) {
        this.iconListener = listener;
    }

    /**
     * Manage listener for focus changes
     *
     * @param onFocusChangeListener {@see BaseEditTextIban#onFocusChangeListener}
     */

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // This stores the listener for forwarding instead of replacing the internal focus handler
        // registered in init.
        this.focusListener = onFocusChangeListener;
    }

    /**
     * Manage listener for touches actions
     *
     * @param touchListener {@see BaseEditTextIban#onTouchListener}
     */

    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        // This is stored for forwarding. The internal onTouch handler stays registered and runs
        // first.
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
     * Interface for clear button
     */

    public interface IconClickListener {
        /**
         * Catch event for click on clear button of EditText
         *
         * @param editText Concerned EditText
         */

        public void onIconClick(BaseEditTextIban editText);
    }

    /**
     * Constructor from java code
     *
     * @param context Calling context
     */

    public BaseEditTextIban(Context context) {
        // This constructor skips init, so no clear icon, listeners, colours or font are set up.
        super(context);
    }

    /**
     * Constructor from java code with attributes
     *
     * @param context Calling context
     * @param attrs   XML attributes
     */

    public BaseEditTextIban(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Constructor from java code with attributes
     *
     * @param context      Calling context
     * @param attrs        XML attributes
     * @param defStyleAttr Style for view
     */

    public BaseEditTextIban(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
}

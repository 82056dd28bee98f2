/*
 * Numeric amount entry field: after the framework constructor runs, it picks a Proxima Nova weight
 * from the typeface attribute, centres the text, makes it single-line and hooks an
 * AmountTextWatcher onto edits. Both constructors share setupAttributes, so the watcher sees only
 * edits made after construction, not text the superclass applies from XML.
 */
package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.amount.AmountTextWatcher;

/**
 * EditText for amount
 */

public class BaseEditTextAmount extends AppCompatEditText {

    /**
     * Text watcher attached to this field
     */

    AmountTextWatcher amountWatcher = new AmountTextWatcher(this);

    private void setupAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.BaseTextView, 0, 0);
            // Index 2 of the BaseTextView styleable holds the weight name; a missing value or any
            // name outside the five cases falls back to regular.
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
            // getFont can return null, in which case the inherited typeface is kept.
            if (font != null) {
                setTypeface(font);
            }
            typedArray.recycle();
        }

        setGravity(Gravity.CENTER);

        // The check is exact equality, so only the plain text-password combination stays
        // multi-line; any other type, including password with extra flags, is forced to one line.
        if (getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            setSingleLine(true);
        }
        // amountWatcher is already built here because field initialisers run before the
        // constructor body that calls this method.
        addTextChangedListener(amountWatcher);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    public BaseEditTextAmount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAttributes(attrs);
    }

    public BaseEditTextAmount(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttributes(attrs);
    }
}

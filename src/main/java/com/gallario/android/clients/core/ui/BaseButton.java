/*
 * Button that always parses its text as HTML, takes its font from a styled attribute and can
 * shrink its text to fit its width. When the boolean attribute at index 0 is true, onSizeChanged
 * and onTextChanged call resizeText. Each call starts from the text size read at inflation and
 * never goes below 8 px.
 */
package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.gallario.android.clients.R;

public class BaseButton extends AppCompatButton {
    /**
     * Passed to resizeText as the minimum size, in pixels.
     */
    private int maxTextSize = 8;

    /**
     * Leaves defaultTextSize at 0 and autoSizeText false, so resizeText returns at once.
     */
    public BaseButton(Context context) {
        super(context);
    }

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BaseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private int defaultTextSize;
    private boolean autoSizeText = false;

    /**
     * Sets the text to maxSize, measures it, and scales the size by view width over text width if
     * the text is too wide. For example, width 200 and text 250 wide at 40 px gives 0.8, so the
     * size becomes 32, floored at minSize. Empty text measures 0, which makes the ratio infinite,
     * so the size stays at maxSize.
     */
    private void resizeText(int maxSize, int minSize) {
        if (!autoSizeText) {
            return;
        }
        Paint testPaint = getPaint();
        int targetWidth = getWidth();

        if (targetWidth == 0) { // Not currently measured and laid out
            return;
        }
        float size = maxSize;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size); // Set a good base value
        float textWidth = testPaint.measureText(getText().toString()); // Measure at max text size
        float percentWidth = targetWidth / textWidth;
        if (percentWidth <= 1f) {
            size = Math.max(minSize, size * percentWidth);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeText(defaultTextSize, maxTextSize);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        resizeText(defaultTextSize, maxTextSize);
    }

    public void initAttributes(AttributeSet attrs) {
        // Read after the super constructor applied the XML text size, so it holds the inflated
        // size in pixels.
        defaultTextSize = (int) getTextSize(); // Initial value to reference only
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.BaseButton, 0, 0);
            //font
            String font = a.getString(2);
            Context context = getContext();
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
                setTypeface(typeface);
            }
            //end font
            // text auto resize
            autoSizeText = a.getBoolean(0, false);
            // end text auto resize

            a.recycle();
            // The 1.5 line spacing multiplier is only applied when attributes are given.
            setLineSpacing(0, 1.5f);
        }
    }

    /**
     * Null becomes empty text. Anything else goes through Html.fromHtml, so characters such as <
     * and & are read as markup.
     */
    public void setText(CharSequence text, TextView.BufferType type) {
        if (text != null) {
            super.setText(Html.fromHtml(text.toString()), type);
        } else {
            super.setText(Html.fromHtml(""), type);

        }
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
    }
}

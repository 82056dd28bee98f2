/*
 * Text view that renders every assigned string as HTML, applies a Proxima Nova weight and line
 * spacing from its attributes, and can shrink the font so one line fits the view width. The size
 * read in init is the baseline: each size or text change resets to it, measures, then scales down
 * proportionally, never below the minimum. The context-only constructor skips init, so auto-sizing
 * stays off and the baseline stays zero.
 */
package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.gallario.android.clients.R;

public class BaseTextView extends AppCompatTextView {

    private int defaultTextSize;
    /**
     * Floor for scaling, used as pixels because autoScaleText sets sizes in COMPLEX_UNIT_PX.
     */
    private int minTextSize = 8;
    private boolean autoSizeEnabled = false;

    public BaseTextView(Context context) {
        super(context);
    }

    public BaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {

        // Captured once before any scaling, so later rescales start from the XML or theme size
        // instead of compounding earlier shrinks.
        defaultTextSize = (int) getTextSize();
        setLineSpacing(0f, 1.5f);

        if (attrs != null) {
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
            // Index 0 toggles auto-sizing and index 1 replaces the 1.5 line-spacing multiplier;
            // index 2 above is the weight name.
            autoSizeEnabled = typedArray.getBoolean(0, false);
            setLineSpacing(0f, typedArray.getFloat(1, 1.5f));
            typedArray.recycle();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes an empty string; anything else goes through Html.fromHtml, so characters
        // such as < and & are read as markup and plain newlines collapse to spaces.
        if (text != null) {
            super.setText(Html.fromHtml(text.toString()), type);
        } else {
            super.setText("", type);
        }
    }

    /**
     * Use for responsive design, resize font size dynamically to avoid cutting text
     */
    private void autoScaleText(int defaultFontSize, int defaultMinFontSize) {
        if (autoSizeEnabled) {

            //retrieve paint and view width
            Paint paint = getPaint();
            int screenWidth = getWidth();
            // Before the first layout the width is zero; scaling then waits for onSizeChanged.
            if (screenWidth == 0) {
                return;
            }

            // getTextSize return size in pixels
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultFontSize);

            // Measured at the baseline size just set, as one unwrapped line; padding is not
            // subtracted from the width.
            float textWidth = paint.measureText(getText().toString());

            float ratio = screenWidth / textWidth;

            // Example: width 300 px and text 400 px at baseline 40 px give ratio 0.75 and size 30
            // px; a ratio of 0.1 would give 4 px, raised to the 8 px floor. Empty text measures 0,
            // so the ratio is infinite and the baseline stays.
            if (ratio <= 1.0f) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(defaultMinFontSize, defaultFontSize * ratio));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        autoScaleText(defaultTextSize, minTextSize);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before,
                                 final int after) {
        super.onTextChanged(text, start, before, after);
        // Also runs for text set inside the superclass constructor, when autoSizeEnabled still
        // holds false, so nothing scales then.
        autoScaleText(defaultTextSize, minTextSize);
    }
}

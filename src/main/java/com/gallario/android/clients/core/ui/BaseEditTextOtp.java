package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.gallario.android.clients.R;

/**
 * Provide an ui for code editing
 */
public class BaseEditTextOtp extends BaseEditText {
    /**
     * Constance for XMLNS attribute
     */

    public static final String XML_NAMESPACE_ANDROID =
            "http://schemas.android.com/apk/res/android";

    /**
     * Sizes are in dp until init multiplies them by display density. Every constructor converts
     * them.
     */
    private float strokeWidth = 3f;
    private float cellSpacing = 24f;
    private float textOffset = 16f;
    private float bottomMargin = 5f;
    private float cellWidth;
    private int maxLength = 6;
    /**
     * maxLength and cellCount are both replaced from XML in init. A missing android:maxLength
     * gives 4 cells, not 6.
     */
    private float cellCount = 6;
    private Paint linePaint;
    private OnClickListener clickListener;

    /**
     * Init the view
     *
     * @param context Calling context
     * @param attrs   XML attrs
     */

    private void init(final Context context, AttributeSet attrs) {
        setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Density converts dp to px. For example, at density 3, a stroke of 3 becomes 9 px and a
        // spacing of 24 becomes 72 px.
        final float multi = context.getResources().getDisplayMetrics().density;
        strokeWidth = strokeWidth * multi;
        bottomMargin = bottomMargin * multi;

        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(getContext().getColor(R.color.base_spindle));
        // The default underline background is removed because each cell draws its own line.
        setBackgroundResource(0);

        cellSpacing = cellSpacing * multi;
        textOffset = textOffset * multi;

        // This reads android:maxLength from the raw attributes. Without attrs the default cell
        // count is kept.
        if (attrs != null) {
            cellCount = maxLength = attrs.getAttributeIntValue(XML_NAMESPACE_ANDROID, "maxLength", 4);
        }

        // disable copy paste
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false prevents the action mode from starting, so no copy/paste menu
                // appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        // This uses super so the internal handler stays registered. The overridden
        // setOnClickListener only stores the listener called afterwards.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // move selection to end on click
                setSelection(getText().length());
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    /**
     * On draw, update cells representation
     *
     * @param canvas Canvas to draw upon
     */

    @Override
    protected void onDraw(Canvas canvas) {
        // compute cell width from available width and spacing
        int availWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        // A negative spacing means cells and gaps have equal width. For example, 4 cells in 700 px
        // give 700 / 7 = 100 px per cell.
        if (cellSpacing < 0) {
            cellWidth = availWidth / (cellCount * 2 - 1);
        } else {
            // For example, 6 cells, 600 px available and a spacing of 24 give (600 - 5 * 24) / 6 =
            // 80 px per cell.
            cellWidth = (availWidth - (cellCount - 1) * cellSpacing) / cellCount;
        }
        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int textLength = text.length();
        final float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);
        for (int i = 0; i < cellCount - 0; i++) {
            canvas.drawLine(startX, bottom, startX + cellWidth, bottom, linePaint);

            if (getText().length() > i) {
                float middle = startX + cellWidth / 2;
                final Paint paint = getPaint();
                paint.setColor(getContext().getColor(R.color.base_deepCerulean));
                // Every character is centred using the width of the first character, so glyphs of
                // differing width shift slightly.
                canvas.drawText(text, i, i + 1, middle - textWidths[0] / 2, bottom - textOffset,
                        paint);
            }

            if (cellSpacing < 0) {
                startX += cellWidth * 2;
            } else {
                startX += cellWidth + cellSpacing;
            }
        }
    }

    /**
     * Disable the use of this method by throwing an exception
     *
     * @param actionModeCallback Callback to catch actions
     */

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // This throws so that callers cannot replace the callback that blocks copy/paste.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    /**
     * Set a specific OnClickListener that will be executed after a default one
     *
     * @param listener Click listener to avoid conflicts
     *                 {@see TextInputEditText#setOnClickListener(View.OnClickListener)}
     */

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // This stores a listener run after the internal cursor-to-end handler, instead of
        // replacing it.
        this.clickListener = listener;
    }

    /**
     * Constructor from java
     *
     * @param context Calling context
     */

    public BaseEditTextOtp(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Constructor from XML
     *
     * @param context Calling context
     * @param attrs   XML attributes
     */

    public BaseEditTextOtp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Constructor from XML with style attribute
     *
     * @param context      Calling context
     * @param attrs        XML attributes
     * @param defStyleAttr XML style attributes
     */

    public BaseEditTextOtp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

}

/*
 * Abstract base for fee row views. Subclasses supply their own bottom border handling and reuse
 * formatValues to turn a fee's value list into one text with <br> line breaks.
 */
package com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.fees.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.util.AppUtils;

import com.gallario.android.clients.cashtransfers.model.Fee;
import com.gallario.android.clients.cashtransfers.model.FeesValue;

import java.util.Iterator;

public abstract class BaseItemFeesView extends ConstraintLayout {

    public BaseItemFeesView(Context context) {
        super(context);

    }

    public BaseItemFeesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItemFeesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public abstract void setBottomBorderVisible(boolean isVisible);

    /**
     * Each value shows its label if it has one; otherwise it shows its formatted amount, then "€ /
     * ", its percent and "%". Several values are joined by "<br> et <br>", giving "Entre <br>A<br>
     * et <br>B" for two. A null or empty list returns an empty string.
     */
    protected String formatValues(Fee fee) {
        String values = "";
        if (fee.getValues() != null && fee.getValues().size() > 0) {
            Iterator<FeesValue> valuesIterator = fee.getValues().iterator();

            // A single value is shown alone, without the "Entre" prefix.
            if (fee.getValues().size() != 1) values = "Entre ".concat("<br>");

            while (valuesIterator.hasNext()) {
                FeesValue value = valuesIterator.next();
                String currentValue = "";

                if (value.getLabel() != null) {
                    currentValue = value.getLabel();
                 } else {
                    currentValue = AppUtils.formatValue(value.getAmount()) + "€ / " + value.getPercent() + "%";
                }

                values = values.concat(currentValue);

                if (valuesIterator.hasNext()) {
                    values = values.concat("<br> et <br>");
                }
            }
        }

        return values;
    }
}

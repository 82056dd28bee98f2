/*
 * Shows a trading search result with a label, a title, the last value with its currency and the
 * variation in percent, and posts an ActionLinkEvent on tap. SearchAdapter creates it for view
 * type 3 and passes the TradingItem's up and down colors into bind. Only the first entry of the
 * element's data list feeds the two value fields.
 */
package com.gallario.android.clients.search.adapter;

import android.view.View;

import androidx.core.content.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.event.ActionLinkEvent;
import com.gallario.android.clients.search.item.ResultBlock;
import com.gallario.android.clients.search.ui.SearchFragment;

public class FeedViewHolder extends RecyclerView.ViewHolder {

    BaseTextView labelView;
    BaseTextView titleView;
    BaseTextView data1View;
    BaseTextView data2View;

    private ResultBlock.ResultElement item;

    public FeedViewHolder(View itemView) {
        super(itemView);
        labelView = itemView.findViewById(R.id.labelTextView);
        titleView = itemView.findViewById(R.id.titleTextView);
        data1View = itemView.findViewById(R.id.data1TextView);
        data2View = itemView.findViewById(R.id.data2TextView);
    }

    public void bind(ResultBlock.ResultElement element, int colorUp, int colorDown, SearchAdapter.SearchAdapterListener listener) {
        if (element == null) {
            return;
        }

        this.item = element;
        if (item != null) {
            titleView.setText(item.getTitle());

            labelView.setText(this.item.getLabel());


            // Both value fields are emptied first, so a recycled row shows no values from its
            // previous item when the new data is missing.
            data1View.setText("");
            data2View.setText("");
            if ((item.getData() != null) && (item.getData().size() > 0)) {

                // The first entry must carry a value, because its fields are read directly.
                ResultBlock.QuoteValue value = item.getData().get(0).getValue();

                if (value.getLast() != null && value.getCurrency() != null) {
                    // Set only when both last and currency exist, giving the formatted last value,
                    // a space and the currency.
                    data2View.setText(AppUtils.formatValue(value.getLast()) + " " + value.getCurrency());
                }
                if (value.getVariation() != null) {
                    // Multiplied by 100 before formatting: a variation of 0.025 reaches
                    // formatValue as 2.5 and is then shown with a trailing %.
                    data1View.setText(AppUtils.formatValue((value.getVariation()) * 100) + "%");
                    // A positive variation uses colorUp and a negative one colorDown. Zero sets no
                    // color, so the text keeps whatever color it already had.
                    if (value.getVariation() > 0) {
                        data1View.setTextColor(colorUp);
                    }
                    if (value.getVariation() < 0) {
                        data1View.setTextColor(colorDown);
                    }

                }
            }

            // A row without a link has no click handler.
            if (item.getLink() != null) {
                itemView.setOnClickListener(view -> {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ActionLinkEvent(element.getLink()));
                    if (listener != null) {
                        ((SearchFragment)listener).trackClick("Bourse");
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }

}

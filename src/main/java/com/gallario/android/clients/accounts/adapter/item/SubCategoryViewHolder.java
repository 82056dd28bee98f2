/*
 * Binds a SubCategory to a selectable row: a font-icon glyph inside a colored circle, the label,
 * and a check mark with a highlight color when the item is selected. Every bind rebuilds the
 * circle and resets the check visibility and the label color, so recycled rows match the new item.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.SubCategory;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.icons.IconFont;
import com.gallario.android.clients.tracking.CrashReporter;

public class SubCategoryViewHolder extends RecyclerView.ViewHolder {


    BaseTextView iconTextView;
    BaseTextView labelTextView;
    ImageView checkImageView;

    public SubCategoryViewHolder(View itemView) {
        super(itemView);
        iconTextView = itemView.findViewById(R.id.categoryIcomoon);
        labelTextView = itemView.findViewById(R.id.categoryLabel);
        checkImageView = itemView.findViewById(R.id.categoryCheckImageView);
    }

    /**
     * subCategory must be non-null, since there is no null guard here.
     */
    public void bind(SubCategory subCategory) {
        iconTextView.setTypeface(IconFont.getTypeface());
        iconTextView.setText(IconFont.getIconCode(subCategory.getIconId()));

        labelTextView.setText(subCategory.getLabel());

        // INVISIBLE keeps the check mark's space, so labels stay aligned whether or not the item
        // is selected.
        checkImageView.setVisibility(subCategory.isSelected() ? View.VISIBLE : View.INVISIBLE);

        int color = subCategory.isSelected() ? R.color.base_razzmatazz : R.color.formTextColor;

        labelTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), color));

        // The circle is 38 pixels per side, larger than the 25 used for operation rows.
        ShapeDrawable circle  = new ShapeDrawable(new OvalShape());
        circle.setIntrinsicHeight(38);
        circle.setIntrinsicWidth(38);
        try {

            // Only a seven-character color string is parsed. A null color, or any other length,
            // uses the default picto color.
            if (subCategory.getColor() != null && subCategory.getColor().length() == 7) {
                circle.getPaint().setColor(Color.parseColor(subCategory.getColor()));
            }
            else {
                circle.getPaint().setColor(itemView.getContext().getResources()
                        .getColor(R.color.operation_default_picto_color));
            }
        }
        catch (IllegalArgumentException eI) {
            // An unreadable seven-character string makes Color.parseColor throw. The error is
            // reported, and the circle keeps the color its paint started with.
            CrashReporter.recordException(eI);
        }

        iconTextView.setBackgroundDrawable(circle);
        iconTextView.invalidate();
    }
}

/*
 * Binds an Operation to a list row that can be ticked in a pointing mode. The constructor caches
 * each child view once. bind then fills in the label and the category, a round category icon or a
 * status image, the amount color, tag chips and several flag icons from the operation. It also
 * keeps the operation so that getOperation can return it later. Because rows are recycled, the tag
 * container is cleared before it is refilled. toggleChecked flips only the checkbox, not the
 * operation's own checked flag.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.ui.item.TagItem;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.icons.IconFont;
import com.gallario.android.clients.tracking.CrashReporter;
import com.google.android.flexbox.FlexboxLayout;

public class CheckableOperationViewHolder extends RecyclerView.ViewHolder {


    BaseTextView labelTextView;
    BaseTextView categoryTextView;
    BaseTextView amountTextView;
    CheckBox pointerCheckBox;
    FlexboxLayout tagsLayout;
    View documentIcon;
    View pointerIcon;
    View memoIcon;
    View providerIcon;
    View splitIcon;

    BaseTextView iconTextView;
    ImageView deferredImageView;

    /**
     * Holds the last non-null operation passed to bind. It stays null until then, and a later null
     * bind does not clear it.
     */
    private Operation operation;

    public CheckableOperationViewHolder(View itemView) {
        super(itemView);
        labelTextView = itemView.findViewById(R.id.operationLabelTextView);
        categoryTextView = itemView.findViewById(R.id.operationCategoryTextView);
        amountTextView = itemView.findViewById(R.id.operationAmountTextView);
        iconTextView = itemView.findViewById(R.id.categoryIcomoon);
        deferredImageView = itemView.findViewById(R.id.deferredImageView);
        pointerCheckBox = itemView.findViewById(R.id.pointerCheck);
        tagsLayout = itemView.findViewById(R.id.tagList);
        documentIcon = itemView.findViewById(R.id.documentIcon);
        pointerIcon = itemView.findViewById(R.id.pointerIcon);
        memoIcon = itemView.findViewById(R.id.memoIcon);
        providerIcon = itemView.findViewById(R.id.addProviderIcon);
        splitIcon = itemView.findViewById(R.id.isSplit);
    }

    /**
     * A null operation leaves every view as the previous bind left it. pointerClickListener is
     * attached to the checkbox on each non-null bind and replaces any earlier listener.
     */
    public void bind(Operation operation, boolean isPointingMode, View.OnClickListener pointerClickListener, boolean LastCheckedState) {

        if(operation!=null) {

            this.operation = operation;

            // The operation label and its body are checked before use. Without a body, the text
            // is cleared.
            if(this.operation.getLabels() != null && this.operation.getOperationLabel() != null && this.operation.getOperationLabel().getBody() != null && this.operation.getOperationLabel().getBody().length() > 0) {
                labelTextView.setText(this.operation.getOperationLabel().getBody());
            } else {
                labelTextView.setText("");
            }

            pointerCheckBox.setOnClickListener(pointerClickListener);

            categoryTextView.setText(this.operation.getCategory() != null ? this.operation.getCategory().getLabel() : "");

            // Three exclusive icon cases are checked in order: a counter value shows the deferred
            // image, an authorization or preauthorization status shows the preauth image, and
            // anything else shows the font icon in a colored circle. Each case sets the visibility
            // of both the image and the text icon, so a recycled row never shows both.
            if (this.operation.hasCounterValue()) {
                iconTextView.setVisibility(View.INVISIBLE);
                deferredImageView.setBackgroundResource(0);
                deferredImageView.setImageResource(R.drawable.ic_releve_differe);
                deferredImageView.setVisibility(View.VISIBLE);
            }
            else if (this.operation.getStatus() != null && this.operation.getStatus().getId() != null && (this.operation.getStatus().getId().equals("preauthorization") ||
                                                                                                          this.operation.getStatus().getId().equals("authorization"))) {
                // Reached only when there is no counter value and the status id equals one of the
                // two strings exactly, case included.
                iconTextView.setVisibility(View.INVISIBLE);
                // The dotted background is set here and cleared in the deferred branch.
                deferredImageView.setBackgroundResource(R.drawable.dotted_circle);
                deferredImageView.setImageResource(R.drawable.ic_preauth);
                deferredImageView.setVisibility(View.VISIBLE);
            }
            else {
                deferredImageView.setVisibility(View.INVISIBLE);
                iconTextView.setVisibility(View.VISIBLE);

                // The typeface is set on every bind, and the glyph is the code that IconFont maps
                // for the category's icon id.
                iconTextView.setTypeface(IconFont.getTypeface());
                // The icon text is cleared when the operation has no category.
                if (this.operation.getCategory() != null) {
                    iconTextView.setText(IconFont.getIconCode(this.operation.getCategory().getIconId()));
                } else {
                    iconTextView.setText("");
                }
                // A new circle is built on each bind, with an intrinsic size of 25 pixels per
                // side.
                ShapeDrawable circle = new ShapeDrawable(new OvalShape());
                circle.setIntrinsicHeight(25);
                circle.setIntrinsicWidth(25);
                try {

                    // A color is used only if it has seven characters, for example "#RRGGBB". No
                    // color or any other length falls back to the default picto color.
                    if (this.operation.getCategory() != null && this.operation.getCategory().getColor() != null
                            && this.operation.getCategory().getColor().length() == 7) {
                        circle.getPaint().setColor(Color.parseColor(this.operation.getCategory().getColor()));
                    } else {
                        circle.getPaint().setColor(itemView.getContext().getResources()
                                .getColor(R.color.operation_default_picto_color));
                    }
                } catch (IllegalArgumentException eI) {
                    // Color.parseColor throws IllegalArgumentException for a seven-character
                    // string it cannot read, such as "#GGGGGG". The error is reported, and the
                    // circle keeps the color its paint started with.
                    CrashReporter.recordException(eI);
                }

                // The circle becomes the icon's background, so the glyph is drawn on top of it.
                iconTextView.setBackgroundDrawable(circle);
                iconTextView.invalidate();
            }

            // Only an amount strictly above zero gets the positive color; an amount of exactly 0
            // is drawn with the negative color.
            if(this.operation.getAmount() > 0) {
                amountTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.amountPositiveColor));
            }else {
                amountTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.amountNegativeColor));
            }

            // The currency symbol is appended directly after the formatted value, with no
            // separator added here.
            amountTextView.setText(AppUtils.formatValue(this.operation.getAmount()));
            amountTextView.append(AppUtils.getFormattedCurrencySymbol(this.operation.getCurrency()));

            // Tag chips from the previous bind are removed first, so a recycled row does not keep
            // old tags ahead of the new ones.
            tagsLayout.removeAllViews();

            // A new TagItem view is created and added for each tag on every bind, in list order. A
            // null or empty tag list leaves the container empty.
            if (this.operation.getTags() != null && !this.operation.getTags().isEmpty()) {
                for (String tag : this.operation.getTags()) {
                    TagItem item = new TagItem(itemView.getContext());
                    item.setTagText(tag);
                    tagsLayout.addView(item);
                }
            }

            // GONE rather than INVISIBLE, so outside pointing mode the checkbox takes no space.
            // The tick below compares the operation's flag with LastCheckedState: when
            // LastCheckedState is true, a checked operation shows an empty box and an unchecked
            // one shows a ticked box.
            pointerCheckBox.setVisibility(isPointingMode ? View.VISIBLE : View.GONE);

            // Checked when the operation's state differs from the last checked state
            pointerCheckBox.setChecked(! (LastCheckedState == this.operation.isChecked()));

            // Unlike the checkbox, the pointer icon follows the operation's checked flag alone.
            pointerIcon.setVisibility(this.operation.isChecked() ? View.VISIBLE : View.GONE);
            documentIcon.setVisibility(this.operation.hasAttachments() ? View.VISIBLE : View.GONE);
            // The memo icon shows only when the comments are neither null nor empty.
            memoIcon.setVisibility(this.operation.getComments() != null && ! this.operation.getComments().isEmpty() ? View.VISIBLE : View.GONE);
            providerIcon.setVisibility(this.operation.hasSuggestedProvider() ? View.VISIBLE : View.GONE);

            splitIcon.setVisibility(this.operation.isSplited() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Changes only the box's visual state; setChecked does not fire the OnClickListener set in
     * bind. The stored operation is untouched, so the next bind sets the box again from the
     * operation.
     */
    public void toggleChecked(){
        pointerCheckBox.setChecked(!pointerCheckBox.isChecked());
    }

    /**
     * Returns null until bind has received a non-null operation.
     */
    public Operation getOperation(){
        return operation;
    }
}

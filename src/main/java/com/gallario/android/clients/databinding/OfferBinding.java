/*
 * Shows a CommercialOffers item's title, subtitle and amount title in three text views of an offer
 * row. setOffer stores the offer in the inherited mOffer, raises flag 0x1, notifies property 3 and
 * schedules a rebind, while invalidateAll raises 0x2 instead. executeBindings snapshots and clears
 * both flags under a lock. When either flag was set, it reads the three strings from the offer and
 * pushes them into the views. setVariable forwards id 3 to setOffer and rejects every other id.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.commercialoffers.CommercialOffers;

public class OfferBinding extends OfferItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.imgArrowNav, 5);
        sViewsWithIds.put(R.id.myOffersAmountBG, 6);
    }

    public OfferBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to base-field mapping: 2 subtitleView, 4 barrier, 5 arrowImage, 1 titleView, 6
        // amountBackground, 3 amountTitleView, 0 rootLayout.
        super(bindingComponent, root, 0, (com.gallario.android.clients.core.ui.BaseTextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (ImageView) bindings[5]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[1]
            , (ImageView) bindings[6]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags of the four views that were found by tag.
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.amountTitleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOffer(@Nullable CommercialOffers offer) {
        // Stored before the flag is set so the pass scheduled below reads this offer.
        this.mOffer = offer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 matches the id that setVariable routes here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * @return is the view being updated/laid out as the data changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all the flags with a value of 'true' so this binding knows those values have changed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit only; the 0x3 mask in executeBindings still matches it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 3 returns false and leaves the offer unchanged.
        if (3 == variableId) {
            setOffer((CommercialOffers) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int __field_index, Object __field_object, int __field_id) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommercialOffers offer = mOffer;
        java.lang.String offerSubtitle = null;
        java.lang.String offerTitle = null;
        java.lang.String offerAmountTitle = null;

        // Example: flags of 0x2 after invalidateAll give 0x2 & 0x3 = 2, so the strings are
        // reloaded even if the offer itself did not change. A null offer leaves all three strings
        // as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (offer != null) {
                // read offer.subtitle
                offerSubtitle = offer.getSubtitle();
                // read offer.title
                offerTitle = offer.getTitle();
                // read offer.amountTitle
                offerAmountTitle = offer.getAmountTitle();
            }
        }
        // Uses the same mask as above, so the views are written with null when there is no offer,
        // replacing older text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, offerSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, offerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTitleView, offerAmountTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills a commercial-offer card from a CommercialOffer. setItem, or setVariable with id 9, stores
 * the offer, raises dirty bit 0x1 and requests a rebind. executeBindings then reads the offer's
 * getters and pushes the values into twelve text views. Bit 0x2, set by invalidateAll, forces the
 * same pass with whatever item is current, so the constructor schedules one pass even before any
 * item exists. Flags are read and cleared under a lock, while the view writes happen outside it.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public class OfferCodeBinding extends com.gallario.android.clients.databinding.CommercialOfferItemBinding {

    /**
     * Only slots 13 to 25 come from ids. Slots 1 to 12 are the views that receive text, found
     * through their binding tags, and slot 0 is the root card.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconOffer, 13);
        sViewsWithIds.put(R.id.col1, 14);
        sViewsWithIds.put(R.id.col2, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.separator, 17);
        sViewsWithIds.put(R.id.offerCodeTitle, 18);
        sViewsWithIds.put(R.id.offerCodeLayout, 19);
        sViewsWithIds.put(R.id.offerCodeCopyButton, 20);
        sViewsWithIds.put(R.id.offerCodeGroup, 21);
        sViewsWithIds.put(R.id.barrier2, 22);
        sViewsWithIds.put(R.id.actionButtonOffer, 23);
        sViewsWithIds.put(R.id.legalBlock, 24);
        sViewsWithIds.put(R.id.legalNoticetxt, 25);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public OfferCodeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 to 25, the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private OfferCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so slot numbers jump around.
        // A wrong index either casts a view into the wrong field or fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.gallario.android.clients.core.ui.BaseButton) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (com.gallario.android.clients.core.ui.BaseButton) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags by which mapBindings found slots 1 to 12, and further down the root in
        // slot 0.
        this.amountText.setTag(null);
        this.rewardText.setTag(null);
        this.discountText.setTag(null);
        this.extraLabel.setTag(null);
        this.infoText.setTag(null);
        this.legalText.setTag(null);
        // The root card is kept only here; none of the arguments passed to the parent is slot 0.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.periodText.setTag(null);
        this.personnalizedMsgText.setTag(null);
        this.priceLabel.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so a full invalidation
                // redraws every bound view from the current mItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a pass has run, and again after each setItem
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 9 are refused with false. A value that is not a CommercialOffer throws
        // ClassCastException, while null passes and sets mItem to null.
        if (9 == variableId) {
            setItem((com.gallario.android.clients.commercialoffers.CommercialOffer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.gallario.android.clients.commercialoffers.CommercialOffer Item) {
        // The item is stored before the flag is raised, so any pass triggered by this call reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 is the same id that setVariable accepts, so listeners of this property hear of each
        // new item.
        notifyPropertyChanged(9);
        // requestRebind coalesces repeated calls, so several setItem calls before the pass lead to
        // one executeBindings with the latest item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setItem arriving during the
            // pass raises a new flag and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If displayCustomerRewardInfo4 is 20, the price label becomes "20€". If that Integer is
        // null, the label gets null rather than "null€".
        java.lang.Integer itemDisplayCustomerRewardInfo4 = null;
        java.lang.String itemPersonnalizedMsg = null;
        java.lang.String itemCol1Footer = null;
        java.lang.String stringValueOf = null;
        java.lang.String stringInfoText = null;
        java.lang.String itemDisplayCustomerRewardInfo5 = null;
        java.lang.String itemDisplayCustomerRewardInfo1 = null;
        java.lang.String itemLegalText = null;
        java.lang.String stringItemDisplayCustomerRewardInfo4Len = null;
        java.lang.String itemReadableEndDate = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCol2Header = null;
        // The item is read once into a local, so every view in this pass is filled from the same
        // offer even if setItem runs meanwhile.
        com.gallario.android.clients.commercialoffers.CommercialOffer item = mItem;
        java.lang.String itemExtraLabel = null;
        // This stays 0 when item is null, so rewardText then shows "0€". A reward of 15 shows
        // "15€".
        int itemDisplayCustomerRewardInfo2 = 0;
        java.lang.String strItemDisplayCustomerRewardInfo2 = null;
        int itemPersonnalizedMsgIsEmptyViewGON = 0;
        // Also false when the message is null, so a null message leaves personnalizedMsgText
        // VISIBLE with null text. Only an empty string hides it with GONE.
        boolean itemPersonnalizedMsgIsEmpty = false;

        // Either bit 0x1 (new item) or bit 0x2 (full invalidation) triggers the reads. With
        // neither set, the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every string stays null and the reward falls back to the zero
                // default.
                if (item != null) {
                    // read item.col1Footer()
                    itemCol1Footer = item.col1Footer();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.displayCustomerRewardInfo1
                    itemDisplayCustomerRewardInfo1 = item.getDisplayCustomerRewardInfo1();
                    // read item.description
                    itemLegalText = item.getDescription();
                    // read item.displayCustomerRewardInfo5
                    itemDisplayCustomerRewardInfo5 = item.getDisplayCustomerRewardInfo5();
                    // read item.disclaimer
                    stringInfoText = item.getDisclaimer();
                    // read item.col2Header()
                    itemCol2Header = item.col2Header();
                    // read item.personnalizedMsg
                    itemPersonnalizedMsg = item.getPersonnalizedMsg();
                    // read item.offerCode
                    itemExtraLabel = item.getOfferCode();
                    // read item.readableEndDate()
                    itemReadableEndDate = item.readableEndDate();
                    // read item.displayCustomerRewardInfo2
                    itemDisplayCustomerRewardInfo2 = item.getDisplayCustomerRewardInfo2();
                    // read item.displayCustomerRewardInfo4
                    itemDisplayCustomerRewardInfo4 = item.getDisplayCustomerRewardInfo4();
                }
            // A message of "" makes the flag true, so the view below becomes GONE; "Hello" keeps
            // it VISIBLE.
            if (itemPersonnalizedMsg != null) {
                // read item.personnalizedMsg.isEmpty()
                itemPersonnalizedMsgIsEmpty = itemPersonnalizedMsg.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemPersonnalizedMsgIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Integer.toString(item.displayCustomerRewardInfo2)
                strItemDisplayCustomerRewardInfo2 = java.lang.Integer.toString(itemDisplayCustomerRewardInfo2);
                // read item.displayCustomerRewardInfo4.toString()
                stringItemDisplayCustomerRewardInfo4Len = (itemDisplayCustomerRewardInfo4!= null) ? itemDisplayCustomerRewardInfo4.toString() : null;


                // read item.personnalizedMsg.isEmpty() ? View.GONE : View.VISIBLE
                itemPersonnalizedMsgIsEmptyViewGON = ((itemPersonnalizedMsgIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // read (Integer.toString(item.displayCustomerRewardInfo2)) + ("\u20ac")
            stringValueOf = (strItemDisplayCustomerRewardInfo2) + ("\u20ac");
            // read (item.displayCustomerRewardInfo4.toString()) + ("\u20ac")
            stringItemDisplayCustomerRewardInfo4Len = (stringItemDisplayCustomerRewardInfo4Len != null) ? (stringItemDisplayCustomerRewardInfo4Len) + ("\u20ac") : null;
        }
        // Uses the same mask as the reads above, so views are written only when their values were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Several views take values from getters with unrelated names, such as amountText from
            // col2Header() and extraLabel from getOfferCode(). This block is the one place where
            // each pairing is made.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemCol2Header);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, itemDisplayCustomerRewardInfo5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraLabel, itemExtraLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, stringInfoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legalText, itemLegalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, itemReadableEndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, stringItemDisplayCustomerRewardInfo4Len);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemDisplayCustomerRewardInfo1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemCol1Footer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, stringValueOf);
            // Visibility comes from the isEmpty check above, so an empty message hides the view
            // whatever text it holds.
            this.personnalizedMsgText.setVisibility(itemPersonnalizedMsgIsEmptyViewGON);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personnalizedMsgText, itemPersonnalizedMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.personnalizedMsg.isEmpty() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): item.personnalizedMsg.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}

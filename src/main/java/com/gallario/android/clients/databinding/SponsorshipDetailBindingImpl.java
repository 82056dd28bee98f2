/*
 * Builds SponsorshipDetailBinding by locating twenty-two views with mapBindings. It keeps the
 * NestedScrollView root in its own field and passes the other twenty-one up in the superclass's
 * parameter order. It observes nothing and binds no expressions: invalidateAll sets one flag,
 * hasPendingBindings reports it, and executeBindings clears it. setVariable accepts a
 * BankAccountOfferViewModel under id 13.
 */
package com.gallario.android.clients.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.sponsorship.viewmodel.BankAccountOfferViewModel;

public class SponsorshipDetailBindingImpl extends SponsorshipDetailBinding  {

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Twenty-one IDs map to slots 1 to 21. Slot 0 remains for the root, which needs no ID
        // entry.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.sponsorshipHeaderShape, 1);
        VIEW_IDS.put(R.id.rewardDetailsTitleLayout, 2);
        VIEW_IDS.put(R.id.rewardDetailsTitle, 3);
        VIEW_IDS.put(R.id.iconInfo, 4);
        VIEW_IDS.put(R.id.sponsorCodeLayout, 5);
        VIEW_IDS.put(R.id.sponsorCode, 6);
        VIEW_IDS.put(R.id.buttonCopySponsorCode, 7);
        VIEW_IDS.put(R.id.sponsorshipShareButton, 8);
        VIEW_IDS.put(R.id.offerDetails, 9);
        VIEW_IDS.put(R.id.timerWrapper, 10);
        VIEW_IDS.put(R.id.timerTitle, 11);
        VIEW_IDS.put(R.id.offersTimer, 12);
        VIEW_IDS.put(R.id.sponsorMainRewardWrapper, 13);
        VIEW_IDS.put(R.id.sponsorImprovedRewardWrapper, 14);
        VIEW_IDS.put(R.id.separator, 15);
        VIEW_IDS.put(R.id.sponseeMainRewardWrapper, 16);
        VIEW_IDS.put(R.id.sponseeAlternateRewardWrapper, 17);
        VIEW_IDS.put(R.id.legalObligationItem, 18);
        VIEW_IDS.put(R.id.labelLegalObligationOffer, 19);
        VIEW_IDS.put(R.id.rulesItem, 20);
        VIEW_IDS.put(R.id.labelOfferRules, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public SponsorshipDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 covers slots 0 to 21, which matches the highest index in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, VIEW_IDS));
    }
    private SponsorshipDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the superclass parameter order: for example, slot 7
        // (buttonCopySponsorCode) goes first as copyButton and slot 10 (timerWrapper) last. A
        // local field count of 0 means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.gallario.android.clients.core.ui.BaseButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[19]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipTimerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[15]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView) bindings[17]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView) bindings[14]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView) bindings[13]
            , (com.gallario.android.clients.core.ui.RoundedHeaderView) bindings[1]
            , (com.gallario.android.clients.core.ui.BaseButtonAction) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The root is kept only here. Its tag is cleared after mapping, and setRootTag then stores
        // this binding on the root view.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. The field starts as all ones, and the
                // constructor's call narrows it to 0x2 before the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A non-null value that is not a BankAccountOfferViewModel fails
        // the cast with ClassCastException, while null passes.
        if (13 == variableId) {
            // the layout binds nothing from the view model; only its type is checked
            BankAccountOfferViewModel viewModel = (BankAccountOfferViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; clearing the flag is what stops hasPendingBindings from
        // reporting a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

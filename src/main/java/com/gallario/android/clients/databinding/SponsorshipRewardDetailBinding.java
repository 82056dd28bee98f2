/*
 * Wires the sponsorship reward-detail screen to the nineteen view fields of
 * SponsorshipSummaryBinding and keeps the root NestedScrollView privately. The constructor
 * collects twenty slots with mapBindings, passes slots 1 to 19 to the parent, tags the root and
 * marks the binding dirty. setVariable only checks the type of a value for variable id 13, and
 * executeBindings only clears the dirty bit. As a result, the views change only through code that
 * works on them directly.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public class SponsorshipRewardDetailBinding extends com.gallario.android.clients.databinding.SponsorshipSummaryBinding {

    /**
     * Nineteen ids map to slots 1 to 19, one slot per view the parent receives. The root, slot 0,
     * has no id entry and is found through its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sponsorshipHeaderShape, 1);
        sViewsWithIds.put(R.id.rewardDetailsTitleLayout, 2);
        sViewsWithIds.put(R.id.rewardDetailsTitle, 3);
        sViewsWithIds.put(R.id.iconInfo, 4);
        sViewsWithIds.put(R.id.sponsorCode, 5);
        sViewsWithIds.put(R.id.sponsorshipShareButton, 6);
        sViewsWithIds.put(R.id.offerDetails, 7);
        sViewsWithIds.put(R.id.timerWrapper, 8);
        sViewsWithIds.put(R.id.timerTitle, 9);
        sViewsWithIds.put(R.id.offersTimer, 10);
        sViewsWithIds.put(R.id.sponsorMainRewardWrapper, 11);
        sViewsWithIds.put(R.id.sponsorImprovedRewardWrapper, 12);
        sViewsWithIds.put(R.id.separator, 13);
        sViewsWithIds.put(R.id.sponseeMainRewardWrapper, 14);
        sViewsWithIds.put(R.id.sponseeAlternateRewardWrapper, 15);
        sViewsWithIds.put(R.id.legalObligationItem, 16);
        sViewsWithIds.put(R.id.labelLegalObligationOffer, 17);
        sViewsWithIds.put(R.id.rulesItem, 18);
        sViewsWithIds.put(R.id.labelOfferRules, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SponsorshipRewardDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots hold indices 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private SponsorshipRewardDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not the slot order: the first argument is
        // slot 4 (R.id.iconInfo) and the last is slot 8 (R.id.timerWrapper). Slots 15, 14, 12 and
        // 11 are all SponsorshipOfferAmountDetailView, so swapping two of them compiles and runs
        // but fills the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[17]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipTimerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[13]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView) bindings[15]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView) bindings[12]
            , (com.gallario.android.clients.sponsorship.ui.SponsorshipOfferAmountDetailView) bindings[11]
            , (com.gallario.android.clients.core.ui.RoundedHeaderView) bindings[1]
            , (com.gallario.android.clients.core.ui.BaseButtonAction) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag by which mapBindings found the root in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x2 replaces the all-ones initial value of mDirtyFlags and schedules one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after construction and after each invalidateAll, until executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A non-null value of another type throws ClassCastException, and
        // null is accepted.
        if (13 == variableId) {
            // the layout does not use the variable, only its type is checked
            com.gallario.android.clients.sponsorship.viewmodel.LifeInsuranceOfferViewModel viewModel = (com.gallario.android.clients.sponsorship.viewmodel.LifeInsuranceOfferViewModel) variable;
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
        synchronized(this) {
            // The pass writes no view; clearing the flag is all it does.
            mDirtyFlags = 0;
        }
        return;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

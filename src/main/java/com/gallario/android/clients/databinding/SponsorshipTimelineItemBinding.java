/*
 * Wires one sponsorship timeline row to the fourteen view fields of ItemSponsorshipTrakingBinding
 * and keeps the root RelativeLayout privately. Construction collects fifteen slots with
 * mapBindings, passes slots 1 to 14 to the parent, tags the root and marks the binding dirty. Each
 * later pass only clears that mark. setVariable accepts variable id 12 after checking that the
 * value is a Sponsorship, so the row's content is set only by working on the views themselves.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public class SponsorshipTimelineItemBinding extends com.gallario.android.clients.databinding.ItemSponsorshipTrakingBinding {

    /**
     * Slots 1 to 14 come from these ids. Slot 0, the root, is found through its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontalSeparator, 1);
        sViewsWithIds.put(R.id.verticalSeparator, 2);
        sViewsWithIds.put(R.id.stateBg, 3);
        sViewsWithIds.put(R.id.dayDate, 4);
        sViewsWithIds.put(R.id.monthDate, 5);
        sViewsWithIds.put(R.id.sponseeNameLabel, 6);
        sViewsWithIds.put(R.id.sponsorRewardWrapper, 7);
        sViewsWithIds.put(R.id.sponsorRewardDetailLabel, 8);
        sViewsWithIds.put(R.id.sponsorRewardAmount, 9);
        sViewsWithIds.put(R.id.sponseeRewardWrapper, 10);
        sViewsWithIds.put(R.id.sponseeRewardDetailLabel, 11);
        sViewsWithIds.put(R.id.sponseeRewardAmount, 12);
        sViewsWithIds.put(R.id.statusTextView, 13);
        sViewsWithIds.put(R.id.resendButton, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SponsorshipTimelineItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots span indices 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private SponsorshipTimelineItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, so the slots appear shuffled: dayDate
        // in slot 4 comes first and verticalSeparator in slot 2 last. Slot 14, R.id.resendButton,
        // is cast to BaseTextView, so construction succeeds only if that view is one.
        super(bindingComponent, root, 0
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[5]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[14]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag through which mapBindings found the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the all-ones initial value and keeps hasPendingBindings true
                // until the next pass.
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
        // Ids other than 12 return false. A value that is not a Sponsorship throws
        // ClassCastException, while null passes.
        if (12 == variableId) {
            // the layout does not use the variable, only its type is checked
            com.gallario.android.clients.sponsorship.data.Sponsorship sponsorship = (com.gallario.android.clients.sponsorship.data.Sponsorship) variable;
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
            // The pass writes no view; it only resets the flag so that hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
        return;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

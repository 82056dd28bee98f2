/*
 * Hands the sponsorship screen's header shape, back image, two pagers, two tab layouts and a card
 * view to SponsorshipHeaderBinding. It also keeps the root ConstraintLayout and tracks a single
 * dirty flag without binding data. The constructor maps eight slots, clears the root tag, attaches
 * itself to the root and requests a rebind. executeBindings only clears the flag, after which
 * hasPendingBindings returns false.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;

public class SponsorshipBinding extends SponsorshipHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sponsorshipHeaderShape, 1);
        sViewsWithIds.put(R.id.backImageView, 2);
        sViewsWithIds.put(R.id.headerPager, 3);
        sViewsWithIds.put(R.id.headerTabDots, 4);
        sViewsWithIds.put(R.id.trackingCardTabLayout, 5);
        sViewsWithIds.put(R.id.trackingTabLayout, 6);
        sViewsWithIds.put(R.id.trackingPager, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SponsorshipBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SponsorshipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to base-field mapping: 2 backImage, 3 headerPager, 4 headerTabDots, 1
        // sponsorshipHeader, 5 trackingCard, 7 trackingPager, 6 trackingTabLayout. Slots 6 and 7
        // appear in reverse order.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.gallario.android.clients.core.ui.RoundedHeaderView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag links this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @return is the view being updated/laid out as the data changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the flag raised by invalidateAll has been consumed.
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
            // 0x1L is the single flag and means a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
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
            // Taking and clearing the flags under the lock ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

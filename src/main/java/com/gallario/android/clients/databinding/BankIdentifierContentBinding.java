/*
 * Fills the views of BankIdentifierBinding from an inflated layout and tracks a single dirty flag,
 * without binding any data into those views. The constructor collects eleven slots (the root plus
 * ten ids) through mapBindings and passes them to the base in its parameter order. It also keeps
 * the root ConstraintLayout privately and schedules a rebind. executeBindings only consumes the
 * pending flag, so hasPendingBindings turns false after the first pass.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;

public class BankIdentifierContentBinding extends BankIdentifierBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout4, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.itemsRecyclerView, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.animation_view, 5);
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.infoLabel, 8);
        sViewsWithIds.put(R.id.info2Label, 9);
        sViewsWithIds.put(R.id.actionButton, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BankIdentifierContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BankIdentifierContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: slot 5, the animation view, goes
        // first and slot 10, the button, goes last.
        super(bindingComponent, root, 0, (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ImageView) bindings[7]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[8]
            , (com.gallario.android.clients.core.ui.BaseTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.gallario.android.clients.core.ui.BaseButton) bindings[10]
            );
        // The root is kept as mboundView0, and its tag is cleared before setRootTag links this
        // binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Only bit 0x1 exists, so any nonzero value means a request from the constructor or a
            // later invalidateAll has not been executed yet.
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
            // 0x1L is the only flag in this layout and stands for a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id and stores nothing.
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
            // Taking and clearing the flags under the lock is what ends the pending state; no view
            // is written afterwards.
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

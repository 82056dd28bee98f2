/*
 * Binds the cash-transfer loading layout to the three view fields of LottieAnimationBinding and
 * feeds it no data. The constructor has mapBindings collect the views into a three-slot array and
 * hands those slots to the parent. It then tags the root with this binding and marks it dirty.
 * executeBindings later only clears that mark, because no expression here reads a variable.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

public class CashTransferAnimationBinding extends com.gallario.android.clients.databinding.LottieAnimationBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 has no entry, because
     * the root view is found through its tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingLayout, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
    }

    public CashTransferAnimationBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the array for slots 0 to 2, which is the highest slot in sViewsWithIds
        // plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CashTransferAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so nothing observable is watched and onFieldChange never has a
        // field to report.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag by which mapBindings located the root in slot 0.
        this.mainLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A non-null value of another type throws ClassCastException
        // on the cast below.
        if (13 == variableId) {
            // the layout does not use the variable, only its type is checked
            com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.viewmodel.CashTransferViewModel vM = (com.gallario.android.clients.cashtransfers.ui.new_cashtransfer.viewmodel.CashTransferViewModel) variable;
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
            // Clearing the flag is the whole pass: no view is touched, and hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Copies the label and value of a nullable AdditionalInformation into labelView and valueView.
 * setDetails stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags and, when bit 0x1 or the full-refresh bit 0x2 is set, reads both strings
 * and writes them to the views. A null details object leaves both strings null, so both text views
 * are cleared.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OperationComplementaryDetailsBindingImpl extends OperationComplementaryDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Passed as null to mapBindings, so no slot is assigned through an id lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set, so every mask passes until invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public OperationComplementaryDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 valueView and 2 labelView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OperationComplementaryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[1]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[2]
        );
        // The tags of all three views are cleared after resolution, because each of them is
        // written by executeBindings or is the root.
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; it overrides any pending 0x1 and still satisfies the
            // 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted; another id returns false, and a value of any other type fails the
        // cast.
        if (6 == variableId) {
            setDetails((com.gallario.android.clients.core.model.common.AdditionalInformation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable com.gallario.android.clients.core.model.common.AdditionalInformation Details) {
        this.mDetails = Details;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under id 6, the same id setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setDetails call during this
        // pass is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsLabel = null;
        com.gallario.android.clients.core.model.common.AdditionalInformation details = mDetails;
        java.lang.String detailsValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both getters are called only when details is non-null; otherwise both strings
                // stay null.
                if (details != null) {
                    // read details.label
                    detailsLabel = details.getLabel();
                    // read details.value
                    detailsValue = details.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter writes the text only when it differs from what the view already shows,
            // so repeated passes with the same strings do not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, detailsValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, detailsLabel);
        }
    }
}

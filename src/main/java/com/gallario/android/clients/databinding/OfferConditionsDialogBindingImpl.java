/*
 * Binds the offer conditions dialog without any variables. The constructor looks up four views by
 * id, passes them with the root layout to the superclass, and schedules one pass. executeBindings
 * only clears the dirty flag, so the views are never written by this class.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import com.gallario.android.clients.R;

public class OfferConditionsDialogBindingImpl extends OfferConditionsDialogBinding {

    /**
     * Slot 0 is the root layout; slots 1 to 4 are filled from these ids. That is why mapBindings
     * is asked for 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeModalImageView, 1);
        // The title id comes from the com.tooltip.R resource class rather than the app's own R.
        // The view in that slot becomes titleText.
        sViewsWithIds.put(com.tooltip.R.id.title, 2);
        sViewsWithIds.put(R.id.detailsText, 3);
        sViewsWithIds.put(R.id.actionButtonOffer, 4);
    }

    /**
     * Starts with every bit set, so a pass is reported as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public OfferConditionsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OfferConditionsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.gallario.android.clients.core.ui.BaseButton) bindings[4]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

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
     * Stores nothing and reports true for any id, because this binding holds no variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind, so the pass only resets the flag that hasPendingBindings reads.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

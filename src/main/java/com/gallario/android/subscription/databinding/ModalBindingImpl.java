/*
 * Resolves the modal's eleven views by id into a twelve-slot array and hands them to the base
 * class. No variables or observers exist, so a binding pass only clears the dirty flag.
 * invalidateAll sets bit 0x1 and requests a rebind, which keeps hasPendingBindings true until
 * executeBindings runs.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ModalBindingImpl extends ModalBinding {

    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;

    static {
        // Each entry maps a layout id to its slot. Slots 1 to 11 are listed; slot 0 is the root
        // layout, which has no entry.
        sparseViewIds = new android.util.SparseIntArray();
        sparseViewIds.put(com.gallario.android.subscription.R.id.mainLayout, 1);
        sparseViewIds.put(com.gallario.android.subscription.R.id.topBar, 2);
        sparseViewIds.put(com.gallario.android.subscription.R.id.closeModalImageView, 3);
        sparseViewIds.put(com.gallario.android.subscription.R.id.title, 4);
        sparseViewIds.put(com.gallario.android.subscription.R.id.space, 5);
        sparseViewIds.put(com.gallario.android.subscription.R.id.illustrationImageView1, 6);
        sparseViewIds.put(com.gallario.android.subscription.R.id.titleTextView1, 7);
        sparseViewIds.put(com.gallario.android.subscription.R.id.bodyTextView1, 8);
        sparseViewIds.put(com.gallario.android.subscription.R.id.illustrationImageView2, 9);
        sparseViewIds.put(com.gallario.android.subscription.R.id.titleTextView2, 10);
        sparseViewIds.put(com.gallario.android.subscription.R.id.bodyTextView2, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root in slot 0 plus slots 1 through 11 from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sparseViewIds));
    }

    private ModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // bodyTextView1 is slot 8 and bodyTextView2 is slot 11.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; the root is the only view here without an id entry.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, turning the all-ones flags into 0x1 for the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the views keep whatever the layout or the caller set.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

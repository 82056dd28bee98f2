/*
 * Binds a confirmation dialog layout that has no variables. The constructor finds the logo, title,
 * details and action button views by id and hands them to the HtmlOfferBinding superclass. After
 * that, the only state is a dirty flag. invalidateAll sets the flag and requests a rebind, and
 * executeBindings only clears it, so hasPendingBindings turns false after the first binding pass.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import com.gallario.android.clients.R;

public class ConfirmDialogBindingImpl extends HtmlOfferBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * layout, so the constructor asks for 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.logoImageView, 1);
        sViewsWithIds.put(R.id.confirmTitle, 2);
        sViewsWithIds.put(R.id.confirmDetails, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
    }

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.gallario.android.clients.core.ui.BaseButton) bindings[4]
                , (com.gallario.android.clients.core.HtmlTextView) bindings[3]
                , (com.gallario.android.clients.core.HtmlTextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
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
     * There are no expressions to evaluate, so the pass only resets the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

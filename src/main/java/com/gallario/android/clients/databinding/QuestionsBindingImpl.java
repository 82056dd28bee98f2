/*
 * Binds the questions layout without variables. It locates the close image and the RecyclerView by
 * id and hands them and the root layout to the superclass. The dirty flag is the only state, and
 * executeBindings just clears it.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import com.gallario.android.clients.R;

public class QuestionsBindingImpl extends QuestionsBinding {

    /**
     * Slot 1 holds the close image and slot 2 the list; slot 0 is the root. That makes the 3 slots
     * requested from mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.closeModalImageView, 1);
        sViewsWithIds.put(R.id.questionsRecyclerView, 2);
    }

    private long mDirtyFlags = -1L;

    public QuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private QuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are passed in the superclass's parameter order (1, 0, 2), not in index
        // order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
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
     * Stores nothing and returns true for any id, because the layout has no variable.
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

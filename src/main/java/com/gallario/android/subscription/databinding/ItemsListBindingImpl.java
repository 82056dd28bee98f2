/*
 * Concrete binding for the items list layout: six views are found by id, and the root, which is
 * the LinearLayout exposed as rootLayout, is found by its tag. No values are observed or bound, so
 * the dirty flag only marks a pending pass.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.subscription.R;

public class ItemsListBindingImpl extends ItemsListBinding  {

    /**
     * Indices 1 to 6 come from ids; index 0 has no entry and is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.closeModalImageView, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(com.gallario.android.subscription.R.id.itemsList, 5);
        sViewsWithIds.put(R.id.validateButton, 6);
    }

    public ItemsListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is passed as rootLayout, so there is no separate field for the root view, and
        // the layout's root must be a LinearLayout or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.gallario.android.clients.core.ui.BaseButton) bindings[6]
            );
        // Clears the tag used to find the root during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag, cleared by executeBindings, which has nothing else to do.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

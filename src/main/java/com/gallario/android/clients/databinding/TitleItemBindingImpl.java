/*
 * Writes the label of a TitleRecyclerItem into titleText. setItem stores the item and sets dirty
 * bit 0x1; invalidateAll sets bit 0x2. executeBindings clears both under the lock, then updates
 * the text when either bit was set. No observable fields are registered, so the text changes only
 * through setItem or invalidateAll.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import com.gallario.android.clients.core.adapter.TitleRecyclerItem;

public class TitleItemBindingImpl extends TitleItemBinding {

    private long mDirtyFlags = -1L;

    public TitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is given, so both the root layout and the title text are found through their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for "rebind everything". The 0x3 test in executeBindings treats it
            // like a new item.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the same id that setItem passes to notifyPropertyChanged. Any other id
        // returns false.
        if (10 == variableId) {
            setItem((TitleRecyclerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(TitleRecyclerItem Item) {
        // The item is stored before the dirty bit is raised, so the next pass reads the new value.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        TitleRecyclerItem item = mItem;

        // 0x3 catches both a new item and an invalidateAll. With neither bit set, the text is left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {


            // The text comes from item.getLabel(). A null item leaves it null, so the title is
            // cleared.
            if (item != null) {
                // read item.title
                itemGetTitle = item.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
        }
    }
}

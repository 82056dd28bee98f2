/*
 * Pushes one optional string into a bullet row's label. The constructor finds the views once and
 * calls invalidateAll. setBulletText stores the text and raises a dirty bit. The framework later
 * runs executeBindings, which takes and clears the bits and writes the label. The bits sit in
 * mDirtyFlags under the binding's own lock, and only executeBindings clears them, so
 * hasPendingBindings reports true from any change until the next pass.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallario.android.subscription.R;

public class BulletItemBinding extends BulletItemBindingBase {

    private static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        // Slot 2 is found by id. Slot 0 is the root, and slot 1, the label, is found by its
        // binding tag, which the constructor clears below.
        SPARSE_INT_ARRAY.put(R.id.check_bullet, 2);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public BulletItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, SPARSE_INT_ARRAY));
    }

    private BulletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.bulletLabel.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 marks a new text; executeBindings tests both with
            // the 0x3 mask.
            mDirtyFlags = 0x2L;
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
        if (8257538 == variableId) {
            setBulletText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBulletText(@Nullable String bulletText) {
        // The text is stored before the bit is raised, so the pass this call requests already
        // reads the new text.
        this.mBulletText = bulletText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock means a text set after this snapshot raises a fresh bit
            // and asks for another pass, instead of being lost.
            mDirtyFlags = 0;
        }
        String bulletText = mBulletText;
        // Example: after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the label is
        // written even while the text is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.bulletLabel, bulletText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

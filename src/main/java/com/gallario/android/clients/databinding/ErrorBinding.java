/*
 * Hands three views from an inflated layout to ImageTextBinding, keeps the root ConstraintLayout,
 * and tracks one dirty flag without writing data into any view. The constructor maps four slots,
 * clears the root tag, attaches itself to the root and requests a rebind. executeBindings only
 * clears the flag.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;

public class ErrorBinding extends ImageTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.circleHeader, 1);
        sViewsWithIds.put(R.id.imageWaiting, 2);
        sViewsWithIds.put(R.id.errorTitle, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In ImageTextBinding order: slot 1 (circleHeader) becomes leftImage, slot 3 (errorTitle)
        // becomes titleText, and slot 2 (imageWaiting) becomes rightImage.
        super(bindingComponent, root, 0, (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag so the root carries this binding instead of the
        // layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @return is the view being updated/laid out as the data changes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until executeBindings has consumed the flag set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidate all the flags with a value of 'true' so this binding knows those values have changed.
     */
    public void invalidateAll() {
        synchronized (this) {
            // A single flag, 0x1L, stands for a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int __field_index, Object __field_object, int __field_id) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags_inLocalBlock = 0;
        synchronized (this) {
            // Clearing the flags under the lock is the whole effect of a bind pass here.
            mDirtyFlags_inLocalBlock = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

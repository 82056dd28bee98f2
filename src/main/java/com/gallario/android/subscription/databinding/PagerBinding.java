/*
 * Finds a pager screen's ViewPager2 and tab dots and binds no data. It accepts one variable id in
 * setVariable but discards the value. A binding pass therefore only clears the dirty bit that
 * invalidateAll set.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallario.android.subscription.R;
import com.gallario.android.subscription.viewmodel.IntroductionViewModel;
import com.google.android.material.tabs.TabLayout;

public class PagerBinding extends PagerBindingBase {

    private static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.pager, 1);
        // Both child slots come from ids, and slot 0 is the root.
        SPARSE_INT_ARRAY.put(R.id.tabDots, 2);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, SPARSE_INT_ARRAY));
    }

    private PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields and nothing is registered, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[1]
                , (TabLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Passing the view model this way leaves PagerBindingBase.mViewModel unchanged, because
        // setViewModel is not called. The cast still runs, so an object of another type throws
        // ClassCastException.
        if (8257541 == variableId) {
            // the layout declares this variable but binds nothing to it
            IntroductionViewModel viewModel = (IntroductionViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After construction only invalidateAll sets a bit here. Clearing it makes
            // hasPendingBindings false, and no view changes.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

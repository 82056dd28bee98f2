/*
 * Binds a layout holding one Lottie animation view under a ConstraintLayout root, and passes the
 * animation view to LottieViewBinding. There are no data expressions, so the binding keeps only a
 * pending flag. The constructor and invalidateAll set that flag and request a pass, and
 * executeBindings clears it.
 */
package com.gallario.android.firstConnection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.firstConnection.R;
import com.gallario.android.firstConnection.viewmodel.ConfirmPasswordViewModel;

public class LottieAnimationBinding extends LottieViewBinding {
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        // Slot 1 of the two-slot array that mapBindings fills; slot 0 is the root layout.
        viewIdToIndex.put(R.id.animation_view, 1);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    public LottieAnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
    }

    private LottieAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LottieAnimationView) bindings[1]);
        // Starts with every bit set, until the lines below narrow it to bit 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 1 (value 2) is the invalidate bit here; hasPendingBindings reports true until
            // executeBindings resets it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (8192000 == variableId) {
            ConfirmPasswordViewModel confirmPasswordViewModel = (ConfirmPasswordViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * The local field count is 0, so no observable is ever registered and no field change can
     * arrive.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Finds the views of a milestone screen for its LoadingScreenBinding base and binds no data. It
 * has no variables and no observed fields, so a binding pass only clears the dirty bits.
 * invalidateAll sets bit 0x1, hasPendingBindings stays true until the next pass, and
 * executeBindings resets it to zero.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.subscription.R;

public class MilestoneBinding extends LoadingScreenBinding {

    private static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        // All eight child slots are found by id. Slot 0 is the root, so 9 slots are mapped in all.
        SPARSE_INT_ARRAY.put(R.id.linearLayout, 1);
        SPARSE_INT_ARRAY.put(R.id.animation_view, 2);
        SPARSE_INT_ARRAY.put(R.id.milestone_title, 3);
        SPARSE_INT_ARRAY.put(R.id.milestone_message, 4);
        SPARSE_INT_ARRAY.put(com.gallario.android.subscription.R.id.loader_animation, 5);
        SPARSE_INT_ARRAY.put(R.id.buttons_layout, 6);
        SPARSE_INT_ARRAY.put(R.id.primary_action_button, 7);
        SPARSE_INT_ARRAY.put(R.id.secondary_action_button, 8);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MilestoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, SPARSE_INT_ARRAY));
    }

    private MilestoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id. For example, slot 6, buttons_layout, must
        // be a LinearLayout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2]
                , (LinearLayout) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (LottieAnimationView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (BaseButton) bindings[7]
                , (TextView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id and stores nothing; no variable is read anywhere in this class.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views. Clearing the bits is what lets
            // hasPendingBindings turn false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Binds the second intro screen's confirm button to the view model's goToSecondPage. The
 * constructor creates one click listener, and the first full rebind attaches it to the button.
 * When the button is clicked, onClick reads the current mViewModel and calls goToSecondPage if it
 * is non-null. Setting the view model raises a dirty bit but updates no view, because the click
 * reads the model at click time.
 */
package com.gallario.android.subscription.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.subscription.R;
import com.gallario.android.subscription.binding.callback.BindingClickListener;
import com.gallario.android.subscription.viewmodel.IntroductionViewModel;

public class IntroTwoBinding extends IntroTwoBindingBase implements BindingClickListener.ClickHandler {

    private static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.animation_view, 2);
        // Slots 2 to 5 come from ids. Slot 1, the confirm button, comes from its binding tag,
        // which the constructor clears.
        SPARSE_INT_ARRAY.put(R.id.intro2TextContent, 3);
        SPARSE_INT_ARRAY.put(R.id.intro2SubTextContent, 4);
        SPARSE_INT_ARRAY.put(R.id.guideline, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener confirmClickListener;

    public IntroTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, SPARSE_INT_ARRAY));
    }

    private IntroTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2]
                , (Guideline) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new BindingClickListener(this, 1);
        // The listener is assigned before this call, so the pass it requests has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; setViewModel raises 0x1.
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
        if (8257541 == variableId) {
            setViewModel((IntroductionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IntroductionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257541);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener. After setViewModel alone, 0x1 & 0x2 is 0
        // and the button is left untouched. The listener set earlier keeps working because onClick
        // reads mViewModel afresh on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Neither sourceId nor the view argument is read, so every click that reaches this handler
     * does the same thing.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        IntroductionViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click is dropped without any effect.
        if (viewModelJavaLangObjectNull) {
            viewModel.goToSecondPage();
        }
    }
}

/*
 * Drives a next button's status from the view model's status LiveData. Setting the view model, or
 * a change in that LiveData, raises a dirty bit. executeBindings then reads viewModel.getStatus(),
 * re-registers the LiveData in observed slot 0, and passes the value's ordinal to
 * nextButton.setStatus. LiveData changes come back through onFieldChange, which marks bit 0x1 so
 * the next pass re-reads the value.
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
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.subscription.R;
import com.gallario.android.subscription.bankaccount.data.StatusEnum;
import com.gallario.android.clients.core.ui.NextButtonView;
import com.gallario.android.subscription.viewmodel.IntroductionViewModel;

public class IntroThreeBinding extends IntroThreeBindingBase {

    private static final SparseIntArray SPARSE_INT_ARRAY;

    static {
        SPARSE_INT_ARRAY = new SparseIntArray();
        // Slots 2 to 5 are found by id. Slot 1, the next button, comes from its binding tag, which
        // the constructor clears.
        SPARSE_INT_ARRAY.put(R.id.animation_view, 2);
        SPARSE_INT_ARRAY.put(R.id.intro3TextContent, 3);
        SPARSE_INT_ARRAY.put(R.id.intro3SubTextContent, 4);
        SPARSE_INT_ARRAY.put(R.id.guideline, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public IntroThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, SPARSE_INT_ARRAY));
    }

    private IntroThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the status LiveData that executeBindings registers.
        super(bindingComponent, root, 1
                , (LottieAnimationView) bindings[2]
                , (Guideline) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (NextButtonView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 for a new status value, 0x2 for a replaced view model and 0x4 for a
            // full rebind. All three lie inside the 0x7 mask that executeBindings tests.
            mDirtyFlags = 0x4L;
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
        // The model is stored before the bit is raised, so the requested pass reads the new model
        // and registers its status LiveData in place of the old one.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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

        int androidxDatabindingViewDataBindingSafeUnboxstatusGetValueOrdinalJavaLangInteger = 0;
        LiveData<StatusEnum> status = null;
        StatusEnum statusGetValue = null;
        IntroductionViewModel viewModel = mViewModel;

        // Example: the status LiveData gets a new value, so onChangeViewModelStatus sets 0x1.
        // Since 0x1 & 0x7 is nonzero, this pass re-reads the value and updates the button.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.status
                status = viewModel.getStatus();
            }
            // Registering on every pass moves observation to whichever LiveData the current view
            // model returns. A null here drops the old registration.
            updateLiveDataRegistration(0, status);

            if (status != null) {
                // read viewModel.status.getValue()
                statusGetValue = status.getValue();
            }

            // A null view model, LiveData or value leaves the ordinal at 0, the same number the
            // first StatusEnum constant gives.
            if (statusGetValue != null) {
                // read viewModel.status.getValue().ordinal()
                androidxDatabindingViewDataBindingSafeUnboxstatusGetValueOrdinalJavaLangInteger = statusGetValue.ordinal();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.nextButton.setStatus(androidxDatabindingViewDataBindingSafeUnboxstatusGetValueOrdinalJavaLangInteger);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The registered object is cast to MutableLiveData, so the view model's status
                // getter must return one.
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData viewModelStatus, int fieldId) {
        // Only fieldId 0 marks the status dirty and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

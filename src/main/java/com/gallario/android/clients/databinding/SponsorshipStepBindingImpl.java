/*
 * Sets nextButtonRounded's status from the ordinal of the LoadState held in the step's
 * fulfillmentState LiveData. setStep stores the step and sets bit 0x2, a change posted by the
 * observed LiveData arrives through onFieldChange and sets 0x1, and invalidateAll sets 0x4. When
 * any of these bits is set, executeBindings registers the current step's LiveData in observed slot
 * 0, reads its value and passes the ordinal on. It passes 0 when the step, its LiveData or the
 * value is null.
 */
package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.base.LoadState;
import com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModel;

public class SponsorshipStepBindingImpl extends SponsorshipStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.howToTextContent, 2);
        sViewsWithIds.put(R.id.howToSubTextContent, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.howToAsset, 5);
        // The title id comes from com.tooltip.R rather than the app's R.
        sViewsWithIds.put(com.tooltip.R.id.title, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set and is narrowed to 0x4 by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SponsorshipStepBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, nextButtonRounded at 1 and six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SponsorshipStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, for the fulfillmentState LiveData; the
        // casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nextButtonRounded's tag is cleared because executeBindings writes to it.
        this.nextButtonRounded.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted as the step; another id returns false, and a value of any other
        // type fails the cast.
        if (13 == variableId) {
            setStep((com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStep(@Nullable com.gallario.android.clients.sponsorship.viewmodel.TutorialViewModel Step) {
        this.mStep = Step;
        synchronized (this) {
            // 0x2 is the step bit; together with 0x1 and 0x4 it makes the 0x7 mask used in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the slot registered by updateLiveDataRegistration(0, ...); no other
            // slot exists.
            case 0 :
                return onChangeStepFulfillmentState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepFulfillmentState(androidx.lifecycle.MutableLiveData StepFulfillmentState, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true sets bit 0x1 and lets the caller
        // schedule a rebind, while any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int stepFulfillmentStateOrdinal = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock keeps a change posted during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData stepFulfillmentState = null;
        TutorialViewModel step = mStep;
        LoadState stepFulfillmentStateValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null step leaves the LiveData null.
            if (step != null) {
                // read step.fulfillmentState
                stepFulfillmentState = step.getFulfillmentState();
            }
            // Registering null drops the observer on the previous step's LiveData; a non-null
            // LiveData is observed only once a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, stepFulfillmentState);


            if (stepFulfillmentState != null) {
                // read step.fulfillmentState.getValue()
                stepFulfillmentStateValue = (LoadState) stepFulfillmentState.getValue();
            }


            // For example, a value with ordinal 2 gives setStatus(2), while a null value gives 0,
            // the same number as the first declared LoadState constant.
            if (stepFulfillmentStateValue != null) {
                // read step.fulfillmentState.getValue().ordinal()
                stepFulfillmentStateOrdinal = stepFulfillmentStateValue.ordinal();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on every pass that took any of the three bits, even when the ordinal did not
            // change.
            this.nextButtonRounded.setStatus(stepFulfillmentStateOrdinal);
        }
    }
}

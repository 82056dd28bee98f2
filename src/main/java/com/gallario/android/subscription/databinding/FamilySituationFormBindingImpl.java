/*
 * Binds the family situation form to a FamilySituationViewModel, keeping the next button's status
 * equal to the ordinal of the model's status LiveData value. The constructor maps the views once
 * and stores them in FamilySituationFormBinding. setViewModel and LiveData updates only set dirty
 * bits and request a rebind. executeBindings consumes those bits, moves the slot-0 observer to the
 * current status LiveData and calls nextButton.setStatus.
 */
package com.gallario.android.subscription.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gallario.android.subscription.R;
import com.gallario.android.subscription.bankaccount.data.StatusEnum;
import com.gallario.android.subscription.viewmodel.FamilySituationViewModel;

@SuppressWarnings("unchecked")
public class FamilySituationFormBindingImpl extends FamilySituationFormBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Ids fill slots 2 to 6. Slot 0 (the root) and slot 1 (the next button) are found by
		// mapBindings through their layout tags.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.familySituationTitle, 2);
		sViewsWithIds.put(R.id.openFamilySituationModal, 3);
		sViewsWithIds.put(R.id.familySituationEditText, 4);
		sViewsWithIds.put(R.id.numberOfChildrenPicker, 5);
		sViewsWithIds.put(R.id.numberOfChildrenEditText, 6);
	}

	// views
	@NonNull
	private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

	public FamilySituationFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 7 slots: the root, the next button and the five ids in the table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private FamilySituationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Traced against the parent constructor: familySituationEditText gets slot 4, the title 2,
		// nextButton 1, numberOfChildrenEditText 6, numberOfChildrenPicker 5 and
		// openFamilySituationModal 3. The 1 before them reserves one observable slot.
		super(bindingComponent, root, 1
			, (com.google.android.material.textfield.TextInputEditText) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
			, (com.google.android.material.textfield.TextInputEditText) bindings[6]
			, (com.google.android.material.textfield.TextInputLayout) bindings[5]
			, (com.google.android.material.textfield.TextInputLayout) bindings[3]
		);
		this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		// The tags were only needed for the lookup, so they are cleared; setRootTag links the root
		// view to this binding.
		this.rootLayout.setTag(null);
		this.nextButton.setTag(null);
		setRootTag(root);
		// This overwrites the all-ones initial flags with 0x4 and queues the first pass, which
		// sets the button status to 0 while no model is present.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 is a full refresh, 0x2 a new view model and 0x1 a changed status value. Mask
			// 0x7 in executeBindings reacts to any of them.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// This is true between any flag-setting call and the next executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any other id returns false and changes nothing.
		if (8257541 == variableId) {
			setViewModel((FamilySituationViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable FamilySituationViewModel ViewModel) {
		// The model is stored before the bit is set, so the scheduled pass sees it. A null model
		// unregisters the status observer on that pass.
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(8257541);
		super.requestRebind();
	}

	@Override
	@SuppressLint("RestrictedApi")
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean variableSet = false;
		switch (localFieldId) {
			// Slot 0 is the only registered field: the status LiveData.
			case 0 :
				variableSet = onChangeViewModelStatus((androidx.lifecycle.MutableLiveData) object
					, fieldId);

				break;
		}
		return variableSet;
	}

	@SuppressLint("RestrictedApi")
	private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData ViewModelStatus, int fieldId) {
		// field id 0 stands for a change of the whole value
		if (fieldId == 0) {
			synchronized (this) {
				// A whole-value change marks bit 0x1. Returning true makes the base class schedule
				// a rebind.
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	@SuppressLint("RestrictedApi")
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking and clearing the flags under the lock means updates that arrive mid-pass set
			// new bits and trigger another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// variable values
		FamilySituationViewModel viewModel = this.viewModel;
		// field values
		int viewModelStatusOrdinal = 0;
		LiveData viewModelStatus = null;
		StatusEnum viewModelStatusValue = null;

		if ((dirtyFlags & 0x7L) != 0) {


			if (viewModel != null) {
				// read viewModel.getStatus()
				viewModelStatus = viewModel.getStatus();
			}
			// Called on every pass, even with null, so the observer never stays attached to a
			// previous model's LiveData.
			updateLiveDataRegistration(0, viewModelStatus);

			if (viewModelStatus != null) {
				// read viewModel.getStatus().getValue()
				viewModelStatusValue = (StatusEnum) viewModelStatus.getValue();
			}

			if ((dirtyFlags & 0x7L) != 0) {
				if (viewModelStatusValue != null) {
					// read viewModel.status.ordinal()
					viewModelStatusOrdinal = viewModelStatusValue.ordinal();
				}
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			// Example: a value equal to the enum's second constant gives setStatus(1); a missing
			// model or a null value gives setStatus(0).
			this.nextButton.setStatus(viewModelStatusOrdinal);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}

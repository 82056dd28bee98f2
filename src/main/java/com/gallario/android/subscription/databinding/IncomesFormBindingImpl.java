/*
 * Binds the incomes form to an IncomesViewModel so that the next button's status follows the
 * model's status LiveData. The constructor maps the views once and passes them to
 * IncomesFormBinding. setViewModel and LiveData changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings then clears the bits, re-registers the observer and sends the enum
 * ordinal to nextButton.setStatus.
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
import com.gallario.android.subscription.viewmodel.IncomesViewModel;

@SuppressWarnings("unchecked")
public class IncomesFormBindingImpl extends IncomesFormBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Ids fill slots 2 to 7. Slots 0 and 1, the root and the next button, are found through
		// their layout tags.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.yourIncomesTitle, 2);
		sViewsWithIds.put(R.id.openIncomesNatureModal, 3);
		sViewsWithIds.put(R.id.incomesNatureEditText, 4);
		sViewsWithIds.put(R.id.profitsMultiChoice, 5);
		sViewsWithIds.put(R.id.mainBankMultiChoice, 6);
		sViewsWithIds.put(R.id.cspAgreementsSwitch, 7);
	}

	// views
	@NonNull
	private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

	public IncomesFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 slots: the root, the next button and the six ids in the table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private IncomesFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Traced against the parent constructor: cspAgreementsSwitch gets slot 7,
		// incomesNatureEditText 4, mainBankChoices 6 (R.id.mainBankMultiChoice), nextButton 1,
		// openIncomesNatureModal 3, profitsChoices 5 (R.id.profitsMultiChoice) and
		// yourIncomesTitle 2. The leading 1 reserves one observable slot.
		super(bindingComponent, root, 1
			, (com.gallario.android.subscription.bankaccount.ui.component.SwitchWithHtmlView) bindings[7]
			, (com.google.android.material.textfield.TextInputEditText) bindings[4]
			, (com.gallario.android.clients.core.ui.MultipleChoiceGridView) bindings[6]
			, (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
			, (com.google.android.material.textfield.TextInputLayout) bindings[3]
			, (com.gallario.android.clients.core.ui.MultipleChoiceGridView) bindings[5]
			, (android.widget.TextView) bindings[2]
		);
		this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		// The lookup tags are cleared once the views are held, and setRootTag associates the root
		// with this binding.
		this.rootLayout.setTag(null);
		this.nextButton.setTag(null);
		setRootTag(root);
		// This turns the all-ones initial flags into 0x4 and schedules the first pass, which gives
		// the button status 0 until a model arrives.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 is a full refresh; 0x1 (status changed) and 0x2 (new model) come from the
			// other methods. All three fall under mask 0x7.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// This stays true until executeBindings has consumed every set bit.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only this id is handled; any other returns false.
		if (8257541 == variableId) {
			setViewModel((IncomesViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable IncomesViewModel ViewModel) {
		// The model is assigned before marking 0x2, so the pass that follows reads it. A null
		// model makes the next pass drop the status observer.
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
			// Slot 0 holds the status LiveData; no other slot is registered.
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
				// Bit 0x1 records a new status value, and returning true has the base class
				// schedule executeBindings.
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
			// Reading and clearing under the lock keeps a concurrent update from being wiped: it
			// sets fresh bits and leads to another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// variable values
		IncomesViewModel viewModel = this.viewModel;
		// field values
		int viewModelStatusOrdinal = 0;
		LiveData viewModelStatus = null;
		StatusEnum viewModelStatusValue = null;

		if ((dirtyFlags & 0x7L) != 0) {


			if (viewModel != null) {
				// read viewModel.getStatus()
				viewModelStatus = viewModel.getStatus();
			}
			// Re-registering on each pass keeps slot 0 bound to the current model's LiveData, or
			// unbound when the model is null.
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

			// Example: a value that is the enum's fourth constant gives setStatus(3); no model or
			// a null value gives setStatus(0).
			this.nextButton.setStatus(viewModelStatusOrdinal);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}

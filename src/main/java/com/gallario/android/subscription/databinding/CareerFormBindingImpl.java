/*
 * Binds a career form layout to a YourCareerViewModel by keeping the form's button status in step
 * with the view model's status LiveData. The views are looked up once through mapBindings and
 * handed to ProfileFormBinding. setAccountData, setVariable and onFieldChange only mark bits in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits under the
 * object lock, re-registers the LiveData observer and passes the status enum's ordinal to
 * cspButton.setStatus.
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
import com.gallario.android.subscription.viewmodel.YourCareerViewModel;

@SuppressWarnings("unchecked")
public class CareerFormBindingImpl extends ProfileFormBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// This table maps layout ids to slots in the bindings array. Slots 0 and 1, the root and
		// the NextButtonView, are absent because mapBindings finds them through their layout tags.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.yourCareerTitle, 2);
		sViewsWithIds.put(R.id.openCspModal, 3);
		sViewsWithIds.put(com.gallario.android.subscription.R.id.csp_group_edit_text, 4);
		sViewsWithIds.put(R.id.csp_modal, 5);
		sViewsWithIds.put(R.id.cspDetailEditText, 6);
		sViewsWithIds.put(R.id.businessSectorModal, 7);
		sViewsWithIds.put(R.id.businessSectorEditText, 8);
	}

	// views
	@NonNull
	private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

	public CareerFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 is the size of the bindings array: the root, the button and the seven ids in the
		// table.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private CareerFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the local field count: a single observable slot, slot 0, which executeBindings
		// uses for the status LiveData.
		super(bindingComponent, root, 1
			, (com.google.android.material.textfield.TextInputEditText) bindings[8]
			, (com.google.android.material.textfield.TextInputLayout) bindings[7]
			, (com.google.android.material.textfield.TextInputEditText) bindings[6]
			, (com.google.android.material.textfield.TextInputEditText) bindings[4]
			, (com.google.android.material.textfield.TextInputLayout) bindings[5]
			, (com.gallario.android.clients.core.ui.NextButtonView) bindings[1]
			, (com.google.android.material.textfield.TextInputLayout) bindings[3]
			, (android.widget.TextView) bindings[2]
		);
		this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		// The layout tags were only needed by mapBindings, so they are cleared here; setRootTag
		// then associates the root view with this binding.
		this.rootLayout.setTag(null);
		this.cspButton.setTag(null);
		setRootTag(root);
		// invalidateAll replaces the all-ones field initializer with 0x4 and schedules the first
		// pass, so the button gets a status (ordinal 0) even before any view model is supplied.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x4 means full refresh, and the other bits are set elsewhere: 0x1 when the
			// status changed, 0x2 when the view model was replaced. executeBindings acts on any of
			// the three through mask 0x7.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// This returns true from construction until executeBindings clears the flags, and
			// again after any setter call or LiveData change.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only this id is accepted; any other id returns false and leaves the binding untouched.
		if (8257541 == variableId) {
			setAccountData((YourCareerViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setAccountData(@Nullable YourCareerViewModel AccountData) {
		// The field is written before the flag is set, so the rebind that follows reads the new
		// view model. Null is allowed and leads to setStatus(0) on the button.
		this.accountData = AccountData;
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
			// Slot 0 is the status LiveData registered in executeBindings, and there is no other
			// slot to handle.
			case 0 :
				variableSet = onChangeAccountDataStatus((androidx.lifecycle.MutableLiveData) object
					, fieldId);

				break;
		}
		return variableSet;
	}

	@SuppressLint("RestrictedApi")
	private boolean onChangeAccountDataStatus(androidx.lifecycle.MutableLiveData AccountDataStatus, int fieldId) {
		// field id 0 stands for a change of the whole value
		if (fieldId == 0) {
			synchronized (this) {
				// Only the status bit is marked. Returning true lets the base class schedule
				// executeBindings, which then reads the new value.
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
			// The flags are copied and cleared under the lock, so a change that arrives during
			// binding sets fresh bits and causes another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// variable values
		YourCareerViewModel accountData = this.accountData;
		// field values
		int accountDataStatusOrdinal = 0;
		LiveData accountDataStatus = null;
		StatusEnum accountDataStatusValue = null;

		if ((dirtyFlags & 0x7L) != 0) {


			if (accountData != null) {
				// read accountData.getStatus()
				accountDataStatus = accountData.getStatus();
			}
			// The registration is renewed on every pass, so after a view model swap the observer
			// follows the new LiveData. A null reference drops the old registration.
			updateLiveDataRegistration(0, accountDataStatus);

			if (accountDataStatus != null) {
				// read accountData.getStatus().getValue()
				accountDataStatusValue = (StatusEnum) accountDataStatus.getValue();
			}

			if ((dirtyFlags & 0x7L) != 0) {
				if (accountDataStatusValue != null) {
					// read accountData.status.ordinal()
					accountDataStatusOrdinal = accountDataStatusValue.ordinal();
				}
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			// Example: a status holding the enum's third constant gives setStatus(2). No view
			// model, or a null value, gives setStatus(0), the same as the first constant.
			this.cspButton.setStatus(accountDataStatusOrdinal);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}

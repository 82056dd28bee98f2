/*
 * Maps the message layout's ten views, the root plus nine ids, into AbstractMessageBinding and
 * binds no data. With no variables and no observed fields, setVariable, onFieldChange and
 * executeBindings do no view work. The dirty flag only records whether a pass is pending after
 * construction or invalidateAll.
 */
package com.gallario.android.subscription.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.subscription.R;

@SuppressWarnings("unchecked")
public class MessageBindingImpl extends AbstractMessageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Ids fill slots 1 to 9. Slot 0 is the CoordinatorLayout root, which this class keeps in
		// its own rootLayout field instead of the parent.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.mainLayout, 1);
		sViewsWithIds.put(R.id.logoImageView, 2);
		sViewsWithIds.put(R.id.messageBody, 3);
		sViewsWithIds.put(R.id.messageTextView, 4);
		sViewsWithIds.put(R.id.mediaView, 5);
		sViewsWithIds.put(R.id.animationView, 6);
		sViewsWithIds.put(R.id.actions, 7);
		sViewsWithIds.put(R.id.actionButton, 8);
		sViewsWithIds.put(R.id.actionTextView, 9);
	}

	// views
	@NonNull
	private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

	public MessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private MessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Traced slot by slot: actionButton gets 8, actionTextView 9, actionsLayout 7 (from
		// R.id.actions), animationView 6, logoImageView 2, mainLayout 1, mediaView 5, messageBody
		// 3 and messageTextView 4. Local field count is 0.
		super(bindingComponent, root, 0
			, (com.gallario.android.clients.core.ui.BaseButton) bindings[8]
			, (android.widget.TextView) bindings[9]
			, (android.widget.LinearLayout) bindings[7]
			, (com.airbnb.lottie.LottieAnimationView) bindings[6]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
			, (android.widget.ScrollView) bindings[3]
			, (android.widget.TextView) bindings[4]
		);
		this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// This sets the flag to 0x1 and schedules a pass. Because executeBindings only clears the
		// flag, that pass changes no views.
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
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	@SuppressLint("RestrictedApi")
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}

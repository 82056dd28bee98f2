/*
 * Maps the list modal's views once and binds no data. With no variables and no observed fields,
 * onFieldChange always returns false and executeBindings only clears the dirty flag. The table
 * fills slots 1 to 5 and the root takes slot 0, making the array of 6 handed to
 * ItemsListModalBinding.
 */
package com.gallario.android.subscription.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.subscription.R;

@SuppressWarnings("unchecked")
public class ItemsListModalBindingImpl extends ItemsListModalBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slot 0 is left for the root view; ids fill slots 1 to 5, matching the array size of 6
		// passed to mapBindings.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.topbar, 1);
		sViewsWithIds.put(R.id.closeModalImageView, 2);
		sViewsWithIds.put(R.id.title, 3);
		sViewsWithIds.put(R.id.space, 4);
		sViewsWithIds.put(com.gallario.android.subscription.R.id.itemsList, 5);
	}

	public ItemsListModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private ItemsListModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Local field count 0, because nothing is observed. The casts pass the close image (2),
		// list (5), root (0), spacer (4), title (3) and top bar (1).
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[5]
			, (android.widget.LinearLayout) bindings[0]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[3]
			, (android.widget.LinearLayout) bindings[1]
		);
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only bit this binding uses. It keeps hasPendingBindings true until the
			// next executeBindings clears it.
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

/*
 * Binds the pass-code confirmation screen (keypad, validator list, message and submit button) to a
 * PasswordCreationViewModel, using its password state, confirm title and confirm button LiveData.
 * Setting the model, or a change in any of those LiveData, sets a bit in dirtyFlags.
 * executeBindings snapshots and clears the bits under the lock, re-reads only the affected
 * LiveData, moves each registration to the current object and writes the results to the views. The
 * flag layout is the same as in PassCodeAnimationBinding, but there are no animation or loader
 * views.
 */
package com.gallario.android.firstConnection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallario.android.clients.authentication.ui.PassCode;
import com.gallario.android.clients.authentication.ui.matrix.MatrixView;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.firstConnection.R;
import com.gallario.android.firstConnection.model.PasswordState;
import com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModel;

public class PassCodeScreenBinding extends PassCodeViewBinding {


    /**
     * Only the keypad pieces are found by id. Slot 0 is the root, slots 1 and 2 are the message
     * text and submit button, and mapBindings fills six slots in total.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.passCode, 3);
        viewIdToIndex.put(R.id.validatorList, 4);
        viewIdToIndex.put(R.id.matrix, 5);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PassCodeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private PassCodeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: 0 for the password state, 1 for the confirm title and
        // 2 for the confirm button.
        super(bindingComponent, root, 3,
                (BaseButton) bindings[2],
                (MatrixView) bindings[5],
                (PassCode) bindings[3],
                (BaseTextView) bindings[1],
                (LinearLayout) bindings[4]);

        submitButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        messageText.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // Bit 4 (16) makes every mask in executeBindings match, so the first pass reads all
            // three values.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8192000 == variableId) {
            setPassCodeViewModel((PasswordCreationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPassCodeViewModel(PasswordCreationViewModel passCodeViewModel) {
        this.viewModel = passCodeViewModel;
        synchronized (this) {
            // Bit 3 (8) sits in 0x19, 0x1a and 0x1c, so replacing the model refreshes the button's
            // enabled state, its label and the message.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and reset under the lock, so bits set by a LiveData change during
        // the pass survive into the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelPasswordStateIsPasswordComplete0 = false;
        java.lang.String viewModelConfirmButton = null;
        com.gallario.android.firstConnection.model.PasswordState viewModelPasswordState = null;
        java.lang.String viewModelConfirmTitle = null;
        com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers bits 0, 3 and 4. For example, flags 4 (button text changed) give 4 &
            // 0x19 = 0, so the state read is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<PasswordState> viewModelPasswordState1 = null;
                if (viewModel != null) {
                    viewModelPasswordState1 = viewModel.getPasswordState();
                }
                // Passing null unregisters whatever LiveData slot 0 held, so an earlier model's
                // state no longer triggers onFieldChange.
                updateLiveDataRegistration(0, viewModelPasswordState1);

                if (viewModelPasswordState1 != null) {
                    viewModelPasswordState = viewModelPasswordState1.getValue();
                }
                // the submit button is enabled only for the state with ordinal 2
                viewModelPasswordStateIsPasswordComplete0 =
                        (viewModelPasswordState != null ? viewModelPasswordState.ordinal() : 0) == 2;
            }
            // 0x1a is bits 1, 3 and 4; 0x1c is bits 2, 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<String> viewModelConfirmTitle1 = null;
                if (viewModel != null) {
                    viewModelConfirmTitle1 = viewModel.getConfirmTitle();
                }
                updateLiveDataRegistration(1, viewModelConfirmTitle1);

                if (viewModelConfirmTitle1 != null) {
                    viewModelConfirmTitle = viewModelConfirmTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelConfirmButton1 = null;
                if (viewModel != null) {
                    viewModelConfirmButton1 = viewModel.getConfirmButton();
                }
                updateLiveDataRegistration(2, viewModelConfirmButton1);

                if (viewModelConfirmButton1 != null) {
                    viewModelConfirmButton = viewModelConfirmButton1.getValue();
                }
            }
        }

        // A missing model or state value falls back to ordinal 0, which leaves the button
        // disabled.
        if ((dirtyFlags & 0x19L) != 0) {
            this.submitButton.setEnabled(viewModelPasswordStateIsPasswordComplete0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The adapter compares against the current text and leaves the view alone when they
            // are equal.
            TextViewBindingAdapter.setText(this.submitButton, viewModelConfirmButton);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelConfirmTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is cast to MutableLiveData rather than LiveData; the value passed is whatever was
                // registered in slot 0.
                return onChangeViewModelPasswordState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelConfirmTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelConfirmButton((LiveData<String>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModelPasswordState(MutableLiveData ViewModelPasswordState, int fieldId) {
        // A LiveData reports its changes with fieldId 0; returning true tells ViewDataBinding to
        // request a rebind, which picks up bit 0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirmTitle(LiveData<String> ViewModelConfirmTitle, int fieldId) {
        // Sets bit 1, which only masks 0x1a and 0x1f test, so only the message text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirmButton(LiveData<String> ViewModelConfirmButton, int fieldId) {
        // Bit 2 matches 0x1c, so only the submit button's label is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}

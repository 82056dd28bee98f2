/*
 * Binds the pass-code creation screen, with its keypad, validator list, loader container and
 * animation, to a PasswordCreationViewModel. Three LiveData values drive it: the password state
 * enables the submit button, the creation title fills the message text, and the creation button
 * text labels the submit button. The model and each LiveData set their own bit in dirtyFlags, and
 * onFieldChange routes LiveData changes by slot. executeBindings takes and clears the bits under
 * the lock, then reads and writes only what those bits touch. Views without data expressions are
 * just exposed through the base-class fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.authentication.ui.PassCode;
import com.gallario.android.clients.authentication.ui.matrix.MatrixView;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.firstConnection.R;
import com.gallario.android.firstConnection.model.PasswordState;
import com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModel;

public class PassCodeAnimationBinding extends PassCodeAnimationBaseBinding {


    /**
     * Slots 3 to 7 are found by id. Slot 0 is the root, and slots 1 and 2 are the message text and
     * submit button, whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.passCode, 3);
        viewIdToIndex.put(R.id.validatorList, 4);
        viewIdToIndex.put(R.id.matrix, 5);
        // The loader container that CreatePasswordFragment hides once the keypad has its keys.
        viewIdToIndex.put(R.id.loaderLayout, 6);
        viewIdToIndex.put(R.id.animation_view, 7);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PassCodeAnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdToIndex));
    }

    private PassCodeAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives slot 0 to the password state, slot 1 to the creation
        // title and slot 2 to the creation button, matching onFieldChange and the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 3,
                (BaseButton) bindings[2],
                (LottieAnimationView) bindings[7],
                (ConstraintLayout) bindings[6],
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
            // 16 is bit 4, the invalidate bit; every mask includes it, so the first pass reads
            // every value.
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
            // Bit 3 (value 8) is in masks 0x19, 0x1a and 0x1c, so a new model re-reads all three
            // LiveData and swaps their registrations.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock lets a change that arrives mid-pass set a bit for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelPasswordStateIsPasswordComplete0 = false;
        java.lang.String viewModelCreationButton = null;
        com.gallario.android.firstConnection.model.PasswordState viewModelPasswordState = null;
        java.lang.String viewModelCreationTitle = null;
        com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4. For example, flags 2 (title changed only) give 2 & 0x19 =
            // 0, so the state and the button's enabled flag are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<PasswordState> viewModelPasswordState1 = null;
                if (viewModel != null) {
                    viewModelPasswordState1 = viewModel.getPasswordState();
                }
                // A null LiveData here removes the observer from slot 0, so a replaced or cleared
                // model stops driving rebinds.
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
                LiveData<String> viewModelCreationTitle1 = null;
                if (viewModel != null) {
                    viewModelCreationTitle1 = viewModel.getCreationTitle();
                }
                updateLiveDataRegistration(1, viewModelCreationTitle1);

                if (viewModelCreationTitle1 != null) {
                    viewModelCreationTitle = viewModelCreationTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<String> viewModelCreationButton1 = null;
                if (viewModel != null) {
                    viewModelCreationButton1 = viewModel.getCreationButton();
                }
                updateLiveDataRegistration(2, viewModelCreationButton1);

                if (viewModelCreationButton1 != null) {
                    viewModelCreationButton = viewModelCreationButton1.getValue();
                }
            }
        }

        // With no model or no state value, the ordinal defaults to 0, so the button ends up
        // disabled.
        if ((dirtyFlags & 0x19L) != 0) {
            this.submitButton.setEnabled(viewModelPasswordStateIsPasswordComplete0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The data binding adapter compares the new text with the current one and skips the
            // write when they are equal.
            TextViewBindingAdapter.setText(this.submitButton, viewModelCreationButton);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelCreationTitle);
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
                // Slot 0 is cast to a raw MutableLiveData; the handler ignores the object and
                // looks only at fieldId.
                return onChangeViewModelPasswordState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelCreationTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelCreationButton((LiveData<String>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModelPasswordState(MutableLiveData ViewModelPasswordState, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; returning true makes
        // ViewDataBinding schedule a rebind that sees bit 0.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCreationTitle(LiveData<String> ViewModelCreationTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCreationButton(LiveData<String> ViewModelCreationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
}

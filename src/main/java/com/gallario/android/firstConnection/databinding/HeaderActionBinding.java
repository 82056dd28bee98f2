/*
 * Binds a header layout to a ConfirmationViewModel, writing its text LiveData into titleText and
 * its title LiveData into subtitleText. dirtyFlags holds one bit per input and is guarded by this
 * object's monitor: bit 0 is the text LiveData, bit 1 the title LiveData, bit 2 the model and bit
 * 3 a full invalidate. setHeaderViewModel and onFieldChange only set bits and request a rebind.
 * executeBindings later takes those bits and updates just the views they affect.
 */
package com.gallario.android.firstConnection.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.core.HtmlTextView;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.firstConnection.R;
import com.gallario.android.firstConnection.viewmodel.ConfirmationViewModel;

public class HeaderActionBinding extends HeaderBinding {


    /**
     * Only slots 3 to 5 are found by id. Slot 0 is the root, and slots 1 and 2 are the two tagged
     * text views whose tags the constructor clears.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.circleHeader, 3);
        viewIdToIndex.put(R.id.lottieAnimation, 4);
        viewIdToIndex.put(R.id.action, 5);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public HeaderActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private HeaderActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the text LiveData and slot 1 to the title
        // LiveData, matching onFieldChange.
        super(bindingComponent, root, 2,
                (BaseButtonAction) bindings[5],
                (ImageView) bindings[3],
                (HtmlTextView) bindings[2],
                (LottieAnimationView) bindings[4],
                (TextView) bindings[1]
        );

        titleText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);

        synchronized (this) {
            // 8 is the invalidate bit, which every mask in executeBindings includes, so the first
            // pass reads both values.
            dirtyFlags = 8;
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
            setHeaderViewModel((ConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderViewModel(ConfirmationViewModel headerViewModel) {
        this.viewModel = headerViewModel;
        synchronized (this) {
            // Bit 2 (value 4) is in both 0xd and 0xe, so a new model refreshes both text views and
            // moves both registrations.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives while views are
        // being set raises a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        ConfirmationViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3. For example, flags 1 (text changed only) re-read the text,
            // and 1 & 0xe is 0, so the title is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<String> viewModelText1 = null;
                if (viewModel != null) {
                    viewModelText1 = viewModel.getText();
                }
                // Registering null when there is no model drops the earlier observer in slot 0, so
                // an old model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelText1);

                if (viewModelText1 != null) {
                    viewModelText = viewModelText1.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<String> viewModelTitle1 = null;
                if (viewModel != null) {
                    viewModelTitle1 = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitle1);

                if (viewModelTitle1 != null) {
                    viewModelTitle = viewModelTitle1.getValue();
                }
            }
        }

        // A null model or LiveData leaves the value null, which is still written and empties the
        // view.
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleText.setText(viewModelText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((LiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }


    private boolean onChangeViewModelText(LiveData<String> ViewModelText, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}

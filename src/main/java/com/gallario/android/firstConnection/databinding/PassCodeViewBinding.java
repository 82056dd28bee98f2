/*
 * Abstract base for the plain pass-code screen. It keeps the submit button, keypad matrix,
 * pass-code field, message text and validator list as public final fields set once in the
 * constructor. It also holds the PasswordCreationViewModel that a subclass such as
 * PassCodeScreenBinding stores and reads.
 */
package com.gallario.android.firstConnection.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.authentication.ui.PassCode;
import com.gallario.android.clients.authentication.ui.matrix.MatrixView;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModel;

public abstract class PassCodeViewBinding extends ViewDataBinding {

    public final BaseButton submitButton;

    public final MatrixView matrix;

    public final PassCode passCode;

    public final BaseTextView messageText;

    public final LinearLayout validatorList;

    @Bindable
    protected PasswordCreationViewModel viewModel;

    /**
     * _localFieldCount sets how many observable slots the subclass uses.
     */
    protected PassCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  BaseButton submitButton, MatrixView matrix, PassCode passCode, BaseTextView messageText, LinearLayout validatorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.matrix = matrix;
        this.passCode = passCode;
        this.messageText = messageText;
        this.validatorList = validatorList;
    }

    public abstract void setPassCodeViewModel(PasswordCreationViewModel viewModel);
}

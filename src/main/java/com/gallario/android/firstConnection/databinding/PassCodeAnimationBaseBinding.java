/*
 * Abstract base for a pass-code screen that also has an animation view and a container. It keeps
 * the seven views as public final fields set once in the constructor, along with the
 * PasswordCreationViewModel that subclasses store through setPassCodeViewModel. Compared with
 * PassCodeViewBinding, it adds animationView and container as the constructor's second and third
 * views.
 */
package com.gallario.android.firstConnection.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.authentication.ui.PassCode;
import com.gallario.android.clients.authentication.ui.matrix.MatrixView;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.firstConnection.viewmodel.PasswordCreationViewModel;

public abstract class PassCodeAnimationBaseBinding extends ViewDataBinding {

    public final BaseButton submitButton;

    public final LottieAnimationView animationView;

    public final ConstraintLayout container;

    public final MatrixView matrix;

    public final PassCode passCode;

    public final BaseTextView messageText;

    public final LinearLayout validatorList;

    @Bindable
    protected PasswordCreationViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected PassCodeAnimationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           BaseButton submitButton, LottieAnimationView animationView, ConstraintLayout container, MatrixView matrix, PassCode passCode, BaseTextView messageText, LinearLayout validatorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.animationView = animationView;
        this.container = container;
        this.matrix = matrix;
        this.passCode = passCode;
        this.messageText = messageText;
        this.validatorList = validatorList;
    }

    public abstract void setPassCodeViewModel(PasswordCreationViewModel viewModel);
}

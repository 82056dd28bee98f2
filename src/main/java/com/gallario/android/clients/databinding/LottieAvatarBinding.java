package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.avatar.ui.Avatar;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction;
import com.gallario.android.clients.core.ui.BaseTextView;

/**
 * Base binding of activity_push_notification: "selected" shows the waiting container instead of
 * the proposal, "expanded" shows the title instead of the subtitle.
 */
public abstract class LottieAvatarBinding extends ViewDataBinding {
    public final LottieAnimationView animationView, lottieAnimationError;
    public final Avatar avatar;
    public final ConstraintLayout buttonsLayout, firstContainer, secondContainer, thirdContainer;
    public final BaseButtonSecondaryAction cancelButton;
    public final BaseTextView detailsLabel, subtitleText, titleText;
    public final BaseButton validateButton;
    @Bindable
    protected Boolean mExpanded;
    @Bindable
    protected Boolean mSelected;

    protected LottieAvatarBinding(@Nullable Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationView, Avatar avatar, ConstraintLayout buttonsLayout,
            BaseButtonSecondaryAction cancelButton, ConstraintLayout secondContainer, BaseTextView detailsLabel,
            ConstraintLayout thirdContainer, BaseTextView subtitleText, ConstraintLayout firstContainer,
            LottieAnimationView lottieAnimationError, BaseTextView titleText, BaseButton validateButton) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.avatar = avatar;
        this.buttonsLayout = buttonsLayout;
        this.cancelButton = cancelButton;
        this.secondContainer = secondContainer;
        this.detailsLabel = detailsLabel;
        this.thirdContainer = thirdContainer;
        this.subtitleText = subtitleText;
        this.firstContainer = firstContainer;
        this.lottieAnimationError = lottieAnimationError;
        this.titleText = titleText;
        this.validateButton = validateButton;
    }

    @Nullable
    public Boolean isExpanded() {
        return mExpanded;
    }

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setSelected(@Nullable Boolean selected);
}

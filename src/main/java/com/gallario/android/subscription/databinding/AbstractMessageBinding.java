/*
 * Declares the views of a message screen as public final fields, so callers can reach the logo,
 * the scrolling message text, the animation, the action button and the action text without looking
 * them up again. A subclass such as MessageBindingImpl finds the views once, passes them to the
 * constructor and holds all rebind logic; this class only stores the references.
 */
package com.gallario.android.subscription.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gallario.android.clients.core.ui.BaseButton;

public abstract class AbstractMessageBinding extends ViewDataBinding {

	// views
	@NonNull
	public final BaseButton actionButton;
	@NonNull
	public final TextView actionTextView;
	@NonNull
	public final LinearLayout actionsLayout;
	@NonNull
	public final LottieAnimationView animationView;
	@NonNull
	public final AppCompatImageView logoImageView;
	@NonNull
	public final ConstraintLayout mainLayout;
	@NonNull
	public final ConstraintLayout mediaView;
	@NonNull
	public final ScrollView messageBody;
	@NonNull
	public final TextView messageTextView;

	/**
	 * _localFieldCount is how many observable slots the binding may register, and
	 * MessageBindingImpl passes 0 because it observes nothing. Each view argument is stored
	 * exactly as given.
	 */
	protected AbstractMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull BaseButton actionButton, @NonNull TextView actionTextView, @NonNull LinearLayout actionsLayout, @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView logoImageView, @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout mediaView, @NonNull ScrollView messageBody, @NonNull TextView messageTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.actionTextView = actionTextView;
		this.actionsLayout = actionsLayout;
		this.animationView = animationView;
		this.logoImageView = logoImageView;
		this.mainLayout = mainLayout;
		this.mediaView = mediaView;
		this.messageBody = messageBody;
		this.messageTextView = messageTextView;
	}
}

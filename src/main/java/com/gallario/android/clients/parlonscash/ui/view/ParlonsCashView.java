/*
 * Custom layout that inflates ui_parlons_cash, shows a text that comes from an XML attribute or
 * from setText, and can turn a click on the whole view into opening a web link.
 */
package com.gallario.android.clients.parlonscash.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;

public class ParlonsCashView extends ConstraintLayout {

	BaseTextView textView;

	/**
	 * This constructor skips initView, so textView stays null and setText does nothing.
	 */
	public ParlonsCashView(Context context) {
		super(context);
	}

	public ParlonsCashView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs, context);
	}

	public ParlonsCashView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(attrs, context);
	}

	private void initView(AttributeSet attrs, Context context) {

		//inflate layout
		View view = inflate(context, R.layout.ui_parlons_cash, this);
		// Index 0 is the first attribute of the ParlonsCashView styleable; a missing attribute
		// yields null text.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ParlonsCashView, 0, 0);
		textView = view.findViewById(R.id.text);
		try {
			String text = a.getString(0);
			textView.setText(text);
		}
		finally {
			// Recycled in finally so the TypedArray is released even if setText throws.
			a.recycle();
		}
	}

	public void setText(String text) {
		if (textView != null) {
			textView.setText(text);
		}
	}

	/**
	 * Replaces any earlier click listener; each click builds an ActionLink with the
	 * ext.www_authenticated feature id and opens it in custom tabs with customer.dashboard_home as
	 * the source feature.
	 */
	public void setVideoLink(final String link) {
		setOnClickListener(v -> {
			ActionLink action_link = new ActionLink();
			action_link.setWeb(link);
			action_link.setFeatureId("ext.www_authenticated");
			NavigationInstance.getInstance().loadCustomTabs(action_link, "customer.dashboard_home");
		});
	}
}

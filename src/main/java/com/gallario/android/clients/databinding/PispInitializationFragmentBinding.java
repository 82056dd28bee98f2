/*
 * Holds typed references to the PISP initialization screen views: an account selector with its
 * spinner, an alert text, a detail RecyclerView, title and "since" texts, and a primary and a
 * secondary action button. It adds an inflate helper for R.layout.fragment_pisp_initialization
 * that uses the default binding component. The binding declares no variable, so a concrete
 * subclass only supplies the views through the protected constructor. Callers then populate those
 * views directly.
 */
package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;

/**
 * All eight fields are final and public, assigned once in the constructor.
 */
public abstract class PispInitializationFragmentBinding extends ViewDataBinding {
    public final com.gallario.android.clients.core.ui.BaseButtonAction primaryAction;
    public final com.gallario.android.clients.core.ui.BaseButtonSecondaryAction secondaryAction;
    public final Spinner accountSpinner;
    public final com.gallario.android.clients.core.ui.BaseTextView sinceTextView;
    public final com.gallario.android.clients.core.ui.BaseTextView textViewTitle;
    public final androidx.recyclerview.widget.RecyclerView pispDetailRecycler;
    public final TextView alertBody;
    public final androidx.constraintlayout.widget.ConstraintLayout accountSelector;

    /**
     * The parameter order, starting with accountSelector and accountSpinner, differs from the field
     * declaration order. Callers must follow the parameters.
     */
    protected PispInitializationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout accountSelector
            , android.widget.Spinner accountSpinner
            , android.widget.TextView alertBody
            , com.gallario.android.clients.core.ui.BaseButtonSecondaryAction secondaryAction
            , androidx.recyclerview.widget.RecyclerView pispDetailRecycler
            , com.gallario.android.clients.core.ui.BaseButtonAction primaryAction
            , com.gallario.android.clients.core.ui.BaseTextView sinceTextView
            , com.gallario.android.clients.core.ui.BaseTextView textViewTitle
    ) {
        // Each assignment uses the parameter of the same name, so the stored views match the
        // arguments whatever order the fields are declared in.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountSelector = accountSelector;
        this.accountSpinner = accountSpinner;
        this.alertBody = alertBody;
        this.secondaryAction = secondaryAction;
        this.pispDetailRecycler = pispDetailRecycler;
        this.primaryAction = primaryAction;
        this.sinceTextView = sinceTextView;
        this.textViewTitle = textViewTitle;
    }

    /**
     * The cast holds only if the default component returns a subclass of this type for
     * fragment_pisp_initialization.
     */
    public static PispInitializationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PispInitializationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pisp_initialization, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

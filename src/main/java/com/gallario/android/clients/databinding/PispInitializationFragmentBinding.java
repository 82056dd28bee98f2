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
 * Holds the views of fragment_pisp_initialization, and no variables.
 */
public abstract class PispInitializationFragmentBinding extends ViewDataBinding {
    public final com.gallario.android.clients.core.ui.BaseButtonAction primaryAction;
    public final com.gallario.android.clients.core.ui.BaseButtonSecondaryAction secondaryAction;
    public final Spinner spinner;
    public final com.gallario.android.clients.core.ui.BaseTextView titleText;
    public final com.gallario.android.clients.core.ui.BaseTextView detailsText;
    public final androidx.recyclerview.widget.RecyclerView questionsList;
    public final TextView statusText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The parameter order, starting with rootLayout and spinner, differs from the field
     * declaration order. Callers must follow the parameters.
     */
    protected PispInitializationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.Spinner spinner
            , android.widget.TextView statusText
            , com.gallario.android.clients.core.ui.BaseButtonSecondaryAction secondaryAction
            , androidx.recyclerview.widget.RecyclerView questionsList
            , com.gallario.android.clients.core.ui.BaseButtonAction primaryAction
            , com.gallario.android.clients.core.ui.BaseTextView titleText
            , com.gallario.android.clients.core.ui.BaseTextView detailsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.statusText = statusText;
        this.secondaryAction = secondaryAction;
        this.questionsList = questionsList;
        this.primaryAction = primaryAction;
        this.titleText = titleText;
        this.detailsText = detailsText;
    }

    /**
     * Inflates with the default DataBindingComponent. root and attachToRoot behave as they do in
     * LayoutInflater.
     */
    public static PispInitializationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (PispInitializationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pisp_initialization, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Holds typed references to a questions screen: a close image, the root layout and the
 * RecyclerView that lists the questions. A subclass supplies the three views.
 */
package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class QuestionsBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final RecyclerView questionsList;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The argument order is closeButton, rootLayout, questionsList, which differs from the field
     * order.
     */
    protected QuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeButton
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.recyclerview.widget.RecyclerView questionsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.questionsList = questionsList;
    }
}

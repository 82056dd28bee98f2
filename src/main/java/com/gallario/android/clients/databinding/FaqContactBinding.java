package com.gallario.android.clients.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_contact_layer that the contact screen fills: header, FAQ block, contact
 * block and the chatbot avatar.
 */
public abstract class FaqContactBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView title, greetingTextView, headerTextView, faqHeaderTextView, faqLinkText,
            contactHeaderTextView, contactBodyTextView, contactLinkText;
    public final LinearLayout faqList;
    public final ImageView eliottImage;

    protected FaqContactBinding(@Nullable Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            TextView title, TextView greetingTextView, TextView headerTextView, TextView faqHeaderTextView,
            TextView faqLinkText, LinearLayout faqList, TextView contactHeaderTextView, TextView contactBodyTextView,
            TextView contactLinkText, ImageView eliottImage) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.title = title;
        this.greetingTextView = greetingTextView;
        this.headerTextView = headerTextView;
        this.faqHeaderTextView = faqHeaderTextView;
        this.faqLinkText = faqLinkText;
        this.faqList = faqList;
        this.contactHeaderTextView = contactHeaderTextView;
        this.contactBodyTextView = contactBodyTextView;
        this.contactLinkText = contactLinkText;
        this.eliottImage = eliottImage;
    }
}

package com.gallario.android.clients.chatbot.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the send button and counter in step with the question text.
 */
class ChatBotTextWatcher implements TextWatcher {
    final ChatBotFragment fragment;

    ChatBotTextWatcher(ChatBotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        this.fragment.onInputChanged();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}

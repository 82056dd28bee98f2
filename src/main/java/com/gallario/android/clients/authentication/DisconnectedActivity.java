package com.gallario.android.clients.authentication;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.navigation.model.ActionLink;

/**
 * Shown once the session has ended (logout, expired session): the reason given by the caller, if any, and a button
 * that goes back to the login screens.
 */
public class DisconnectedActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disconnected);
        String message = getIntent().getStringExtra("message");
        if (message != null && message.length() > 0) {
            ((TextView) findViewById(R.id.messageTextView)).setText(message);
        }
        Button button = findViewById(R.id.loginButton);
        String buttonLabel = getIntent().getStringExtra("buttonLabel");
        if (buttonLabel != null) {
            button.setText(buttonLabel);
        }
        button.setOnClickListener(v -> openLoginActivity());
    }

    @Override
    public void openLinkedFeature(ActionLink actionLink, String label) {
        openActionLink(actionLink, label);
    }
}

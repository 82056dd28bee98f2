/*
 * Shows the app version in a small inflated layout. Every constructor inflates ui_app_version into
 * this LinearLayout and keeps its version text view. The text stays unset until showVersion writes
 * a fixed version string prefixed with "v".
 */
package com.gallario.android.clients.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gallario.android.clients.R;

public class VersionInfo extends LinearLayout {

    private BaseTextView versionText;

    public VersionInfo(Context context) {
        super(context);
        bindViews();
    }

    public VersionInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public VersionInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    private void bindViews() {
        View v = LinearLayout.inflate(getContext(), R.layout.ui_app_version, this);
        versionText = v.findViewById(R.id.version);
    }

    public void showVersion() {
        String gVersion = "6.13.3 (85494224 prod release)";
        versionText.setText("v" + gVersion);
    }

}

// Stand-in for the consent SDK's TV notice screen (io.didomi.sdk.TVNoticeDialogActivity, not served by any registry).
package io.didomi.sdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TVNoticeDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) new TVConsentNoticeFragment().show(getSupportFragmentManager(), "io.didomi.dialog.CONSENT_TV");
    }
}

// Stand-in for the consent SDK's TV preferences screen (io.didomi.sdk.TVPreferencesDialogActivity, not served by any
// registry).
package io.didomi.sdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TVPreferencesDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) new TVPurposesFragment().show(getSupportFragmentManager(), "io.didomi.dialog.PURPOSES_TV");
    }
}

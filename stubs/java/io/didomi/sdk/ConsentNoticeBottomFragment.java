// Stand-in for the consent SDK's notice shown at the bottom of the screen (io.didomi.sdk.ConsentNoticeBottomFragment,
// not served by any registry).
package io.didomi.sdk;

import android.view.Gravity;

public class ConsentNoticeBottomFragment extends ConsentNoticePopupFragment {
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }
}

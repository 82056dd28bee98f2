/*
 * Click listener that ignores the fragment it is given and does nothing on click.
 */
package com.gallario.android.clients.feedback;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    EmptyClickListener(FeedbackFragment fragment) {
    }

    @Override
    public void onClick(View view) {
    }
}

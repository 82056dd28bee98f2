/*
 * LiveData observer that hands each non-null value to showError on the target, which must be an
 * OAuth2Fragment, and the value must be a String. Kinds 0, 1 and 2 all behave the same way.
 */
package com.gallario.android.clients.oauth2.ui;

import androidx.lifecycle.Observer;

public final class OAuth2ResultObserver<T> implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                String str = (String) value;
                if (str != null) {
                    ((OAuth2Fragment) this.target).showError(str);
                }
                return;
            case 1:
                String str2 = (String) value;
                if (str2 != null) {
                    ((OAuth2Fragment) this.target).showError(str2);
                }
                return;
            case 2:
                String str3 = (String) value;
                if (str3 != null) {
                    ((OAuth2Fragment) this.target).showError(str3);
                }
                return;
            default:
                // throw null raises a NullPointerException, so an unknown kind fails only when the
                // first value arrives, not at construction.
                throw null;
        }
    }

    public OAuth2ResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

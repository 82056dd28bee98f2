/*
 * Observes LiveData values for a StrongAuthResolveFragment, with kind choosing what a value means.
 * Kind 0 shows or hides the activity's loader, 1 shows an error, 2 finishes the resolve activity
 * with success, 3 loads the message for confirm links, and 4 shows the confirm dialog and tracks
 * it. The owner and the value are cast according to kind, so each instance must be attached to
 * LiveData of the matching type.
 */
package com.gallario.android.clients.otp.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.session.StrongAuthNavigation;
import com.gallario.android.clients.tracking.AtInternetTracker;
import com.gallario.android.clients.transaction3dsecure.ui.ConfirmCustomerActionDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ResultObserver<T>
    implements Observer<T> {

    /**
     * Kind picks the branch: 0 expects a Boolean, 1 a String, 2 ignores the value, 3 an ArrayList
     * of ActionLink, 4 a Pair of title and Message; any other kind throws.
     */
    public final int    kind;
    /**
     * Every branch casts this to StrongAuthResolveFragment.
     */
    public final Object owner;

    public ResultObserver( int kind, Object owner ) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged( T it ) {
        switch ( kind ) {
            case 0:
                Boolean isStrongAuthLoading = ( Boolean ) it;
                // The loader is shown or removed on the fragment's view only when the host
                // activity is a BaseActivity; otherwise nothing happens.
                if ( isStrongAuthLoading ) {
                    FragmentActivity activity = ( ( StrongAuthResolveFragment ) owner ).getActivity();
                    BaseActivity baseActivity = activity instanceof BaseActivity ? ( BaseActivity ) activity : null;
                    if ( baseActivity != null ) {
                        baseActivity.showLoaderView( ( ( StrongAuthResolveFragment ) owner ).getView(), ( ( StrongAuthResolveFragment ) owner ).getContext() );
                    }
                }
                else {
                    FragmentActivity activity = ( ( StrongAuthResolveFragment ) owner ).getActivity();
                    BaseActivity baseActivity = activity instanceof BaseActivity ? ( BaseActivity ) activity : null;
                    if ( baseActivity != null ) {
                        baseActivity.removeLoaderView( ( ( StrongAuthResolveFragment ) owner ).getView() );
                    }
                }

                return;
            case 1:
                String strongAuthErr = ( String ) it;
                // The title is always the default error title; the observed string becomes the
                // message.
                StrongAuthResolveFragment.Companion.showError( ( StrongAuthResolveFragment ) owner, ( ( StrongAuthResolveFragment ) owner ).getString( R.string.error_default_title ), strongAuthErr );
                return;
            case 2:
                FragmentActivity resolveActivity = ( ( StrongAuthResolveFragment ) owner ).getActivity();
                // The value is not read; success is reported only when the host is a
                // StrongAuthResolveActivity.
                StrongAuthResolveActivity strongAuthResolveActivity = resolveActivity instanceof StrongAuthResolveActivity
                    ? ( StrongAuthResolveActivity ) resolveActivity : null;
                if ( strongAuthResolveActivity != null ) {
                    strongAuthResolveActivity.finishWithSuccess();
                }

                return;
            case 3:
                ArrayList<ActionLink> actionLinks = ( ArrayList<ActionLink> ) it;
                Iterator<ActionLink> iterator = actionLinks.iterator();

                while ( iterator.hasNext() ) {
                    ActionLink actionLink = iterator.next();
                    // Objects.equals tolerates a null featureId; each matching link starts its own
                    // message load, so two matching links lead to two loads.
                    if ( Objects.equals( actionLink.getFeatureId(), "customer.strong_authentication_resolve_confirm" ) ) {
                        StrongAuthResolveFragment.Companion.getViewModelOf( ( StrongAuthResolveFragment ) owner ).loadMessage( actionLink );
                    }
                }

                return;
            case 4:
                kotlin.Pair titleAndMessage = ( kotlin.Pair ) it;
                FragmentActivity confirmActivity = ( ( StrongAuthResolveFragment ) owner ).getActivity();
                // The dialog is built and tracked only when the host is a BaseActivity; its title
                // is the pair's first value and its message the body of the pair's Message.
                if ( confirmActivity instanceof BaseActivity ) {
                    ConfirmCustomerActionDialogFragment dialogFragment = ConfirmCustomerActionDialogFragment
                        .Companion.newInstance( ( ( StrongAuthResolveFragment ) owner ).getFeaturePath() );
                    dialogFragment.setTitle( ( String ) titleAndMessage.getFirst() );
                    dialogFragment.setMessage( ( ( Message ) titleAndMessage.getSecond() ).getBody() );
                    dialogFragment.setButtonText( confirmActivity.getString( R.string.general_understood ) );
                    // The listener gets the activity, so the dialog's button can act on it once
                    // the message is acknowledged.
                    dialogFragment.setListener( new ConfirmActionListener( confirmActivity ) );
                    dialogFragment.show( ( ( BaseActivity ) confirmActivity ).getSupportFragmentManager(), ConfirmCustomerActionDialogFragment.Companion.getLogTag() );
                    AtInternetTracker.trackEvent( StrongAuthNavigation.getStrongAuthResolveScreen().getName(), "confirm" );
                }

                return;
            default:
                throw null;
        }
    }
}

/*
 * A temporary dialog that runs one network step of the OTP challenge and then passes control to
 * the next dialog. newInstance puts featureId and the step in the arguments and keeps the OTP in a
 * field. onViewCreated reads the step back, falls back to the challenge manager's current OTP, and
 * then starts, restarts or checks that OTP through OtpRepository, observing the returned LiveData
 * with this fragment as lifecycle owner. A start result can set a debug token and a matrix, then
 * moves on to the first alternate OTP or to the form step. A check result can save biometric
 * tokens and then advances the manager through its OTP list or finishes the challenge. Any
 * ErrorResult is shown as an error while the fragment is attached.
 */
package com.gallario.android.clients.otp.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallario.android.clients.R;
import com.gallario.android.clients.authentication.model.Matrix;
import com.gallario.android.clients.core.api.ApiResult;
import com.gallario.android.clients.core.api.ErrorNotifier;
import com.gallario.android.clients.core.api.ErrorResult;
import com.gallario.android.clients.core.api.ErrorState;
import com.gallario.android.clients.core.base.JsonPayload;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.otp.model.Otp;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.session.OtpChallengeManager;
import com.gallario.android.clients.session.otp.OtpRepository;
import com.gallario.android.clients.tracking.AtInternetTracker;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpTempDialogFragment extends
    BaseOtpFragmentDialog {

    /**
     * Tag used when logging JSON parse failures.
     */
    public static final String    TAG  = "OtpTempDialogFragment";

    /**
     * step is read back from the arguments. The otp cannot be put in a Bundle, so after the fragment
     * is recreated it is taken again from the challenge manager, whose current OTP every caller
     * passes.
     */
    private OtpTempDialogFragment.Step
                  step = OtpTempDialogFragment.Step.START;
    private Otp                   otp;

    public OtpTempDialogFragment() {
    }

    /**
     * The OTP is set straight on the instance, so while this instance lives it uses the caller's
     * object rather than looking one up.
     */
    public static OtpTempDialogFragment newInstance( String featureId, OtpTempDialogFragment.Step step, Otp otp ) {
        OtpTempDialogFragment dialog = new OtpTempDialogFragment();
        dialog.otp = otp;

        Bundle args = new Bundle();
        // featureId and step go into the arguments; otp lives in a field set by newInstance.
        args.putString( "featureId", featureId );
        args.putSerializable( "step", step );
        dialog.setArguments( args );
        return dialog;
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        // The dialog keeps the fragment's theme; back presses are swallowed so the user cannot
        // leave while a request is in flight.
        return new Dialog( getActivity(), getTheme() ) {
            @Override
            public void onBackPressed() {
                // disable back button
            }
        };
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        return inflater.inflate( R.layout.ui_transition_view, container, false );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        // The step always comes from the arguments, so the START default on the field is replaced
        // each time the view is created, including after the fragment is recreated.
        step = ( OtpTempDialogFragment.Step ) getArguments().getSerializable( "step" );
        if ( otp == null ) otp = OtpChallengeManager.getInstance().currentOtp;

        switch ( step ) {
            case START:
                startOtpFlow( otp );
                break;
            case RESTART:
                Otp otp = this.otp;
                // Drops any observers this fragment still has on the repository's result LiveData,
                // so creating the view again does not stack a second handler there.
                OtpRepository.INSTANCE.getOtpResult().removeObservers( this );
                ActionLink restartAction = otp.getFormScreen().getActionsLink().get( "restart" );
                // If the form screen has no "restart" action, no request is made and this dialog
                // stays on the transition view.
                if ( restartAction != null ) {
                    OtpRepository.INSTANCE.restartOtp( otp, OtpChallengeManager.getInstance().listener ).observe( this, result -> {
                        // An ErrorState answer leads to the form step where the new code is typed;
                        // an ErrorResult is shown as an error.
                        if ( result instanceof ErrorState ) {
                            showSecondStep();
                        }
                        else if ( result instanceof ErrorResult ) {
                            showError2( result.getError() );
                        }
                    } );
                }
                break;
            case CHECK:
                Otp checkOtp = this.otp;
                // The OTP is held in a local, so the observer checks the same object that was sent
                // even if the field changes later.
                OtpRepository.INSTANCE.getOtpCheck().removeObservers( this );
                OtpRepository.INSTANCE.checkOtp( checkOtp, OtpChallengeManager.getInstance().listener ).observe( this, result -> {
                    onCheckResult( checkOtp, result );
                } );
                break;
        }
    }

    /**
     * Starting can recurse through onStartResult: with OTP A whose first alternate is B, A is
     * started, its result starts B, and once B has no alternates the form step is shown.
     */
    private void startOtpFlow( Otp otp ) {
        OtpRepository.INSTANCE.getOtpStart().removeObservers( this );
        OtpRepository.INSTANCE.startOtp( otp, OtpChallengeManager.getInstance().listener ).observe( this, result -> {
            onStartResult( otp, result );
        } );
    }

    /**
     * The response is parsed twice, once as JSON for the debug token and once by Gson as a Matrix,
     * each in its own try, so a failure in one does not stop the other.
     */
    public void onStartResult( Otp otp, ApiResult result ) {
        if ( result instanceof ErrorState ) {
            String response = ( String ) result.getData();
            if ( response != null ) {
                try {
                    JSONObject responseAsJson = new JSONObject( response );
                    if ( responseAsJson.has( "dynamicData" ) ) {
                        // optInt reads the value as a number, so "dynamicData": 4821 becomes the
                        // debug token "4821".
                        otp.setDebugToken( Integer.toString( responseAsJson.optInt( "dynamicData" ) ) );
                    }
                }
                catch ( JSONException e ) {
                    Log.e( TAG, e.getLocalizedMessage() );
                }
                try {
                    Matrix otpMatrix = new Gson().fromJson( response, Matrix.class );
                    // A matrix is stored only when it carries a random challenge, so a response
                    // without one leaves the OTP's matrix unchanged.
                    if ( otpMatrix != null && otpMatrix.matrixRandomChallenge != null ) {
                        otp.setMatrix( otpMatrix );
                    }
                }
                catch ( JsonSyntaxException e ) {
                    Log.e( TAG, e.getLocalizedMessage() );
                }
            }

            // Only the first alternate is followed at each level; the form step is shown once the
            // chain ends.
            if ( otp.getAlternateOtp().size() > 0 ) {
                startOtpFlow( otp.getAlternateOtp().get( 0 ) );
            }
            else {
                showSecondStep();
            }
        }
        else if ( result instanceof ErrorResult ) {
            showError2( result.getError() );
        }
    }

    /**
     * Besides the ErrorState and ErrorResult cases, other result types are ignored and the dialog
     * stays as it is.
     */
    public void onCheckResult( Otp otp, ApiResult result ) {
        if ( result instanceof ErrorState ) {
            // The page name is built as "success::" plus subject, "_" and type, for example
            // "success::login_BRS_OTP_LEGACY_BIOMETRIC".
            AtInternetTracker.trackPage( "customer.strong_authentication_module",
                                         new StringBuilder( "success::" ).append( otp.getSubject() ).append( "_" ).append( otp.getType() ).toString() );

            // Extract the touch token returned for biometric users
            String response = ( String ) result.getData();
            if ( response != null ) {
                try {
                    JSONObject responseAsJson = new JSONObject( response );
                    if ( responseAsJson.has( "touchToken" ) ) {
                        JSONObject touchToken = responseAsJson.getJSONObject( "touchToken" );
                        String deviceKey = touchToken.optString( "deviceKey" );
                        String token = touchToken.optString( "touchToken" );

                        // success, save it for following biometric logins
                        if ( !deviceKey.isEmpty() && !token.isEmpty() ) {
                            boolean enabled = PreferencesStore.getBoolean( PreferenceKey.USER_BIOMETRIC_LOGIN_ENABLED );
                            if ( enabled ) {
                                PreferencesStore.putString( PreferenceKey.USER_BIOMETRIC_TOUCH_TOKEN, token );
                                PreferencesStore.putString( PreferenceKey.USER_BIOMETRIC_DEVICE_KEY, deviceKey );
                            }
                        }
                    }
                }
                catch ( JSONException e ) {
                    Log.e( TAG, e.getLocalizedMessage() );
                }
            }

            // step is the index of the next OTP in the manager's list; with two OTPs and step 1,
            // otps[1] becomes current and step becomes 2, and the next check finds 2 not greater
            // than 2 and finishes.
            if ( OtpChallengeManager.getInstance().otps.size() > OtpChallengeManager.getInstance().step ) {
                OtpChallengeManager.getInstance().currentOtp = OtpChallengeManager.getInstance().otps.get( OtpChallengeManager.getInstance().step );
                OtpChallengeManager.getInstance().step++;
                // The open OTP dialogs are closed before the information dialog for the new
                // current OTP is shown.
                dismissOtpDialogs();
                showFirstStep();
            }
            else {
                dismissOtpDialogs();

                // Finishing notifies the dialog's own callback, then the manager's callback
                // through ErrorNotifier, then posts a completed ErrorState with the check's code
                // and response to the result LiveData; setValue is allowed here because observers
                // run on the main thread.
                if ( getOtpCallback() != null ) {
                        getOtpCallback().onComplete();
                }

                if ( OtpChallengeManager.getInstance().callback != null ) {
                    ErrorNotifier.send( OtpChallengeManager.getInstance().callback );
                }

                OtpRepository.INSTANCE.getOtpResult().setValue(
                    new ErrorState<>( true, result.getCode(), result.getResponse(), new JsonPayload() )
                );
            }
        }
        else if ( result instanceof ErrorResult ) {
            showError2( result.getError() );
        }
    }

    /**
     * The result can arrive after the fragment has left its activity, and in that case no error is
     * shown.
     */
    private void showError2( String error ) {
        if ( getActivity() == null ) return;
        showError( error );
    }

    private void showFirstStep() {
        if ( getActivity() == null ) return;
        // Uses the manager's current OTP, which onCheckResult has just moved to the next entry.
        final OtpInformationStepDialogFragment dialog = OtpInformationStepDialogFragment.newInstance( featureId, OtpChallengeManager.getInstance().currentOtp );
        dialog.setOtpCallback( getOtpCallback() );
        dialog.show( getActivity().getSupportFragmentManager(), "OtpFirstStepDialogFragment" );
        dismiss();
    }

    private void showSecondStep() {
        if ( getActivity() == null ) return;
        // The form fragment is given only featureId and the callback; no OTP is passed to it.
        final OtpFormStepDialogFragment dialog = new OtpFormStepDialogFragment();
        Bundle args = new Bundle();
        args.putString( "featureId", featureId );
        dialog.setArguments( args );
        dialog.setOtpCallback( getOtpCallback() );
        dialog.show( getActivity().getSupportFragmentManager(), "OtpSecondStepDialogFragment" );
        dismiss();
    }

    /**
     * Overridden without calling super, so the inherited dismiss handling does not run when this
     * dialog closes.
     */
    @Override
    public void onDismiss( DialogInterface dialog ) {
        // do nothing
    }

    /**
     * Each value selects one repository call in onViewCreated: startOtp, restartOtp or checkOtp;
     * it is stored in the arguments as a Serializable.
     */
    public enum Step {
        START, RESTART, CHECK
    }
}

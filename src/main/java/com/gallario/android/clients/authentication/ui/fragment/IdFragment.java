/*
 * Collects the customer's login on the first authentication screen and forwards it to
 * IdToMatrixTransitionFragment. onCreateView inflates the form and wires the text watcher and
 * click listeners. onResume clears any previous login, restores a login passed in the arguments
 * and raises the soft keyboard, and onStop hides it again. onNextClick compares the typed login
 * with the value read for USER_MONO_LOGIN, and on a mismatch it shows a warning dialog handled by
 * IdFragmentCallback instead of moving on. Each click handler first checks that the fragment is
 * added and resumed.
 */
package com.gallario.android.clients.authentication.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.preferences.PreferenceKey;
import com.gallario.android.clients.preferences.PreferencesStore;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseEditText;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.help.ui.HelpSheetStatic;
import com.gallario.android.clients.messages.events.MessageDialogClosingEvent;
import com.gallario.android.clients.navigation.helpers.NavigationHelper;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.settings.model.Wording;
import com.gallario.android.clients.utilities.DialogHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdFragment extends BaseFragment {

    BaseEditText loginEditText;
    TextView forgottenLoginText;
    Button nextButton;
    ImageView backImageView;
    HelpSheetStatic helpSheet;

    /**
     * On back screen event
     */
    public void onBackClick() {
        // Returns early when the view was never created or the fragment is detached or paused, so
        // a late click cannot cast a missing activity; otherwise it opens the first connection
        // status feature.
        if (null == this.backImageView || !this.isAdded() || !this.isResumed()) return;
        ((BaseActivity) getActivity()).openFeatureById("customer.login_first_connection_status");
    }

    /**
     * Open web page for id getter
     */
    public void onForgottenLoginClick() {
        if (null == this.forgottenLoginText || !this.isAdded() || !this.isResumed()) return;
        // The link carries a web URL, built by NavigationHelper from the customer base and the
        // retrieve-id path, and a feature id. It is loaded in custom tabs with customer.login as
        // the second argument.
        ActionLink actionLink = new ActionLink();
        actionLink.setWeb(NavigationHelper.buildUrl("customer", "/connexion/identifiant/retrouver"));
        actionLink.setFeatureId("customer.login_credentials_retrieve_id");
        NavigationInstance.getInstance().loadCustomTabs(actionLink, "customer.login");
    }

    /**
     * On Next screen click
     */
    public void onNextClick() {
        if (null == this.getActivity() || !this.isAdded() || !this.isResumed()) return;
        String login = this.loginEditText.getText().toString();
        // Reads USER_MONO_LOGIN with the typed login as the second argument and compares the
        // result with the typed login; any difference shows the mono-user warning instead of
        // continuing.
        if (!PreferencesStore.getString(PreferenceKey.USER_MONO_LOGIN, login).equals(login)) {
            // Title, body and button labels come from the customer.mono_user wording, and each get
            // call passes an inline default as its second argument.
            Wording w = BaseApplication.getSettings().getWordingForFeature("customer.mono_user");
            DialogHelper.showWarningDialog((BaseActivity) this.requireActivity(), "customer.mono_user",
                    w.get("title", "Attention"),
                    w.get("body", "Il semble que vous n\u2019\u00eates pas l\u2019utilisateur habituel de cet appareil. Pour des raisons de s\u00e9curit\u00e9 vous allez \u00eatre redirig\u00e9 sur le site banque.example"),
                    w.get("positive_button_title", "Continuer"),
                    w.get("negative_button_title", "Annuler"),
                    new IdFragmentCallback(this),
                    null, null, false);
            // Returning here leaves username unchanged and stays on this screen; what follows the
            // dialog depends on IdFragmentCallback.
            return;
        }

        // Keep login for next screens
        BaseApplication.getAuthentication().username = login;
        // The login travels in the bundle as well, so the next fragment gets it both from its
        // arguments and from the shared authentication object.
        Bundle bundle = new Bundle();
        bundle.putString("login", login);
        ((BaseActivity) this.getActivity()).showFragment(new IdToMatrixTransitionFragment(), bundle, true);
    }

    /**
     * Make a fresh view w/ events
     *
     * @param layoutInflater Inflater to fill the blanks
     * @param parent         For inner views
     * @param bundle         For re-creating the view
     * @return An Id view
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_authentication_id, parent, false);

        this.loginEditText = view.findViewById(R.id.loginEditText);
        this.loginEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Letter spacing is 1 while the field holds text and 0 when it is empty,
                // re-evaluated on every change.
                if (IdFragment.this.loginEditText.getText().toString().length() > 0) {
                    IdFragment.this.loginEditText.setLetterSpacing(1);
                } else {
                    IdFragment.this.loginEditText.setLetterSpacing(0);
                }
                // Next is enabled only from six characters on: "12345" keeps it disabled, and
                // "123456" enables it.
                IdFragment.this.nextButton.setEnabled(IdFragment.this.loginEditText.getText().toString().length() >= 6);
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.forgottenLoginText = view.findViewById(R.id.loginForgottenText);
        this.forgottenLoginText.setOnClickListener(view1 -> IdFragment.this.onForgottenLoginClick());
        this.nextButton = view.findViewById(R.id.nextButton);
        this.nextButton.setOnClickListener(view12 -> IdFragment.this.onNextClick());
        this.backImageView = view.findViewById(R.id.backImageView);
        // findViewById on backImageView with its own id returns the view itself, so the listener
        // lands on the back image.
        this.backImageView.findViewById(R.id.backImageView).setOnClickListener(view13 -> IdFragment.this.onBackClick());

        // helpSheet is needed by onResume, which sets its theme, and the lifecycle runs
        // onCreateView before onResume.
        this.helpSheet = view.findViewById(R.id.helpSheet);
        return view;
    }

    /**
     * Called when a message dialog is closed
     *
     * @param messageDialogClosingEvent Closing event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDialogClosingEvent(MessageDialogClosingEvent messageDialogClosingEvent) {
        // Runs on the main thread because showing the keyboard touches views, and fires whenever a
        // message dialog closes while this fragment is subscribed on the event bus.
        androidx.core.content.util.AppUtils.showKeyboard(this.getContext());
    }

    /**
     * Make interface visible and to handle new form fill
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clears the previous login each time the screen resumes, before the arguments may restore
        // one below.
        BaseActivity.clearUserLogin();
        this.helpSheet.setTheme(0);
        // Skips the focus and keyboard work when the fragment is not added or resumed at this
        // point.
        if (!this.isAdded() || !this.isResumed()) return;
        // onResume already runs on the main thread, so runOnUiThread executes the block
        // immediately rather than posting it.
        this.requireActivity().runOnUiThread(() -> {
            IdFragment.this.loginEditText.requestFocus();

            // requireArguments throws IllegalStateException when the fragment was created without
            // arguments, so whoever opens it must supply a bundle, even an empty one.
            Bundle arguments = IdFragment.this.requireArguments();
            String login = arguments.getString("login");
            // Only a non-empty login replaces the field's text; null or an empty string leaves the
            // field as it is. setText fires the watcher, so a restored login of six or more
            // characters enables Next at once.
            if (null != login && login.length() > 0) {
                IdFragment.this.loginEditText.setText(login);
            }
            InputMethodManager imm = (InputMethodManager) IdFragment.this.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED opens the keyboard for the login field that just took focus.
            if (imm != null)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard when the screen stops, undoing the forced show from onResume.
        androidx.core.content.util.AppUtils.hideKeyboard(this.getContext());
    }

    /**
     * This fragment is assigned to feature path
     *
     * @return Login feature
     */
    @Override
    public String getFeaturePath() {
        return "customer.login";
    }

    /**
     * Only useful for others screens
     *
     * @return null
     */
    @Override
    public String getTitle2() {
        return null;
    }

    /**
     * @return true
     */
    @Override
    public boolean isLoginRequired() {
        return true;
    }
}

// Stand-in for the consent SDK's preferences dialog (io.didomi.sdk.PurposesFragment, not served by any registry): one
// switch per purpose and a save button (which then closes the notice and the preferences), run through the tree's
// BasePurposesViewModel.
package io.didomi.sdk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import io.didomi.sdk.notready.NotReadyException;
import io.didomi.sdk.purposes.BasePurposesViewModel;

public class PurposesFragment extends AppCompatDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Didomi didomi = Didomi.getInstance();
        BasePurposesViewModel model = new BasePurposesViewModel(didomi.configLoader, didomi.consentRepository, didomi.vendorRepository,
                didomi.languagesHelper, didomi.configurationHelper, didomi.apiEventHelper);
        View view = inflater.inflate(R.layout.didomi_purposes, container, false);
        ((TextView) view.findViewById(R.id.didomi_purposes_text)).setText(model.getPreferencesMessage());
        LinearLayout list = view.findViewById(R.id.didomi_purposes_list);
        for (Purpose purpose : model.getSortedVendors(requireContext())) {
            Switch toggle = new Switch(requireContext());
            toggle.setText(model.getVendorName(purpose));
            toggle.setChecked(model.getVendorStatus(purpose) == 2);
            toggle.setOnCheckedChangeListener((button, checked) -> model.changeVendorState(purpose, checked ? 2 : 0));
            list.addView(toggle);
        }
        Button save = view.findViewById(R.id.didomi_save);
        save.setText(model.getSaveLabel());
        save.setOnClickListener(v -> {
            model.saveConsent();
            try {
                didomi.hideNotice();
                didomi.hidePreferences();
            } catch (NotReadyException e) {
                Logger.error("Preferences not hidden", e);
            }
        });
        return view;
    }

    /** Back closes the preferences as their save button does, so they open again. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        try {
            Didomi.getInstance().hidePreferences();
        } catch (NotReadyException e) {
            Logger.error("Preferences not hidden", e);
        }
    }
}

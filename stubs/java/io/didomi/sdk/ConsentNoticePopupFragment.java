// Stand-in for the consent SDK's notice dialog (io.didomi.sdk.ConsentNoticePopupFragment, not served by any registry):
// the notice text with agree, disagree and "learn more" (the preferences), run through the tree's PrivacyBannerViewModel.
package io.didomi.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import io.didomi.sdk.banner.BannerViewModel;
import io.didomi.sdk.banner.PrivacyBannerViewModel;
import io.didomi.sdk.dialogs.UiStateRepository;
import io.didomi.sdk.notready.NotReadyException;

public class ConsentNoticePopupFragment extends AppCompatDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Didomi didomi = Didomi.getInstance();
        BannerViewModel model = new PrivacyBannerViewModel(didomi.configLoader, didomi.consentRepository, didomi.languagesHelper, new UiStateRepository());
        View view = inflater.inflate(R.layout.didomi_notice, container, false);
        ((TextView) view.findViewById(R.id.didomi_notice_text)).setText(model.getNoticeBannerMessage());
        Button agree = view.findViewById(R.id.didomi_agree);
        agree.setText(model.getAgreeCloseLabel());
        agree.setOnClickListener(v -> close(model, true));
        Button disagree = view.findViewById(R.id.didomi_disagree);
        disagree.setVisibility(model.getDisagreeStyle() == BannerViewModel.DISAGREE_NONE ? View.GONE : View.VISIBLE);
        disagree.setText(model.getDisagreeText(false));
        disagree.setOnClickListener(v -> close(model, false));
        Button learnMore = view.findViewById(R.id.didomi_learn_more);
        learnMore.setText(model.getLearnMoreText(false));
        learnMore.setOnClickListener(v -> {
            model.openSettings();
            try {
                didomi.showPreferences((AppCompatActivity) requireActivity());
            } catch (NotReadyException e) {
                Logger.error("Preferences not shown", e);
            }
        });
        return view;
    }

    private void close(BannerViewModel model, boolean agree) {
        if (agree) model.agreeToAll(); else model.disagreeToAll();
        try {
            Didomi.getInstance().hideNotice();
        } catch (NotReadyException e) {
            Logger.error("Notice not hidden", e);
        }
    }
}

/*
 * Supplies the consent banner with its texts, button styles and backgrounds, and turns the user's
 * banner actions into consent updates and dispatched events. Theme values are read from the cached
 * configuration once, in the constructor, and kept in fields. The text getters query the cached
 * configuration and languagesHelper on every call. The logo is either downloaded on a background
 * task that posts the decoded bitmap to bitmapData, or replaced by a fallback image id posted to
 * visibilityData. Consent actions update the SDK instance, dispatch an event through
 * eventsRepository, then save.
 */
package io.didomi.sdk.banner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.base.BaseViewModel;
import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.event.AgreeAllEvent;
import io.didomi.sdk.event.ConsentRepository;
import io.didomi.sdk.event.ConsentRevokedEvent;
import io.didomi.sdk.event.Event;
import io.didomi.sdk.event.PageEvent;
import io.didomi.sdk.event.PreferencesEvent;
import io.didomi.sdk.notready.NotReadyException;
import io.didomi.sdk.theme.ThemeUtils;
import io.didomi.sdk.utils.BaselineShiftSpan;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * <p>ViewModel of the Banner UI</p>
 */
public class BannerViewModel extends BaseViewModel {
    /**
     * Values returned by getDisagreeStyle to tell the view whether to show the disagree control,
     * and in which form.
     */
    public static final int DISAGREE_NONE = 0;
    public static final int DISAGREE_REGULAR = 1;
    public static final int DISAGREE_HIGHLIGHT = 2;
    public static final int DISAGREE_LINK = 3;

    /**
     * Read through getCachedConfig() on each text getter call, so texts follow whatever
     * configuration is cached at that moment.
     */
    protected ConfigLoader configurationRepository;
    private ConsentRepository eventsRepository;

    /**
     * Mirrors whether the theme configuration has a color value.
     */
    private boolean primaryColorSet;

    private int disagreeButtonStyle;
    private int buttonStyle;
    private int primaryColor;
    /**
     * Both backgrounds are created once in the constructor, and their getters hand out the same
     * instances each time.
     */
    private GradientDrawable highlightBackground;
    private GradientDrawable regularBackground;

    /**
     * Receives the downloaded logo. It gets null when the download or decoding fails, or when
     * there is no http logo URL and no fallback image. It is written with postValue so background
     * threads can update it.
     */
    protected final MutableLiveData<Bitmap> bitmapData = new MutableLiveData<>();
    /**
     * Receives the fallback image id when the logo URL does not start with http and the fallback
     * id is non-zero.
     */
    protected final MutableLiveData<Integer> visibilityData = new MutableLiveData<>();
    protected LanguagesHelper languagesHelper;

    public BannerViewModel(ConfigLoader configLoader, ConsentRepository eventsRepository,
                           LanguagesHelper languagesHelper) {
        super();

        // Save dependencies
        this.configurationRepository = configLoader;
        this.eventsRepository = eventsRepository;
        this.languagesHelper = languagesHelper;

        // Initialize objects from the configuration
        AppConfiguration.ThemeConfig themeConfig = configLoader.getCachedConfig().getTheme();
        // The highlight background combines the highlight button settings with the theme's
        // background color.
        highlightBackground = ThemeUtils.createBackground(themeConfig.getButtons().getHighlightButtons(), ThemeUtils.getBackgroundColor(themeConfig));
        regularBackground = ThemeUtils.createRegularBackground(themeConfig);
        String regularBackgroundColor = ThemeUtils.getBackgroundColor(themeConfig);

        buttonStyle = ThemeUtils.getButtonStyle(themeConfig);
        disagreeButtonStyle = ThemeUtils.getDisagreeButtonStyle(themeConfig);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed theme color makes construction fail.
        primaryColor = Color.parseColor(themeConfig.getColor());
        primaryColorSet = themeConfig.getColor() != null;
    }

    /** Download the bitmap and update the bitmapData */
    private void loadBitmap(String logoUrl) {
        Bitmap bitmap;
        // Runs on the background task started by loadBannerImage; try-with-resources closes the
        // stream even when decoding fails.
        try (InputStream stream = FirebasePerfUrlConnection.openStream(new URL(logoUrl))) {
            // decodeStream returns null for data it cannot decode, and that null is posted the
            // same way as a failure.
            bitmap = BitmapFactory.decodeStream(stream);
            bitmapData.postValue(bitmap);
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a network error, is logged and reported to
            // observers as a null bitmap.
            e.printStackTrace();
            bitmapData.postValue(null);
        }
    }

    public GradientDrawable getHighlightBackground() {
        return highlightBackground;
    }

    public int getButtonStyle() {
        return buttonStyle;
    }

    public boolean isPrimaryColorSet() {
        return primaryColorSet;
    }

    public String getAgreeCloseLabel() {
        Map<String, String> customizedTexts = configurationRepository.getCachedConfig().getNotice().getContent().getDismiss();
        // The notice's dismiss text map and the agree_close key are passed together to
        // languagesHelper.
        return languagesHelper.getCustomizedTranslation(customizedTexts, "agree_close_ea00d5ff");
    }

    public CharSequence getLearnMoreText(boolean decorate) {
        Map<String, String> customizedTexts = configurationRepository.getCachedConfig().getNotice().getContent().getLearnMore();
        String label = languagesHelper.getCustomizedTranslation(customizedTexts, "learn_more_7a8d626");

        if (!decorate) {
            return label;
        }

        // The decorated form is uppercased with the default locale and underlined over its full
        // length.
        SpannableString spannableString = new SpannableString(label.toUpperCase());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public MutableLiveData<Bitmap> getBitmapData() {
        return bitmapData;
    }

    public MutableLiveData<Integer> getVisibilityData() {
        return visibilityData;
    }

    public CharSequence getDisagreeText(boolean decorate) {
        // The decorated and plain forms use different translation keys, and both go with the
        // notice's deny text map.
        String languageKey = decorate ? "continue_without_agreeing" : "decline_7eeb5ff4";
        Map<String, String> customizedTexts = configurationRepository.getCachedConfig().getNotice().getContent().getDeny();
        CharSequence label = languagesHelper.getCustomizedTranslation(customizedTexts, languageKey);

        if (decorate) {
            // Appends a space and an arrow, two characters, so the underline stops before them and
            // the baseline shift covers only them. For "no thanks" the result "NO THANKS →" has
            // length 11, with the underline over 0 to 9 and the shift over 9 to 11.
            SpannableString spannableString = new SpannableString(label.toString().toUpperCase() + " →");
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new BaselineShiftSpan(5),
                    spannableString.length() - 2,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            label = spannableString;
        }

        return label;
    }

    public String getNoticeBannerMessage() {
        Map<String, String> customizedTexts = configurationRepository.getCachedConfig().getNotice().getContent().getNotice();
        return languagesHelper.getCustomizedTranslation(customizedTexts, "notice_banner_message");
    }

    public String getPrivacyPolicyText() {
        Map<String, String> customizedTexts = configurationRepository.getCachedConfig().getNotice().getContent().getPrivacyPolicy();
        return languagesHelper.getCustomizedTranslation(customizedTexts, "our_privacy_policy");
    }

    public GradientDrawable getRegularBackground() {
        return regularBackground;
    }

    public int getDisagreeButtonStyle() {
        return disagreeButtonStyle;
    }

    public int getDisagreeStyle() {
        AppConfiguration.NoticeConfiguration noticeConfig = configurationRepository.getCachedConfig().getNotice();
        // If opt-in is off, the disagree control is hidden whatever the other flags say. Otherwise
        // the link style takes precedence over the highlight style, and regular is the remaining
        // case.
        if (noticeConfig.isOptin()) {
            if (noticeConfig.isDenyAsLink()) {
                return DISAGREE_LINK;
            } else if (noticeConfig.isDenyAsPrimary()) {
                return DISAGREE_HIGHLIGHT;
            } else {
                return DISAGREE_REGULAR;
            }
        } else {
            return DISAGREE_NONE;
        }
    }

    /**
     * A method to get Spannable string for the view partners button,
     * uppercased and underlined
     *
     * @return Spannable string to be presented in the banner CTA button
     */
    public CharSequence getViewPartnersText() {
        // Unlike the other labels, this one uses only the plain translation, with no customized
        // text map from the configuration.
        SpannableString spannableString = new SpannableString(languagesHelper.getTranslation("view_our_partners").toUpperCase());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public boolean isShowVendorsLink(String url) {
        if (url == null) {
            return false;
        }
        // Single quotes, backticks and double quotes are stripped first, so
        // javascript:Didomi.preferences.show('vendors') and the same call with "vendors" both
        // match. The test is a substring match anywhere in the url.
        return url.replace("'", "").replace("`", "").replace("\"", "")
                .contains("javascript:Didomi.preferences.show(vendors)");
    }

    public void agreeToAll() {
        try {
            // Consent is updated first, then the event is dispatched, and consent is saved last. A
            // NotReadyException from any step skips the remaining steps and is only logged.
            Didomi.getInstance().updateConsent(true, true, true, true);

            AgreeAllEvent event = new AgreeAllEvent();
            eventsRepository.dispatch(event);

            Didomi.getInstance().saveConsent();
        } catch (NotReadyException e) {
            e.printStackTrace();
        }
    }

    public void disagreeToAll() {
        try {
            // Same order as agreeToAll, with the first and third arguments set to false and a
            // ConsentRevokedEvent dispatched instead.
            Didomi.getInstance().updateConsent(false, true, false, true);

            ConsentRevokedEvent event = new ConsentRevokedEvent();
            eventsRepository.dispatch(event);

            Didomi.getInstance().saveConsent();
        } catch (NotReadyException e) {
            e.printStackTrace();
        }
    }

    public void openPartners() {
        // Only dispatches a page event naming the partners page; opening the page is left to
        // whoever handles the event.
        PageEvent event = new PageEvent("partners");
        eventsRepository.dispatch(event);
    }

    public void openSettings() {
        PreferencesEvent event = new PreferencesEvent();
        eventsRepository.dispatch(event);
    }

    public void notifyEvent(Event event) {
        eventsRepository.dispatch(event);
    }

    public void loadBannerImage() {
        // The fallback id is read before the URL check, and 0 is treated as having no fallback
        // image.
        int fallbackImageId = Didomi.getInstance().getFallbackImageId();
        final String logoUrl = configurationRepository.getCachedConfig().getApp().getLogoUrl();

        // Any URL starting with http, including https, is downloaded off the calling thread via
        // executeAsync. Anything else takes the fallback path.
        if (logoUrl.startsWith("http")) {
            executeAsync(() -> {
                loadBitmap(logoUrl);
            });
        } else {
            // Expose the fallback image
            if (fallbackImageId != 0) {
                visibilityData.postValue(fallbackImageId);
            } else {
                // With neither a usable URL nor a fallback id, observers get a null bitmap.
                bitmapData.postValue(null);
            }
        }
    }
}

/*
 * Extends the banner view model with the texts and QR code used by a privacy banner, all drawn
 * from the cached configuration and languagesHelper. The privacy policy URL from the app
 * configuration feeds both the QR code bitmap and the external link description. Each getter
 * null-checks every intermediate configuration object with Intrinsics before dereferencing it.
 * uiStateRepository is used only to record that the notice was hidden.
 */
package io.didomi.sdk.banner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import io.didomi.sdk.LanguagesHelper;
import io.didomi.sdk.config.AppConfiguration;
import io.didomi.sdk.config.ConfigLoader;
import io.didomi.sdk.dialogs.UiStateRepository;
import io.didomi.sdk.event.ConsentRepository;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * <p>ViewModel of the Privacy Banner UI</p>
 */
public final class PrivacyBannerViewModel extends BannerViewModel {

    /**
     * Set once in the constructor; only markBannerShown writes to it.
     */
    private final UiStateRepository uiStateRepository;

    public PrivacyBannerViewModel(
            ConfigLoader configurationRepository,
            ConsentRepository eventsRepository,
            LanguagesHelper languagesHelper,
            UiStateRepository uiStateRepository
    ) {
        super(configurationRepository, eventsRepository, languagesHelper);
        // Each check throws on a null argument; they run after super(), which has already used
        // configurationRepository.
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        Intrinsics.checkNotNullParameter(eventsRepository, "eventsRepository");
        Intrinsics.checkNotNullParameter(languagesHelper, "languagesHelper");
        Intrinsics.checkNotNullParameter(uiStateRepository, "uiStateRepository");
        this.uiStateRepository = uiStateRepository;
    }

    /**
     * Get the privacy policy label in uppercase
     */
    public final String getPrivacyPolicyUpper() {
        String str;
        LanguagesHelper languagesHelper = this.languagesHelper;
        ConfigLoader configurationRepository = this.configurationRepository;
        // Each checkNotNullExpressionValue throws if the value just read is null, naming the
        // expression in its message, so a missing configuration piece fails at this point.
        Intrinsics.checkNotNullExpressionValue(configurationRepository, "configurationRepository");
        AppConfiguration appConfiguration = configurationRepository.getCachedConfig();
        Intrinsics.checkNotNullExpressionValue(appConfiguration, "configurationRepository.appConfiguration");
        AppConfiguration.NoticeConfiguration noticeConfiguration = appConfiguration.getNotice();
        Intrinsics.checkNotNullExpressionValue(noticeConfiguration, "configurationRepository.appConfiguration.notice");
        AppConfiguration.NoticeConfiguration.NoticeTexts noticeContent = noticeConfiguration.getContent();
        Intrinsics.checkNotNullExpressionValue(noticeContent, "configurationRepository.…figuration.notice.content");
        String privacyPolicy = languagesHelper.getCustomizedTranslation(noticeContent.getPrivacyPolicy(), "our_privacy_policy");
        Intrinsics.checkNotNullExpressionValue(privacyPolicy, "languagesHelper.getCusto…    \"our_privacy_policy\")");
        // toUpperCase() without a locale uses the device's default locale, so the result can vary
        // with language settings.
        str = privacyPolicy.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(str, "(this as java.lang.String).toUpperCase()");
        return str;
    }

    /**
     * Get the partners title to display in the UI
     */
    public String getPartnersTitle() {
        LanguagesHelper languagesHelper = this.languagesHelper;
        ConfigLoader configurationRepository = this.configurationRepository;
        Intrinsics.checkNotNullExpressionValue(configurationRepository, "configurationRepository");
        AppConfiguration appConfiguration = configurationRepository.getCachedConfig();
        Intrinsics.checkNotNullExpressionValue(appConfiguration, "configurationRepository.appConfiguration");
        AppConfiguration.NoticeConfiguration noticeConfiguration = appConfiguration.getNotice();
        Intrinsics.checkNotNullExpressionValue(noticeConfiguration, "configurationRepository.appConfiguration.notice");
        AppConfiguration.NoticeConfiguration.NoticeTexts noticeContent = noticeConfiguration.getContent();
        Intrinsics.checkNotNullExpressionValue(noticeContent, "configurationRepository.…figuration.notice.content");
        // Passes the notice's view-our-partners text map, with our_partners_title as the key
        // alongside it.
        return languagesHelper.getCustomizedTranslation(noticeContent.getViewOurPartners(), "our_partners_title");
    }

    /**
     * Create the QRCode that will be shown in the UI
     */
    public final Bitmap createQrCode(int size) {
        try {
            ConfigLoader configurationRepository = this.configurationRepository;
            Intrinsics.checkNotNullExpressionValue(configurationRepository, "configurationRepository");
            AppConfiguration appConfiguration = configurationRepository.getCachedConfig();
            Intrinsics.checkNotNullExpressionValue(appConfiguration, "configurationRepository.appConfiguration");
            AppConfiguration.App appInfo = appConfiguration.getApp();
            Intrinsics.checkNotNullExpressionValue(appInfo, "configurationRepository.appConfiguration.app");
            String qrCodeContent = appInfo.getPrivacyPolicyUrl();
            Bitmap bitmap = null;

            BitMatrix result;
            try {
                // The privacy policy URL is the encoded payload; width and height are both size,
                // and no encoding hints are passed.
                result = new MultiFormatWriter().encode(qrCodeContent, BarcodeFormat.QR_CODE, size, size, null);
                Intrinsics.checkNotNullExpressionValue(result, "MultiFormatWriter().enco…R_CODE, size, size, null)");
            } catch (IllegalArgumentException illegalArgumentException) {
                // An IllegalArgumentException from the encoder yields null instead of a bitmap;
                // any other failure reaches the outer catch.
                return bitmap;
            }
            // The dimensions are read from the matrix rather than taken from size, since the
            // encoder's matrix can differ from the requested size.
            int width = result.getWidth();
            int height = result.getHeight();
            // Row-major ARGB buffer in which pixel (x, y) sits at y * width + x, so a 200 by 200
            // matrix needs 40000 entries.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and unset ones opaque white.
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            bitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
            // The stride equals width, matching the row-major layout of pixels.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Throwable throwable) {
            // Any other throwable, including the checked WriterException the encoder declares, is
            // rethrown unchanged through sneakyThrow without this method declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Flag the notice as hidden in the UI state
     */
    public final void markBannerShown() {
        // Records in uiStateRepository that the notice was hidden; nothing else changes.
        uiStateRepository.setNoticeWasHidden(true);
    }

    /**
     * Replace the url macro and get the final text for the external link description
     */
    public final String getExternalLinkDescription() {
        ConfigLoader configurationRepository = this.configurationRepository;
        Intrinsics.checkNotNullExpressionValue(configurationRepository, "configurationRepository");
        AppConfiguration appConfiguration = configurationRepository.getCachedConfig();
        Intrinsics.checkNotNullExpressionValue(appConfiguration, "configurationRepository.appConfiguration");
        AppConfiguration.App appInfo = appConfiguration.getApp();
        Intrinsics.checkNotNullExpressionValue(appInfo, "configurationRepository.appConfiguration.app");
        // The {url} placeholder in the external_link_description translation is paired with the
        // privacy policy URL and handed to getTranslation as a macro map.
        String urlMacro = "{url}";
        String url = appInfo.getPrivacyPolicyUrl();
        Map<String, String> macros = MapsKt.mapOf(new Pair(urlMacro, url));
        String translation = this.languagesHelper.getTranslation("external_link_description", macros);
        Intrinsics.checkNotNullExpressionValue(translation, "languagesHelper.getTrans…ink_description\", macros)");
        return translation;
    }

    /** Rethrows a checked exception (such as one from the QR encoder) unchanged */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no ClassCastException occurs and the original throwable
        // propagates. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}

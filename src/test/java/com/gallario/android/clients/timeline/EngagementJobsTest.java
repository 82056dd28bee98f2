package com.gallario.android.clients.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.helpers.DeviceIdProvider;
import com.gallario.android.clients.firebase.FirebasePushNotificationMessagingService;
import com.gallario.android.clients.navigation.BrowserWebviewActivity;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.widgets.AccountAppWidgetConfigureActivity;
import com.gallario.testing.AppDriver;
import com.gallario.testing.JobRule;
import com.gallario.testing.LaunchApp;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;


/**
 * The engagement jobs from the app's start, logged in as the seed customer of the stand-in bank server: the
 * notifications timeline (31), settings (35), home-screen widget (33), chatbot (37), feedback (38), sponsorship (39),
 * commercial offers (40) and push delivery (32).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EngagementJobsTest {
    @Rule public final JobRule job = JobRule.server();

    @Test
    public void timelineListsTheServersEventsAndMarksThemRead() throws Exception {
        job.driver.launch().login().tap("Menu (3)").tap("timelineButton");
        job.driver.await("Votre salaire de mai a été crédité sur votre compte de dépôt.");
        job.driver.await("Votre relevé de compte d'avril est disponible.");
        job.driver.await("- 27/05/2024"); // a read event's card shows its date and its action
        job.driver.await("Voir le compte");
        assertEquals("[1,2,3]", job.server.kept.get("12345678").get("timelineRead"));
        job.driver.tap("Voir le compte").await("FR76 3000 4000 0100 0000 0012 345"); // the event's account, through its link
        job.driver.top().onBackPressed();
        job.driver.settle();
        job.driver.tap("Voir"); // the statement, on the bank's site
        assertEquals(BrowserWebviewActivity.class, job.driver.top().getClass());
        job.driver.top().onBackPressed();
        job.driver.settle();
        job.driver.tap("Menu").tap("Se déconnecter").tap("Oui");
        loginAgain().await("Menu"); // the bank keeps the read marks past the session: no unread count
    }

    /** From the screen saying the customer was logged out: the secret code again (the app remembers the customer). */
    private AppDriver loginAgain() throws InterruptedException {
        job.driver.tap("Me reconnecter");
        for (char c : "246810".toCharArray()) job.driver.tap(String.valueOf(c));
        return job.driver.tap("loginButton").home();
    }

    @Test
    public void eachSettingSwitchIsKept() throws Exception {
        job.driver.launch().login().tap("Menu (3)").tap("Réglages");
        job.driver.tap("switchSettingsSneakyMode").tap("switchSettingsScreenShot").tap("Valider"); // the screen is made again
        job.driver.tap("Menu (3)").tap("Réglages");
        assertTrue(((Switch) job.driver.await("switchSettingsSneakyMode")).isChecked());
        assertTrue(((Switch) job.driver.await("switchSettingsScreenShot")).isChecked());
        assertFalse(((Switch) job.driver.await("switchSettingsNotifications")).isChecked());
        job.driver.tap("switchSettingsNotifications").tap("validateButton").tap("Annuler"); // no push token yet: its error, cancelled
        assertFalse(((Switch) job.driver.await("switchSettingsNotifications")).isChecked()); // the app goes on, back on the settings
        job.driver.pushToken("fcm-token-device-1"); // as Play services issues it
        assertEquals("Restez informé", job.driver.tap("switchSettingsNotifications").text("infoLabel")); // the offer to enable them, under the bank's heading
        job.driver.tap("validateButton"); // then back
        assertTrue(((Switch) job.driver.await("switchSettingsNotifications")).isChecked());
        Map<String, Object> bank = job.server.kept.get("12345678");
        assertEquals("fcm-token-device-1", bank.get("pushToken"));
        job.driver.pushToken("fcm-token-device-2"); // a new token is sent to the bank, which gives it back at the next login
        assertEquals("fcm-token-device-2", bank.get("pushToken"));
        job.driver.tap("switchSettingsNotifications");
        assertEquals(false, bank.get("pushActive:" + DeviceIdProvider.getDeviceId()));
        assertFalse(((Switch) job.driver.await("switchSettingsBeta")).isChecked());
        job.driver.tap("switchSettingsBeta"); // beta mode is kept by the bank, which logs the customer out
        assertEquals(true, bank.get("beta"));
        assertEquals("Vous allez être déconnecté pour changer de version.", job.driver.text("messageTextView"));
        loginAgain().tap("Menu (3)").tap("Réglages");
        assertTrue(((Switch) job.driver.await("switchSettingsBeta")).isChecked()); // kept by the bank past the session
    }

    @Test
    public void widgetShowsTheBalanceOfTheAccountChosenAtLogin() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = job.driver.addWidget();
        assertEquals("Connectez-vous à l'application pour voir votre solde", widgetLine(widgets, id, R.id.appwidget_balance));
        assertEquals(AccountAppWidgetConfigureActivity.class, job.driver.top().getClass());
        job.driver.type("appwidget_text", "Compte joint").tap("add_button");
        assertEquals("Compte joint", widgetLine(widgets, id, R.id.appwidget_title));
        job.driver.launch().login().await("Compte de dépôt");
        job.driver.settle();
        assertEquals("Compte de dépôt 2 603,05", widgetLine(widgets, id, R.id.appwidget_balance));
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(id); // the home screen lays the widget anew from its last update
        assertEquals("Compte joint", widgetLine(widgets, id, R.id.appwidget_title));
        int second = job.driver.tap("Menu (3)").addWidget(); // put while the accounts screen, which refreshes the widgets, is not shown
        job.driver.type("appwidget_text", "Courant").tap("add_button");
        assertEquals("Courant", widgetLine(widgets, second, R.id.appwidget_title));
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(second);
        assertEquals("Compte de dépôt 2 603,05", widgetLine(widgets, second, R.id.appwidget_balance)); // the balance stays under the title
    }

    private static String widgetLine(ShadowAppWidgetManager widgets, int id, int line) {
        return ((TextView) widgets.getViewFor(id).findViewById(line)).getText().toString();
    }

    /** The chat's messages as their web views were given them. */
    private String chat() throws InterruptedException {
        StringBuilder all = new StringBuilder();
        RecyclerView list = (RecyclerView) job.driver.await("tchatRecycler");
        for (int i = 0; i < list.getChildCount(); i++) {
            View body = list.getChildAt(i).findViewById(R.id.messageBody);
            if (body instanceof WebView && shadowOf((WebView) body).getLastLoadDataWithBaseURL() != null)
                all.append(shadowOf((WebView) body).getLastLoadDataWithBaseURL().data);
        }
        return all.toString();
    }

    /** An image button as a person finds it: its icon, and its word (what a screen reader says). */
    private void iconAndWord(String id, String word) throws InterruptedException {
        ImageView button = (ImageView) job.driver.await(id);
        assertNotNull(button.getDrawable());
        assertEquals(word, String.valueOf(button.getContentDescription()));
    }

    @Test
    public void helpShowsTheBanksQuestionsAndTheChatbotAnswersTheQuestionAsked() throws Exception {
        job.driver.launch().login();
        iconAndWord("chatbotButton", "Une question ? Posez-la ici.");
        job.driver.tap("Menu (3)").tap("Aide et contact");
        job.driver.tap("Où trouver mon RIB ?").await("00000012345"); // the question about the RIB opens it
        job.driver.top().onBackPressed();
        job.driver.settle();
        job.driver.await("Comment faire opposition à ma carte ?");
        assertEquals("Du lundi au vendredi, de 8 h à 22 h.", job.driver.text("contactBodyTextView"));
        AppDriver.click((View) job.driver.await("messageTextView").getParent()); // the prompt to ask the chatbot
        job.driver.settle();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !chat().contains("Bonjour Alex"); ) job.driver.settle();
        assertTrue(chat(), chat().contains("Bonjour Alex, je suis votre assistant. Posez-moi votre question."));
        job.driver.type("inputTchatEditText", "Comment faire opposition à ma carte ?");
        iconAndWord("sendMessageButton", "Envoyer"); // shown once a question is typed
        job.driver.tap("sendMessageButton");
        job.driver.await("Mes cartes"); // the answer's link, under a fixed label after the answer itself
        String chat = chat(), more = "Je vous en dis plus sur ce sujet.";
        assertTrue(chat, chat.contains("Pour faire opposition à votre carte, ouvrez Cartes > Opposition"));
        assertEquals(chat, chat.indexOf(more), chat.lastIndexOf(more));
        RecyclerView list = (RecyclerView) job.driver.await("tchatRecycler");
        View question = (View) LaunchApp.find(list, "Comment faire opposition à ma carte ?").getParent(), answer = null; // their rows
        for (int i = 0; i < list.getChildCount(); i++) {
            View body = list.getChildAt(i).findViewById(R.id.messageBody);
            if (body instanceof WebView && shadowOf((WebView) body).getLastLoadDataWithBaseURL() != null
                    && shadowOf((WebView) body).getLastLoadDataWithBaseURL().data.contains("Pour faire opposition")) answer = list.getChildAt(i);
        }
        assertTrue("the answer is drawn below the question", answer.getTop() >= question.getBottom());
        job.driver.tap("Oui");
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !chat().contains("Merci pour votre avis"); ) job.driver.settle();
        assertTrue(chat(), chat().contains("Merci pour votre avis !"));
        job.driver.tap("Mes cartes").await("cardsRecyclerView"); // the answer's link opens the customer's cards
        for (int i = 0; i < 3; i++) { // back on the chat, on the help, then on the menu, whose tabs show again
            job.driver.top().onBackPressed();
            job.driver.settle();
        }
        job.driver.tap("Comptes").await("Compte de dépôt");
    }

    @Test
    public void feedbackIsSent() throws Exception {
        job.driver.launch().login().tap("Menu (3)").tap("Donner mon avis");
        job.driver.tap("closeModalImageView").type("commentEditText", "   ").tap("Envoyer"); // past the screen's message, a blank comment
        job.driver.tap("Réessayer"); // the bank's error shows once, then the form is there to correct
        job.driver.type("commentEditText", "Très pratique").tap("Envoyer");
        String shown = job.driver.html("confirmDetails");
        assertTrue(shown, shown.contains("Merci, votre avis a bien été envoyé."));
        assertEquals("Très pratique", job.server.data.root.getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void sponsorshipShowsTheBanksMessageThenTheTracking() throws Exception {
        job.driver.launch().login().tap("Menu (3)").tap("Parrainage");
        job.driver.await("Parrainer à nouveau");
        job.driver.tap("Suivre mes parrainages");
        assertEquals("80€", job.driver.text("headerAmount")); // the reward of the sponsorship in progress
        job.driver.await("Camille Durand");
        job.driver.tap("Passés").await("Terminé"); // the finished sponsorship's tag
        assertNotNull(((ImageView) job.driver.await("backImageView")).getDrawable());
        job.driver.top().onBackPressed();
        job.driver.settle();
        job.driver.await("Comment ça marche ?");
    }

    @Test
    public void sponsorshipOfferShowsTheRulesThenTheHowToThenTheSponsorCodeAndItsQrCode() throws Exception {
        job.driver.launch().login().tap("Menu (3)").tap("Parrainage").tap("Parrainer à nouveau").await("Règlement du parrainage");
        job.driver.top().onBackPressed(); // Back on the rules leaves the sponsorship; they show again until acknowledged
        job.driver.settle();
        job.driver.tap("Parrainage").tap("Parrainer un proche").tap("switchHtml").tap("Suivant"); // the rules ticked, then acknowledged
        assertEquals(true, job.server.kept.get("12345678").get("sponsorshipAck:status_accept_tos"));
        View title = job.driver.await("Partagez votre code"), text = job.driver.await("Envoyez votre code de parrainage à vos proches.");
        assertTrue(text.getTop() >= title.getBottom()); // the how-to's texts one under the other
        job.driver.tap("Suivant").top().onBackPressed(); // Back part-way through the how-to: it shows again next time
        job.driver.settle();
        job.driver.tap("Parrainage").tap("Parrainer un proche").await("Partagez votre code");
        job.driver.tap("Suivant").tap("Suivant");
        AppDriver.click((View) job.driver.await("floating_action_button").getParent()); // the round button ends the how-to
        job.driver.settle();
        assertEquals("MARTIN12", job.driver.text("sponsorCode"));
        AppDriver.click(job.driver.await("Partager mon code"));
        String shared = shadowOf(job.driver.top()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("MARTIN12"));
        job.driver.menu("action_qr_code_share");
        assertEquals("Votre QR code", job.driver.text("qrCodeTitle"));
        Bitmap qrCode = ((BitmapDrawable) ((ImageView) job.driver.await("qrCodeImage")).getDrawable()).getBitmap();
        assertEquals(240, qrCode.getWidth());
    }

    @Test
    public void commercialOffersListTheServersOffers() throws Exception {
        job.driver.launch().login().tap("Mes offres");
        job.driver.await("Carte premium");
        job.driver.await("Passez à la carte premium");
        assertEquals("85€", job.driver.text("titleTextOne"));
        ((RecyclerView) job.driver.await("recycler")).scrollToPosition(1);
        job.driver.await("25€"); // the second offer's reward, its column shown without a header
        job.driver.await("Copier le code");
        assertNull(LaunchApp.find(LaunchApp.root(job.driver.top()), "null€"));
        job.driver.top().onBackPressed(); // back on the dashboard, whose tabs show again
        job.driver.settle();
        job.driver.tap("Menu (3)").await("Aide et contact");
    }

    @Test
    public void pushShowsANotificationThatOpensItsFeatureAndASilentPushIsBroadcast() throws Exception {
        job.driver.push(Map.of("title", "Virement reçu", "body", "Votre compte a été crédité",
                "json", "{\"category\":\"transfer\",\"actions\":[{\"featureId\":\"customer.timeline\",\"label\":\"Voir\"}]}"));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Virement reçu", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("customer.timeline", ((ActionLink) tap.getParcelableExtra("appActionLinkData")).getFeatureId());

        AtomicReference<ActionLink> loaded = new AtomicReference<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loaded.set(intent.getParcelableExtra("actionLinkToGet"));
            }
        }, new IntentFilter(FirebasePushNotificationMessagingService.BROADCAST_ACTION_ACTIONLINK_LOADER_START));
        job.driver.push(Map.of("json", "{\"alertId\":\"customer.strong_authentication_form\",\"actions\":[{\"featureId\":\"customer.strong_authentication_form\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("customer.strong_authentication_form", loaded.get().getFeatureId());
    }
}

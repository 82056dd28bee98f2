package com.gallario.android.clients.talratia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.gallario.android.clients.core.LoginActivity;
import com.gallario.android.clients.settings.model.Settings;
import com.gallario.android.clients.talratia.config.ClientInfo;
import com.gallario.android.clients.talratia.config.TalratiaConfig;
import com.gallario.stubserver.BankServer;
import com.gallario.testing.AppDriver;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talratia.otrf.device.HttpRequest;
import com.talratia.security.atasImpl;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/**
 * The device-risk SDK as the app drives it: the app's start initialises it with the settings' client information,
 * which fails here (its native engine can't be loaded) and turns the module off; behind that point, an assessment
 * handed to the module decides the login screen's integrity alert and is reported to the bank after login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = TalratiaModuleTest.ShadowTalratiaSdkWrapper.class)
public class TalratiaModuleTest {

  /** Hands the module {@link #report} instead of asking the native engine. */
  @Implements(TalratiaSdkWrapper.class)
  public static class ShadowTalratiaSdkWrapper {
    static TalratiaReport report;

    @Implementation
    protected TalratiaReport getRiskAssessment(int timOutSec) {
      return report;
    }
  }

  private static Settings settings(boolean displayAlerts) {
    JsonObject json = new JsonObject();
    json.add("talratia", new com.google.gson.Gson().toJsonTree(new TalratiaConfig(true, 0, false, "",
        displayAlerts, "Appareil rooté", displayAlerts, "Appareil infecté", true, "Application :",
        new ClientInfo("gallario", "gallario-android", "stand-in server", ""))));
    return new com.google.gson.Gson().fromJson(json, Settings.class);
  }

  /** The integrity alert the login screen shows, or null. */
  private static String alert() {
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WarningDialog");
    if (dialog == null) return null;
    assertFalse(dialog.isCancelable());
    android.webkit.WebView details = dialog.requireView().findViewById(com.gallario.android.clients.R.id.confirmDetails);
    return shadowOf(details).getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void startInitialisesTheModuleWhichTurnsOffWithoutItsEngine() throws Exception {
    ShadowTalratiaSdkWrapper.report = new TalratiaReport(1, 1, "Trojan.Fake");
    BankServer server = new BankServer().start();
    try {
      AppDriver driver = new AppDriver().launch();
      driver.await("alreadyCustomerButton");

      assertFalse(atasImpl.isInitialized());
      assertTrue(ShadowLog.getLogs().stream()
          .anyMatch(log -> log.type == Log.ERROR && log.msg.contains("java.library.path")));
      // The module is off, so even a rooted and infected assessment shows nothing and login goes on.
      assertNull(((LoginActivity) driver.top()).getSupportFragmentManager().findFragmentByTag("WarningDialog"));
    } finally {
      server.stop();
    }
  }

  @Test
  public void loginReportsTheLastAssessmentToTheBank() throws Exception {
    BankServer server = new BankServer().start();
    try {
      AppDriver driver = new AppDriver().launch();
      driver.await("alreadyCustomerButton");
      // Behind the licence check: the module is on and the login screen's check gets a rooted, infected device.
      TalratiaModule.applySettings(settings(false));
      ShadowTalratiaSdkWrapper.report = new TalratiaReport(1, 1, "Trojan.Fake");
      driver.open(new Intent(driver.top(), LoginActivity.class));
      driver.login();
      // The report is posted in the background once the session is open.
      for (int i = 0; i < 20 && !server.data.customer("12345678").has("riskAssessments"); i++) driver.settle();

      JsonObject logged = server.data.customer("12345678").getAsJsonArray("riskAssessments").get(0).getAsJsonObject();
      assertEquals(1, logged.get("root").getAsInt());
      assertEquals(1, logged.get("malware").getAsInt());
      assertEquals("Trojan.Fake", logged.get("malwareName").getAsString());
    } finally {
      server.stop();
    }
  }

  @Test
  public void integrityAlertShowsWhatTheAssessmentAndTheSettingsSay() {
    TalratiaModule.applySettings(settings(true));
    ShadowTalratiaSdkWrapper.report = new TalratiaReport(0, 0, "");
    assertNull(alert());

    // The root part is shown once per install, the infection part (with the malware's name) each time.
    ShadowTalratiaSdkWrapper.report = new TalratiaReport(1, 0, "");
    assertTrue(alert().contains("Appareil rooté"));
    assertNull(alert());
    ShadowTalratiaSdkWrapper.report = new TalratiaReport(1, 1, "Trojan.Fake");
    assertTrue(alert().contains("<body>Appareil infecté<br><br> Application : Trojan.Fake</body>"));
    assertNotNull(alert());

    // The server's settings can turn the alerts off.
    TalratiaModule.applySettings(settings(false));
    assertNull(alert());
  }

  /** A GET of the SDK's HTTP layer through a proxy, built and run as its native engine does (natives are no-ops here). */
  private static int engineRequest(String url, String proxyHost, int proxyPort) throws Exception {
    return newEngineRequest("GET", proxyHost, proxyPort).execute(RuntimeEnvironment.getApplication(), url, 5000);
  }

  private static HttpRequest newEngineRequest(String method, String proxyHost, int proxyPort) throws Exception {
    Constructor<HttpRequest> create = HttpRequest.class.getDeclaredConstructor(String.class, String.class, int.class,
        String.class, String.class, byte[].class, String.class, String[].class, String[].class);
    create.setAccessible(true);
    return create.newInstance(method, proxyHost, proxyPort, "proxy-user", "proxy-secret", null, "", null,
        new String[] {"TLSv1.2"});
  }

  /** Calls one of the SDK's private methods, as its native engine does. */
  private static Object call(HttpRequest request, String name, Object... args) throws Exception {
    for (Method method : HttpRequest.class.getDeclaredMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        method.setAccessible(true);
        return method.invoke(request, args);
      }
    }
    throw new NoSuchMethodException(name);
  }

  private static HttpServer server(HttpHandler handler) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", handler);
    server.start();
    return server;
  }

  @Test
  @Config(instrumentedPackages = "com.talratia.otrf.device")
  public void engineRequestOverHttpThroughItsProxyKeepsTheProxyCredentialsForTheProxy() throws Exception {
    HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    proxy.createContext("/", x -> { x.sendResponseHeaders(200, 2); x.getResponseBody().write("ok".getBytes()); x.close(); });
    proxy.start();
    try {
      assertEquals(0, engineRequest("http://risk.example/check", "127.0.0.1", proxy.getAddress().getPort()));
      // The authenticator the request leaves for the whole process answers the proxy, not a server asking for a login.
      assertNotNull(Authenticator.requestPasswordAuthentication("127.0.0.1", null, proxy.getAddress().getPort(), "http",
          "", "basic", null, Authenticator.RequestorType.PROXY));
      assertNull(Authenticator.requestPasswordAuthentication("bank.example", null, 443, "https", "", "basic", null,
          Authenticator.RequestorType.SERVER));
    } finally {
      proxy.stop(0);
      Authenticator.setDefault(null);
    }
  }

  @Test
  @Config(instrumentedPackages = "com.talratia.otrf.device")
  public void engineRequestReturnsAnErrorResponseWithoutBody() throws Exception {
    HttpServer empty = server(x -> { x.sendResponseHeaders(404, -1); x.close(); });
    HttpRequest request = newEngineRequest("GET", null, 0);
    try {
      assertEquals(0, request.execute(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + empty.getAddress().getPort() + "/risk", 5000));
      assertEquals(404, call(request, "getResponseCode"));
      assertEquals(0, ((byte[]) call(request, "getResponseBody")).length);
    } finally {
      empty.stop(0);
    }
  }

  @Test
  @Config(instrumentedPackages = "com.talratia.otrf.device")
  public void engineRequestRefusedByThePhonesProxyGoesAgainDirectlyAsTheSameRequest() throws Exception {
    // The phone's proxy (none configured in the SDK) asks for a login: the request goes again, directly.
    String[] received = new String[2];
    HttpServer direct = server(x -> {
      received[0] = x.getRequestMethod();
      received[1] = x.getRequestHeaders().getFirst("X-Risk-Id");
      x.sendResponseHeaders(200, 2);
      x.getResponseBody().write("ok".getBytes());
      x.close();
    });
    HttpServer proxy = server(x -> { x.sendResponseHeaders(407, 6); x.getResponseBody().write("denied".getBytes()); x.close(); });
    ProxySelector before = ProxySelector.getDefault();
    try {
      ProxySelector.setDefault(new ProxySelector() {
        @Override public List<Proxy> select(URI uri) { return List.of(new Proxy(Proxy.Type.HTTP, proxy.getAddress())); }
        @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {}
      });
      HttpRequest request = newEngineRequest("DELETE", null, 0);
      call(request, "putRequestHeader", "X-Risk-Id", "42");
      assertEquals(0, request.execute(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + direct.getAddress().getPort() + "/risk", 5000));
      assertEquals("DELETE", received[0]);
      assertEquals("42", received[1]);
      assertEquals("ok", new String((byte[]) call(request, "getResponseBody"), StandardCharsets.UTF_8));
    } finally {
      ProxySelector.setDefault(before);
      proxy.stop(0);
      direct.stop(0);
    }
  }
}

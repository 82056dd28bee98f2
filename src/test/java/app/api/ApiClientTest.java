package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.api.error.GenericError;
import app.api.error.LogoutError;
import app.api.error.NetworkError;
import app.api.error.OtpError;
import app.api.error.ParseError;
import app.api.error.ServerError;

import com.androidnetworking.error.ANError;
import com.gallario.stubserver.BankServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** ApiClient against the stand-in bank server: each HTTP method, and each failure ApiErrorMapper tells apart. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, manifest = Config.NONE, application = android.app.Application.class)
public class ApiClientTest {
  private static final String U = "/_user_/_{userHash}_/";
  private static BankServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = new BankServer().start();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  private static ApiClient client(String baseUrl, String customerId) {
    return new ApiClient(new OkHttpClient(), baseUrl + "/api", customerId == null ? null : BankServer.jwt(customerId),
        "application_fr_android_v6", "session", "85494224", false, false, false);
  }

  /** Runs the main looper until the request answers: the body on success, the mapped error otherwise. */
  private static Object await(java.util.function.Consumer<ResponseHandler<String>> call) throws InterruptedException {
    Object[] result = new Object[1];
    call.accept(new ResponseHandler<>(new ResponseHandler.ResponseCallback<String>() {
      @Override public void onFailure(ANError error, ResponseHandler.FailureKind kind) { result[0] = error; }
      @Override public void onSuccess(String body) { result[0] = body; }
    }));
    for (int i = 0; i < 500 && result[0] == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return result[0];
  }

  @Test
  public void getPostPutDelete() throws Exception {
    ApiClient client = client(server.url(), "12345678");
    Object profile = await(h -> client.getWithParams(U + "customer/customer/profile", null, null, h, "customer.profile"));
    assertTrue(String.valueOf(profile), String.valueOf(profile).contains("\"firstName\":\"Alex\""));

    Map<String, String> alias = new HashMap<>();
    alias.put("alias", "Courant");
    Map<String, String> account = new HashMap<>();
    account.put("accountKey", "A100");
    assertEquals("{}", await(h -> client.put2(U + "bank/account/account/{accountKey}", account, null, alias, h, "f")));
    Object renamed = await(h -> client.getWithParams(U + "bank/account/account/{accountKey}", account, null, h, "f"));
    assertTrue(String.valueOf(renamed).contains("Courant"));

    assertTrue(String.valueOf(await(h -> client.post(U + "session/auth/refresh", null, null, h, "f"))).contains("refreshed"));

    Object deleted = await(h -> client.delete(U + "customer/profileimages/avatar", null, null, h, "f"));
    assertTrue(deleted instanceof GenericError);
    assertTrue(((GenericError) deleted).getMessage(), ((GenericError) deleted).getMessage().contains("DELETE"));
  }

  @Test
  public void failuresAreMapped() throws Exception {
    Object otp = await(h -> client(server.url(), "12345678").post(U + "session/strongcustomerauthentication/confirm", null, null, h, "f"));
    assertTrue(String.valueOf(otp), otp instanceof OtpError);
    assertEquals(ResponseHandler.FailureKind.OTP, app.api.error.ApiErrorMapper.errorKind((ANError) otp));

    Object logout = await(h -> client(server.url(), null).get(U + "customer/customer/profile", null, null, h, "f"));
    assertTrue(String.valueOf(logout), logout instanceof LogoutError);

    Object serverError = await(h -> client(server.url(), "nobody").get(U + "customer/customer/profile", null, null, h, "f"));
    assertTrue(String.valueOf(serverError), serverError instanceof ServerError);

    HttpServer html = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    html.createContext("/", x -> { x.sendResponseHeaders(502, 6); x.getResponseBody().write("<html>".getBytes()); x.close(); });
    html.start();
    String htmlUrl = "http://127.0.0.1:" + html.getAddress().getPort();
    Object parse = await(h -> client(htmlUrl, null).get("/_public_/settings/settings/settings", null, null, h, "f"));
    html.stop(0);
    assertTrue(String.valueOf(parse), parse instanceof ParseError);

    Object network = await(h -> client(htmlUrl, null).get("/_public_/settings/settings/settings", null, null, h, "f"));
    assertTrue(String.valueOf(network), network instanceof NetworkError);
    assertEquals(599, ((NetworkError) network).getErrorCode());
  }
}

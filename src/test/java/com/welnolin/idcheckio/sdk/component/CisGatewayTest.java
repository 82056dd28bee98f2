package com.welnolin.idcheckio.sdk.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.Settings;

import com.gallario.stubserver.BankServer;
import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.network.RetrofitClient;
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper;
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor;
import com.welnolin.idcheckio.gateway.repository.TaskRepositoryImpl;
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The online gateway client's error mapping (safeApiCall): a call the gateway refuses ends in the SDK's GenericError
 * with the HTTP status, which the SDK's check turns into its ONLINE_ERROR. The upload/check path is IdcheckioJobsTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class CisGatewayTest {
  @Test
  public void refusedTokenEndsInTheGatewayStatus() throws Exception {
    BankServer server = new BankServer().start();
    try {
      ApiExecutor api = api();
      TokenAuthInterceptor.INSTANCE.updateToken("not-a-token");
      ResultWrapper.GenericError task = (ResultWrapper.GenericError) await(c -> new TaskRepositoryImpl(api, Dispatchers.getIO()).getTask("gallario", "no-task", 0, c));
      assertEquals(Integer.valueOf(401), task.getCode());
    } finally {
      server.stop();
    }
  }

  /** The SDK's own client, after an activation (refused: no licence) has built the SDK's graph. */
  private static ApiExecutor api() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    Idcheckio.activate("licence", (ok, msg) -> { }, activity, true, true, SdkEnvironment.PROD);
    RetrofitClient client = new RetrofitClient(activity);
    return new ApiExecutor(client.getApi(), client.getApiDev());
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object await(Function1<Continuation, Object> call) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation) c));
  }
}

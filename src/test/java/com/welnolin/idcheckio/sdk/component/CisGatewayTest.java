package com.welnolin.idcheckio.sdk.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.gallario.stubserver.BankServer;
import com.welnolin.idcheckio.gateway.api.ApiExecutor;
import com.welnolin.idcheckio.gateway.model.request.document.DocumentRequest;
import com.welnolin.idcheckio.gateway.model.request.document.Image;
import com.welnolin.idcheckio.gateway.model.response.DocumentResponse;
import com.welnolin.idcheckio.gateway.model.response.GatewayResponse;
import com.welnolin.idcheckio.gateway.model.response.KeycloakTokenResponse;
import com.welnolin.idcheckio.gateway.model.response.TaskResponse;
import com.welnolin.idcheckio.gateway.model.response.TaskStatus;
import com.welnolin.idcheckio.gateway.network.RetrofitClient;
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper;
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor;
import com.welnolin.idcheckio.gateway.repository.AuthRepositoryImpl;
import com.welnolin.idcheckio.gateway.repository.DocumentRepositoryImpl;
import com.welnolin.idcheckio.gateway.repository.FileRepositoryImpl;
import com.welnolin.idcheckio.gateway.repository.TaskRepositoryImpl;
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment;
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType;

import java.util.List;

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
 * The online gateway client works without the licence when the host gives the credentials: the SDK's repositories get
 * a token for the client, create a file and a document with its image, ask for the check and read the check's task
 * from the stand-in gateway.
 */
@RunWith(RobolectricTestRunner.class)
public class CisGatewayTest {
  private static final String REALM = "gallario";

  @Test
  public void uploadedDocumentIsCheckedAndItsTaskRead() throws Exception {
    BankServer server = new BankServer().start();
    try {
      ApiExecutor api = api();
      ResultWrapper.Success<?> token = (ResultWrapper.Success<?>) await(c -> new AuthRepositoryImpl(api, Dispatchers.getIO())
          .login("gallario-onboarding", "onboarding-secret-7f3a", c));
      String accessToken = ((KeycloakTokenResponse) token.getValue()).getAccessToken();
      TokenAuthInterceptor.INSTANCE.updateToken(accessToken);
      DocumentRepositoryImpl documents = new DocumentRepositoryImpl(api, Dispatchers.getIO());
      String folderUid = ((GatewayResponse) value(await(c -> new FileRepositoryImpl(api, Dispatchers.getIO()).createFile(REALM, c)))).getFolderUid();
      DocumentResponse document = (DocumentResponse) value(await(c -> documents.createDocument(REALM, folderUid,
          new DocumentRequest(CISType.ID, List.of(new Image("aW1hZ2U=", Image.DocumentPartEnum.RECTO, null)), null, null, null, null), c)));
      assertTrue(document.getQualityOk());
      String taskUid = ((GatewayResponse) value(await(c -> documents.checkDocument(REALM, document.getDocumentUid(), null, c)))).getTaskUid();

      TaskResponse task = (TaskResponse) value(await(c -> new TaskRepositoryImpl(api, Dispatchers.getIO()).getTask(REALM, taskUid, 0, c)));
      assertEquals(TaskStatus.ENDED, task.getStatus());
      assertEquals(List.of(document.getDocumentUid()), task.getDocumentUids());
    } finally {
      server.stop();
    }
  }

  @Test
  public void refusedCredentialsAndUnknownTaskEndInErrors() throws Exception {
    BankServer server = new BankServer().start();
    try {
      ApiExecutor api = api();
      ResultWrapper.GenericError refused = (ResultWrapper.GenericError) await(c -> new AuthRepositoryImpl(api, Dispatchers.getIO())
          .login("gallario-onboarding", "wrong", c));
      assertEquals(Integer.valueOf(401), refused.getCode());

      TokenAuthInterceptor.INSTANCE.updateToken("not-a-token");
      ResultWrapper.GenericError task = (ResultWrapper.GenericError) await(c -> new TaskRepositoryImpl(api, Dispatchers.getIO()).getTask(REALM, "no-task", 0, c));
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

  private static Object value(Object result) {
    return ((ResultWrapper.Success<?>) result).getValue();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Object await(Function1<Continuation, Object> call) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation) c));
  }
}

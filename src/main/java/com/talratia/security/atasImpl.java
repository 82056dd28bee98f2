/*
 * Brings up the native layer and its background work. Initialization checks the context and client
 * info, loads native libraries, copies client fields into a TasHandle, turns an Integer-to-Long
 * map into TasObjectHandle entries, and hands everything to a native helper. On success or an
 * already-initialized result, it sets the shared initialized flag and saves the log, service and
 * job-interval settings in private SharedPreferences. It then starts or stops TasService, either
 * as a scheduled job or as a plain started service. startServiceFromPrefs later replays the stored
 * run flag.
 */
package com.talratia.security;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.talratia.taz.r.StringTable;
import com.talratia.taz.service.TasService;
import com.talratia.taz.service.TasServiceScheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class atasImpl {
  /**
   * Both accessors lock on atasImpl.class, so a flag set by the initializing thread is seen by
   * threads calling TasOperations.
   */
  public static void setInitialized(boolean value) {
    synchronized (atasImpl.class) {
      initialized = value;
    }
  }

  public static boolean isInitialized() {
    synchronized (atasImpl.class) {
      return initialized;
    }
  }

  /**
   * Creates the shared static map on first use and stores value under type, replacing any earlier
   * value for that key. It returns the map itself so the caller can pass it straight into
   * initialization, and entries build up across calls.
   */
  private static Object putCallbackValue(final int type, final long value) {
    if (callbackValues == null) {
      callbackValues = new HashMap<>();
    }
    callbackValues.put(type, value);
    return callbackValues;
  }

  /**
   * Wraps a raw long in a TAS_OBJECT tagged with the map key as its type code.
   */
  private static TasObjectHandle buildObjectRef(final int code, final long obj) {
    final TasObjectHandle objectRef = new TasObjectHandle();
    objectRef.setType(code);
    objectRef.setObject(new TAS_OBJECT(obj));
    return objectRef;
  }

  /**
   * Shared path for the initialize variants. Exceptions, including the NullPointerException thrown
   * for a null context or clientInfo, are logged and returned as TAS_RESULT_WRONG_ARGUMENTS (-3)
   * instead of propagating.
   */
  private static int initializeCore(Context context,
          TAS_CLIENT_INFO clientInfo, int flags, boolean useFullLibName,
          private_tas_init_values initValues, Map<Integer, Object> callbackValues, int options) {
    try {
      if (context == null)
        throw new NullPointerException(
            StringTable.wrong_context.value());
      if (clientInfo == null)
        throw new NullPointerException(
            StringTable.wrong_client_info.value());
      Context applicationContext = context.getApplicationContext();
      // Tests bit 8 of flags; for example, flags 10 (8|2) suppresses logs and also requests manual
      // background operations.
      boolean suppressLogs = (flags & TasDefs.TAS_INIT_SUPPRESS_LOGS) != 0;
      // Any non-success code returns before the native initialize and leaves the initialized flag
      // unchanged.
      int rc = loadLibrariesAndCheck(applicationContext, useFullLibName, suppressLogs);
      if (rc != TasDefs.TAS_RESULT_SUCCESS) {
        return rc;
      }
      TasHandle handle = new TasHandle();
      handle.setName(clientInfo.getClientId());
      handle.setLabel(clientInfo.getClientKey());
      handle.setInfo(clientInfo.getComment());
      handle.setData(clientInfo.getVendorId());

      // len stays 0 for a null or empty map, which gives a zero-length array rather than null.
      int len = 0;
      if ((callbackValues != null) && (callbackValues.size() > 0)) {
        len = callbackValues.size();
      }
      final TasObjectHandle objects[] = new TasObjectHandle[len];
      if (len > 0) {
        int i = 0;
        // The array order follows the map's iteration order, not necessarily insertion order.
        for (Map.Entry<Integer, Object> objItem : callbackValues.entrySet()) {
          long obj = 0;
          // A null or non-Long value fails the unboxing cast and leaves obj at 0, so that entry is
          // still sent, with a 0 object.
          try {
            obj = (Long) objItem.getValue();
          } catch (Exception ignore) {

          }
          objects[i++] = buildObjectRef(objItem.getKey(), obj);
        }
      }

      rc = TasCallHelper.initialize(handle, initValues, flags, objects, len, options);
      // TAS_RESULT_ALREADY_INITIALIZED (-9) counts as success, so a repeated call still rewrites
      // preferences and service state.
      if ((rc == 0) || (rc == TasDefs.TAS_RESULT_ALREADY_INITIALIZED)) {
        setInitialized(true);
        // The service runs only when neither TAS_INIT_NO_SERVICE (64) nor TAS_INIT_MANUAL_BG_OPS
        // (2) is set; flags 8 gives true, flags 66 gives false.
        boolean runService = ((flags & TasDefs.TAS_INIT_NO_SERVICE) == 0) && ((flags & TasDefs.TAS_INIT_MANUAL_BG_OPS) == 0);
        // This runs after setInitialized(true), so on job-service devices getJobIntervalMillis
        // takes the interval from the native call instead of from stored preferences.
        saveServiceState(applicationContext, suppressLogs, runService, getJobIntervalMillis(applicationContext));
        // Passes calledFromTas as true, while startServiceFromPrefs passes false.
        startOrStopService(applicationContext, runService, true);
      }
      return rc;
    }
    catch (NullPointerException exc) {
      Log.e(TAG, StringTable.taz_init_problem.value() + exc.getMessage());
      return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;
    }
    catch (Exception exc) {
      Log.e(TAG, StringTable.taz_init_problem.value() + exc.getMessage());
      return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;
    }
  }

  /**
   * Initializes with no callback objects, so the core builds an empty array.
   */
  public static int TasInitializeImpl(Context context,
          TAS_CLIENT_INFO clientInfo, int flags, boolean useFullLibName, private_tas_init_values initValues, int options) {
    return initializeCore(context, clientInfo, flags, useFullLibName, initValues, null, options);
  }

  /**
   * With clientObj 0 the core receives null; otherwise it receives the whole shared map, including
   * entries left from earlier calls.
   */
  public static int initializeAndStartInspection(Context context,
          TAS_CLIENT_INFO clientInfo, int flags, boolean useFullLibName,
          private_tas_init_values initValues, long clientObj, int options) {
    Map<Integer, Object> callbacks = null;
    // Registers key 1 with clientObj in the shared static map.
    if (clientObj != 0) {
      callbacks = (Map<Integer, Object>) putCallbackValue(1, clientObj);
    }
    return initializeCore(context, clientInfo, flags, useFullLibName, initValues, callbacks, options);
  }

  public static int initializeWithCallbacks(Context context,
          TAS_CLIENT_INFO clientInfo, int flags, boolean useFullLibName,
          private_tas_init_values initValues, Map<Integer, Object> callbacks, int options) {
    return initializeCore(context, clientInfo, flags, useFullLibName, initValues, callbacks, options);
  }

  /**
   * Takes the initWithPath route, which carries a cache path prefix instead of init values.
   */
  public static int TasStartImpl(Context context,
          TAS_CLIENT_INFO clientInfo, int flags, boolean useFullLibName,
          Map<Integer, Object> callbackValues, String cachePathPrefix, int options ) {
    return initWithPath(context, clientInfo, flags, useFullLibName, callbackValues, cachePathPrefix, options);
  }

  private static native long v();

  /**
   * Loads libraries with useFullLibName false and then presets rc to TAS_RESULT_INTERNAL_ERROR
   * (-2), so an UnsatisfiedLinkError during the call returns -2. A library load failure returns
   * loadNativeLibraries' own -2.
   */
  public static int setLoggerCallback(final Context context,
		  TasCallbacks.LoggerCallbackInterface loggerCallback, Object cookie) {
    int rc = loadNativeLibraries(context, false);
    if (rc == 0) {
      rc = -2;
      try {
          TasSession session = new TasSession();

        rc = TasCallHelper.call(session);
      }
      catch (UnsatisfiedLinkError exc) {
        StringTable.logger_callback_err.value();
      }
    }
    return rc;
  }

  /**
   * Defaults to 15 minutes (900,000 ms) and changes only when TasService selects the job-service
   * path. Before initialization it reads the value saved by saveServiceState, falling back to the
   * default if none was stored.
   */
  private static long getJobIntervalMillis(Context context) {
    long jobInterval = TimeUnit.MINUTES.toMillis(15L);
    if (TasService.useJobService(context)) {
      if (isInitialized()) {
        jobInterval = v();
      } else {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        jobInterval = preferences.getLong(JOB_INTERVAL_KEY, jobInterval);
      }
    }
    return jobInterval;
  }

  /**
   * Tag for every Log.e call in this class.
   */
  public static final String TAG = StringTable.tag_taz.value();

  public static final String PREFS_FILE = StringTable.taz_service_prefs_file.value();
  public  static final String SUPPRESS_LOGS_KEY = StringTable.taz_id_suppress_logs.value();
  public  static final String RUN_SERVICE_KEY = StringTable.taz_id_run_service.value();
  public  static final String JOB_INTERVAL_KEY = StringTable.taz_id_job_interval.value();
  public static final String CALLED_FROM_TAS_KEY = StringTable.taz_id_called_from_tas.value();

  /**
   * Read and written only through the two synchronized accessors above.
   */
  private static boolean initialized = false;
  /**
   * Created on demand by putCallbackValue and never cleared in this class, so its entries outlive
   * a single initialization call.
   */
  private static Map<Integer, Object> callbackValues = null;

  /**
   * Rejects a device whose first listed ABI matches one of three StringTable architectures with
   * TAS_RESULT_ARCH_NOT_SUPPORTED (-10). It then loads libraries (-2 on failure), checks the JNI
   * version (-2), and treats a non-zero TasNativeUtil.k result as -1. Only when every step passes
   * does it return 0.
   */
  public static int loadLibrariesAndCheck(Context applicationContext, boolean useFullLibName, boolean suppressLogs) {
    // Only the first entry of SUPPORTED_ABIS, the device's most preferred ABI, is checked.
    final String arch = Build.SUPPORTED_ABIS[0];
    if (arch.equals(StringTable.arch_armeabi.value()) ||
        arch.equals(StringTable.arch_mips.value()) ||
        arch.equals(StringTable.arch_mips64.value())) {
      Log.e(TAG, StringTable.device_arch_not_supported.value());
      return TasDefs.TAS_RESULT_ARCH_NOT_SUPPORTED;
    }
    int rc = loadNativeLibraries(applicationContext, useFullLibName);
    if (rc != 0) {
      StringTable.err_load_necessary_libraries.value();
      return -2;
    }

    if (!JNIVersion.checkJNIVersion()) {
      return TasDefs.TAS_RESULT_INTERNAL_ERROR;
    }

    if (TasNativeUtil.k(applicationContext, suppressLogs) != 0)
      return TasDefs.TAS_RESULT_GENERAL_ERROR;
    return TasDefs.TAS_RESULT_SUCCESS;
  }

  /**
   * clear() drops every earlier key in the file before the three values are written, and apply()
   * commits them asynchronously.
   */
  private static void saveServiceState(Context context, boolean suppressLogs, boolean runService, long jobInterval) {
    SharedPreferences preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.clear();
    editor.putBoolean(SUPPRESS_LOGS_KEY, suppressLogs);
    editor.putBoolean(RUN_SERVICE_KEY, runService);
    editor.putLong(JOB_INTERVAL_KEY, jobInterval);
    editor.apply();
  }

  /**
   * Restarts from the stored state; when no run flag was saved, the default false stops the
   * service.
   */
  public static void startServiceFromPrefs(Context context) {

    SharedPreferences preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    boolean runService = preferences.getBoolean(RUN_SERVICE_KEY, false);
    startOrStopService(context, runService, false);
  }

  /**
   * TasService.useJobService picks between the job scheduler and a plain started service, and
   * stopping makes the same choice.
   */
  private static void startOrStopService(Context context, boolean start, boolean calledFromTas) {
    Context applicationContext = context.getApplicationContext();
    Intent intent = new Intent(applicationContext, TasService.class);
    intent.putExtra(CALLED_FROM_TAS_KEY, calledFromTas);
    boolean useJobService = TasService.useJobService(applicationContext);
    if (start) {
      if (useJobService) {
        StringTable.start_schedule_job.value();
        // The interval is recomputed here rather than read from the intent or preferences, so
        // after initialization it follows the native value.
        TasServiceScheduler.schedule(applicationContext, TasService.class, getJobIntervalMillis(applicationContext));
      } else {
        StringTable.start_service.value();
        applicationContext.startService(intent);
      }
    } else  {
      if (useJobService) {
        StringTable.stop_schedule_job.value();
        TasServiceScheduler.cancel(applicationContext);
      } else {
        StringTable.stop_service.value();
        applicationContext.stopService(intent);
      }
    }
  }

  /**
   * Loads the shared C++ runtime first and returns -2 if that fails. It then tries the single full
   * library, and only if that throws does it load crypto, ssl, c-ares and the main library in that
   * order, each named with its version suffix from TasInfo.
   */
  private static int loadNativeLibraries(Context context, boolean useFullLibName) {
    boolean libAlreadyLoaded = false;
    try {
      LibraryLoaderHelper.LoadNativeLibrary(context, StringTable.libname_c_pp_shared.value());
    }
    catch (UnsatisfiedLinkError ignore) {
      Log.e(TAG, StringTable.err_load_native_code_lib.value()+ignore.getMessage());
      return -2;
    }
    try {
      String libName = StringTable.libname_taz_full.value() + TasInfo.TAS_VERSION_NUMBER;
      if (LibraryLoaderHelper.checkLibExistsOnApk(libName, context)) {
        LibraryLoaderHelper.LoadNativeLibrary(context, libName);
      }
      else {
        LibraryLoaderHelper.LoadNativeLibrary(context, libName);    // Will throw if not found
      }
      libAlreadyLoaded = true;
    }
    catch (UnsatisfiedLinkError ignore) {
      // No full library; fall back to the separate libraries below
    }

    if (!libAlreadyLoaded) {
      try {
        LibraryLoaderHelper.LoadNativeLibrary(context, StringTable.libname_crypto.value() + TasInfo.OPENSSL_VERSION_NUMBER);
        LibraryLoaderHelper.LoadNativeLibrary(context, StringTable.libname_ssl.value() + TasInfo.OPENSSL_VERSION_NUMBER);
        LibraryLoaderHelper.LoadNativeLibrary(context, StringTable.libname_cares.value() + TasInfo.CARES_VERSION_NUMBER);
        LibraryLoaderHelper.LoadNativeLibrary(context, StringTable.libname_taz.value() + TasInfo.TAS_VERSION_NUMBER);
      } catch (UnsatisfiedLinkError ignore) {
        Log.e(TAG, StringTable.err_load_native_code_lib.value()+ignore.getMessage());
        return -2;
      }
    }

    // The workaround libraries are deleted asynchronously only when LibraryLoaderHelper reports
    // that its workaround path was not used.
    if (!LibraryLoaderHelper.sNativeLibraryHackWasUsed) {
      LibraryLoaderHelper.deleteWorkaroundLibrariesAsynchronously(context);
    }
    new StringBuilder().append(StringTable.lib_use_native.value()).append(useFullLibName);
    new StringBuilder().append(StringTable.lib_use_full.value()).append(libAlreadyLoaded);

    return 0;
  }

  /**
   * Matches initializeCore step for step, except that it finishes through TasStatusHelper.execute
   * with the cache path prefix instead of TasCallHelper.initialize with init values.
   */
  private static int initWithPath(Context context,
                          TAS_CLIENT_INFO clientInfo, int flags, boolean useFullLibName,
                          Map<Integer, Object> callbacks, String cachePathPrefix, int options
  ) {
    try {
      if (context == null)
        throw new NullPointerException(
            StringTable.wrong_context.value());
      if (clientInfo == null)
        throw new NullPointerException(
            StringTable.wrong_client_info.value());
      Context applicationContext = context.getApplicationContext();

      boolean suppressLogs = (flags & TasDefs.TAS_INIT_SUPPRESS_LOGS) != 0;
      int rc = loadLibrariesAndCheck(applicationContext, useFullLibName, suppressLogs);
      if (rc != TasDefs.TAS_RESULT_SUCCESS) {
        return rc;
      }

      TasHandle handle = new TasHandle();
      handle.setName(clientInfo.getClientId());
      handle.setLabel(clientInfo.getClientKey());
      handle.setInfo(clientInfo.getComment());
      handle.setData(clientInfo.getVendorId());

      int len = 0;
      if ((callbacks != null) && (callbacks.size() > 0)) {
        len = callbacks.size();
      }
      final TasObjectHandle objects[] = new TasObjectHandle[len];
      if (len > 0) {
        int i = 0;
        for (Map.Entry<Integer, Object> objItem : callbacks.entrySet()) {
          long obj = 0;
          try {
            obj = (Long) objItem.getValue();
          } catch (Exception ignore) {

          }
          objects[i++] = buildObjectRef(objItem.getKey(), obj);
        }
      }

      rc = TasStatusHelper.execute(handle, flags, objects, len, cachePathPrefix, options);
      if ((rc == 0) || (rc == TasDefs.TAS_RESULT_ALREADY_INITIALIZED)) {
        setInitialized(true);
        // Same rule as initializeCore; for example, flags 4 (TAS_INIT_DELAYED_BG_OPS) still runs
        // the service.
        boolean runService = ((flags & TasDefs.TAS_INIT_NO_SERVICE) == 0) && ((flags & TasDefs.TAS_INIT_MANUAL_BG_OPS) == 0);
        saveServiceState(applicationContext, suppressLogs, runService, getJobIntervalMillis(applicationContext));
        startOrStopService(applicationContext, runService, true);
      }
      return rc;
    }
    catch (NullPointerException exc) {
      Log.e(TAG, StringTable.taz_init_problem.value() + exc.getMessage());
      return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;
    }
    catch (Exception exc) {
      // Only Exceptions are caught; Errors thrown here, such as UnsatisfiedLinkError from a native
      // call, propagate to the caller.
      Log.e(TAG, StringTable.taz_init_problem.value() + exc.getMessage());
      return TasDefs.TAS_RESULT_WRONG_ARGUMENTS;
    }
  }
}

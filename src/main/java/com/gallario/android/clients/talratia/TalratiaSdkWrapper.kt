/*
 * Wraps the native risk-assessment SDK behind one process-wide object that turns each native
 * return code into a metric or event. `initialize` must succeed before the native calls run;
 * otherwise they report -7. `calculateRiskAssessment` starts a fresh performance trace and the
 * analysis, and `fetchRiskScore` waits for the result and stops that trace. `getRiskAssessment`
 * then reads the rooted and malware items into a report. `createSession` and `destroySession`
 * manage the shared `session` reference that `notifyUserActivity` needs.
 */
package com.gallario.android.clients.talratia

import android.os.Bundle
import android.util.Log
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseApplication
import com.gallario.android.clients.talratia.config.ClientInfo
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.talratia.security.TAS_CLIENT_INFO
import com.talratia.security.TAS_DRA_ITEM_INFO
import com.talratia.security.TAS_OBJECT_REF
import com.talratia.security.atasImpl
import com.talratia.security.NativeTas
import com.talratia.security.TasOperations
import java.util.UUID

object TalratiaSdkWrapper {

    private const val LOG_TAG = "TAS"
    private const val NOTIFY_TIMEOUT = 20000

    /** The callers' handle on this process-wide wrapper. */
    val instance get() = this

    /**
     * Set by `createSession` and cleared by `destroySession`; while it is null,
     * `notifyUserActivity` reports -2.
     */
    private var session: TAS_OBJECT_REF? = null
    /**
     * Replaced and started by `calculateRiskAssessment` and stopped by `fetchRiskScore` or
     * `getRiskAssessment`; the `init` block ensures it is never uninitialised.
     */
    private var analyseTrace: Trace

    init {
        analyseTrace = FirebasePerformance.getInstance().newTrace("talratia_analyse_4s")
    }

    /**
     * Codes without a branch fall to the last case, so -20 becomes "unknown error (-20)".
     */
    private fun errorMessage(code: Int) = when (code) {
        0 -> "success"
        -1 -> "general error"
        -2 -> "internal error"
        -3 -> "incorrect arguments"
        -4 -> "dra item not found"
        -5 -> "no polling"
        -6 -> "time out"
        -7 -> "Tas not initialized"
        -9 -> "Tas already initialized"
        -10 -> "Architecture is not supported"
        -12 -> "Tas setup is incorrect"
        -11 -> "internal exception occurred"

        -13 -> "app has insufficient permissions to run"

        -15 -> "disabled by configuration"

        -16 -> "network error"

        -17 -> "connection internal timeout"

        -18 -> "pinpoint certificate problem"

        -8 -> "license not authorized"

        -19 -> "invalid configuration"

        -14 -> "app folder is missing permissions"

        else -> "unknown error ($code)"
    }

    /**
     * The raw code is replaced by its text, so -6 is sent as "time out" under the key "result".
     */
    private fun sendMetric(metricId: Int, code: Int) {
        val bundle = Bundle()
        bundle.putString("result", errorMessage(code))
        BaseApplication.getDeviceInfo()
                .trackResourceWithBundle(metricId, "customer.authentication", bundle)

    }

    private fun sendEvent(eventName: String) {
        BaseApplication.getDeviceInfo()
                .logEvent(eventName, "ext.no_feature", Bundle())
    }

    /**
     * The starting value -2 is what gets reported if the native call throws.
     */
    fun createSession() {
        session = TAS_OBJECT_REF()
        var code = -2
        try {
            code = TasOperations.removeDraItem(session, UUID.randomUUID().toString())
        } catch (e: Exception) {
            Log.e(LOG_TAG, "createSession failed", e)
        } finally { sendMetric(R.string.metric_talratia_create_session, code) }
    }

    /**
     * Does nothing when there is no session or it holds no value; otherwise the session is cleared
     * in `finally`, even if `finishObject` throws.
     */
    fun destroySession() {
        session?.get_value()?.let { obj ->
            var code = -2
            try {
                code = TasOperations.finishObject(obj)
            } catch (e: Exception) {
                Log.e(LOG_TAG, "destroySession failed", e)
            } finally {
                session = null
                sendMetric(R.string.metric_talratia_destroy_session, code)
            }
        }
    }

    /**
     * On an exception or a non-zero object status this returns null. A non-zero analysis result
     * still returns a report.
     */
    fun getRiskAssessment(timOutSec: Int): TalratiaReport? {
        try {
            // ask for analyse & wait for X sec
            val analysisResult = fetchRiskScore(timOutSec)

            // If `fetchRiskScore` returned -6 it left the trace running, so the trace is stopped
            // here.
            analyseTrace.stop()

            val obj = TAS_OBJECT_REF()
            // get a dra result
            val res = TasOperations.getObjectStatus(obj)
            if (res != 0) {
                Log.e(LOG_TAG, "TasDraGetRiskAssessment failed : ${errorMessage(res)}")
                return null
            }

            // get rooted scan result
            val item = TAS_DRA_ITEM_INFO()
            // The same `item` is reused for both lookups, so each field is read straight after its
            // own call.
            TasOperations.addDraItem(obj.get_value(), "os.rooted", item)
            val isRooted = item.itemValue

            // get malware scan result
            TasOperations.addDraItem(obj.get_value(), "malware.any", item)
            val isInfected = item.itemValue
            val signature = item.additionalData

            val report = TalratiaReport(isRooted, isInfected, signature)

            TasOperations.getObjectState(obj.get_value())
            //any error during analysis ?
            when {
                analysisResult != 0 -> sendEvent("talratiaAnalyseFailed_4s")
                report.isRooted -> sendEvent("talratiaDeviceIsRooted_4s")
                report.isInfected -> sendEvent("talratiaDeviceHasMalware_4s")
                else -> sendEvent("talratiaDeviceIsClean_4s")
            }

            return report
        } catch (e: Exception) {
            Log.e(LOG_TAG, "getRiskAssessment failed", e)
        }
        return null
    }

    fun initialize(config: ClientInfo): Boolean {
        // Starts at -1 so that a thrown exception is reported as "general error" and the method
        // returns false.
        var code = -1
        try {
            val clientInfo  = TAS_CLIENT_INFO()
            clientInfo.vendorId = config.vendorId
            clientInfo.clientId = config.clientId
            clientInfo.clientKey = config.clientKey
            clientInfo.comment = config.comment
            val application = BaseApplication.getInstance()
            // The `!!` throws if there is no application instance, and the catch block turns that
            // into a -1 result.
            val context = application!!.applicationContext
            code = atasImpl.TasInitializeImpl(context, clientInfo, 10, false, null, 2)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "initialize failed", e)
        }
        sendMetric(R.string.metric_talratia_initialization, code)
        return code == 0
    }

    fun finalize() {
        var code = -1
        try {
            // Reports -7 without any native call when the SDK is not initialised. A native result
            // of 0 marks the SDK as uninitialised, so a later `initialize` can run again.
            code = when {
                !atasImpl.isInitialized() -> -7
                else -> NativeTas.m().apply {
                    if (this == 0) {
                        atasImpl.setInitialized(false)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "finalize failed", e)
        } finally { sendMetric(R.string.metric_talratia_finalize, code) }
    }

    fun notifyUserActivity(activity: UserActivity) {
        // `NOTIFY_TIMEOUT` (20000) is passed to `reportActivity` as its timeout argument. Both a
        // missing session and an exception are reported as -2.
        val trace = FirebasePerformance.startTrace("talratia_notify")
        val obj = session?.get_value()
        val code = if (obj != null) {
            try {
                TasOperations.reportActivity(obj, activity.label, null, NOTIFY_TIMEOUT)
            } catch (e: Exception) {
                (-2).apply { Log.e(LOG_TAG, "notifyUserActivity failed", e) }
            }
        } else {
            -2
        }
        sendMetric(R.string.metric_talratia_notify, code)
        trace.stop()
    }

    fun setUserId(userId: String) {
        // Yields -7 when the SDK is not initialised and -2 when the call throws.
        val code = try {
            when {
                !atasImpl.isInitialized() -> -7
                else -> NativeTas.v(userId)
            }

        } catch (e: Exception) {
            Log.e(LOG_TAG, "setUserId failed", e)
            -2
        }
        sendMetric(R.string.metric_talratia_set_puid, code)
    }

    fun calculateRiskAssessment() {
        try {
            // A new trace is needed on every call, so each analysis is timed on its own. The
            // native call is skipped when the SDK is not initialised.
            analyseTrace = FirebasePerformance.getInstance().newTrace("talratia_analyse_4s")
            analyseTrace.start()
            if (atasImpl.isInitialized()) NativeTas.k()
        } catch (e: Exception) {
            Log.e(LOG_TAG, "calculateRiskAssessment failed", e)
        }
    }

    fun fetchRiskScore(timOutSec: Int): Int {
        val result = try {
            when {
                !atasImpl.isInitialized() -> -7
                else -> NativeTas.f(timOutSec)
            }.also {
                // A -6 result leaves the trace open, so it can still be stopped after a later
                // wait.
                if (it == -6) {
                    //do not stop
                } else {
                    analyseTrace.putMetric("result", it.toLong())
                    analyseTrace.stop()
                }
            }
        } catch (e: Exception) {
            Log.e(LOG_TAG, "getRiskAssessment failed", e)
            // An exception records -1000 on the trace but returns -1 to the caller.
            analyseTrace.putMetric("result", -1000)
            analyseTrace.stop()
            -1
        }
        return result
    }
}

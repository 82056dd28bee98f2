package com.welnolin.idcheckio.sdk.manager.steps

import android.content.Context
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Orientation
import com.welnolin.idcheckio.sdk.bean.getCisTypeFrom
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.exhaustive
import com.welnolin.idcheckio.sdk.utils.isNfcEnabled

import java.util.EnumMap
import java.util.EnumSet

/**
 * A [Step] describes a point on the way to a successful document analysis.
 * Once the parameters have been verified, the progress wheel has been displayed and the data has been loaded, we can
 * move from [Step] to [Step].
 * A [StepsController] keeps track of the current [Step] and it's parameters.
 * When a [Step] does not have any other to follow (for example once the result screen has been closed) the [Step] will
 * have to call its [StepFinishedHandler] to signal to the [StepsController] that the action is finished so the
 * [StepsController] can then call the callback function with the final [AddDocumentResult].
 *
 * Things to note:
 * - Once the [StepFinishedHandler] is called, an instance of [Step] cannot be reused.
 * - Not all [Step] will need to override `onLeaveStepIfExecuted`. You will have to override this function if your
 *   [Step] call this [StepFinishedHandler.toStep] method, as it can change some modules behavior.
 *
 */
abstract class Step(
    /** The add document parameters describing the targeted document */
    val captureParams: CaptureParams
) {

    /** Tells whether a loading screen must be shown during this step */
    internal open val mustShowLoading = false

    /** The stepId */
    internal open val stepId = StepId.NONE

    /** The required state of [EnumModule] at the beginning of the [Step]. [ModuleRequirement] details this notion.
     */
    internal abstract val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>

    /**
     * Function that is now the only way to launch the [Step]. This necessity comes from the fact that the
     * instances are not allowed to be reused.
     */
    internal abstract fun execute(coroutineScopeProvider: CoroutineScopeProvider)

    /**
     * This function tells whenever the step can take control over the [StepsController]. This function is called before
     * calling any other function.
     */
    internal fun acceptPrerequisite(statesProvider: IStatesProvider) = !(this.requireOnLine && !statesProvider.currentlyOnLine) &&
            (this.sideAgnostic || statesProvider.currentlyOnFirstSide ||
                    !(statesProvider.documentIsOneSided || !statesProvider.mustScanSecondSideFromParams || statesProvider.userDecidedToSkipSide2)) &&
            this.acceptPrerequisiteInSteps(statesProvider)

    /**
     * Tells if this [Step] requires an online idCheckIO connection.
     */
    internal abstract val requireOnLine: Boolean

    /**
     * Tells whenever the step is done on side 1, 2 or both.
     */
    internal open val sideAgnostic = false

    /**
     * @see [OrientationRequest]
     */
    internal abstract val orientationRequest: OrientationRequest

    /**
     * Tells whenever the step needs the pipeline to continue working.
     */
    abstract val requirePipes: Boolean

    /**
     * The list of [EnumModule] that are not expected to run after this step is fulfilled. They will be checked after
     * the `finishedHandler` is called with the [StepResult.Done] parameter. If a [EnumModule] is running and not
     * in this list, an exception must be thrown, and the SDK will switch to error mode.
     */
    internal open val outputModuleForceStop = EnumSet.noneOf(EnumModule::class.java)

    /**
     * Steps override this for extra conditions. It only runs after the online and side checks in
     * acceptPrerequisite have both passed, because of the short-circuit &&.
     */
    protected open fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider) = true

    /**
     * Allows the [Step] to do some cleaning before the execution of the next [Step].
     * Will not be called if no next [Step] is to be executed.
     */
    internal open fun onLeaveStepIfExecuted() {
        // Default implementation : do nothing
    }

    /**
     * Allows the [Step] to do some cleaning before the execution of the next [Step].
     * Will be called even if no next [Step] is to be executed.
     */
    internal open fun onLeaveStepInAllCases() {
        // Default implementation : do nothing
    }

    /**
     * Allows the [Step] to do some cleaning before it is skipped.
     */
    internal open fun onLeaveStepIfSkipped(statesProvider: IStatesProvider) {
        // Default implementation : do nothing
    }

    /** The orientation can be defined at the start of the [Step] by the [StepsController]. */
    internal lateinit var orientation: Orientation

    /**
     * Helper function that removes the need of two `when` of your online call
     * This verification is mandatory when a step do an online call.
     *
     * @param T : The [ResultWrapper.Success] object type
     * @return the [ResultWrapper.Success] value, or null once the error has been reported to the [StepFinishedHandler]
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> parseOnlineResult(
        stepFinishedHandler: StepFinishedHandler,
        wrapper: ResultWrapper<T>
    ): T {
        // Every branch yields either the success value or null, after the error has already gone
        // to the handler. Callers must stop on null and not report again.
        val value = when (wrapper) {
            is ResultWrapper.Success -> wrapper.value
            is ResultWrapper.GenericError -> {
                // GenericError keeps the server code and message; NetworkError below reports
                // neither.
                stepFinishedHandler.onStepFinishedWithError(
                    codeError = wrapper.code,
                    message = wrapper.message
                )
                null
            }
            is ResultWrapper.NetworkError -> {
                stepFinishedHandler.onStepFinishedWithNetworkError()
                null
            }
        }
        // getExhaustive makes this when an exhaustive expression. The unchecked cast lets null
        // through for error cases despite the non-null looking T, so callers should treat the
        // result as possibly null.
        return value.exhaustive as T
    }
}

//region Utils

internal fun noModuleRequirements() = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java)

/**
 * The eMRTD step runs only when the state enables it and NFC is on right now, so the check has to
 * be repeated at the moment of use rather than cached.
 */
internal fun canEmrtdStepBeExecuted(statesProvider: IStatesProvider, context: Context) = statesProvider.useEmrtd() && context.isNfcEnabled()

/**
 * A null params value is still passed to getCisTypeFrom, so its result for null decides whether
 * attachments are used; only CISType.OTHER selects the attachment path.
 */
internal fun CaptureParams?.mustUseAddAttachment() = getCisTypeFrom(this) == CISType.OTHER

//endregion Utils

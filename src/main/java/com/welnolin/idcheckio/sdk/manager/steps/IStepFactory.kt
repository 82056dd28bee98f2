/*
 * Declares one builder per capture step. Each builder takes the collaborators that step needs and
 * returns the concrete Step subtype. Shared session state reaches a step through the
 * IStatesProvider argument. Completion and errors go back through the StepFinishedHandler
 * argument, which Step.parseOnlineResult also uses to report failed online calls. A Step may not
 * be reused once its handler has been called, so each new run of a step needs a new build call.
 * The side-1 and side-2 variants have identical signatures and differ only by method name.
 */
package com.welnolin.idcheckio.sdk.manager.steps

import android.content.Context

import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.manager.ActivityProvider
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.FalconTokenStorer
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.IRetry
import com.welnolin.idcheckio.sdk.manager.SdkManager
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepAddAttachments
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepAddImage
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepCheckFull
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepCreateDocument
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepCreateFile
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepCreateFileForAttachment
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepFastCheck
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepLinkDocument
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepRetrySide1
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepRetrySide2
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepScanSide1
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepScanSide2
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepSessionRetry
import com.welnolin.idcheckio.sdk.manager.steps.impl.StepShowPopUpScanVersoOrSkip
import com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd.EmrtdProxy
import com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd.StepNfcMissingTutorial
import com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd.StepStartEmrtd
import com.welnolin.idcheckio.sdk.manager.steps.impl.liveness.StepLiveness
import com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan.StepVideoScanRun
import com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan.StepVideoScanStart
import com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan.StepVideoScanWaitProcessFirstSideToFinish
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader

/**
 * Internal, so only code in this module can implement or call it.
 */
internal interface IStepFactory {

    /**
     * Parameter order differs from buildStepCreateDocument. Here context comes before
     * statesProvider and onlineContext comes before cisManager, so use named arguments when
     * passing the same values to both. The explicit onlineContext is separate from
     * IStatesProvider.onlineContext, and nothing in the signature ties the two together.
     */
    fun buildStepAddImage(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        context: Context,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        fileReader: IFileReader,
        deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder
    ): StepAddImage

    /**
     * Takes the same nine dependencies as buildStepAddImage in a different order. The swapped
     * pairs have different types, so a positional mix-up fails to compile instead of silently
     * exchanging values.
     */
    fun buildStepCreateDocument(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        statesProvider: IStatesProvider,
        context: Context,
        stepFinishedHandler: StepFinishedHandler,
        cisManager: CisManager?,
        onlineContext: OnlineContext?,
        fileReader: IFileReader,
        deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder
    ): StepCreateDocument

    /**
     * Returns a StepCreateFile despite the word Folder in its name. It gets only the file
     * repository, the shared state, the handler and the optional CisManager; it gets no context,
     * onlineContext or file reader.
     */
    fun buildStepCreateFolder(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepCreateFile

    /**
     * Takes the same five parameters in the same order as buildStepCreateFolder, but returns
     * StepCreateFileForAttachment.
     */
    fun buildStepCreateFolderForAttachment(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepCreateFileForAttachment

    /**
     * The ids arrive as a Set, so a repeated id is passed only once, and iteration order depends
     * on the set implementation the caller supplies.
     */
    fun buildStepAddAttachments(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        ids: Set<Int>,
        fileReader: IFileReader
    ): StepAddAttachments

    /**
     * This builder, buildStepAddAttachments and the side-2 variant share one parameter list and
     * one return type, so the caller chooses a variant only by calling a different method.
     */
    fun buildStepAddAttachmentsSide1(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        ids: Set<Int>,
        fileReader: IFileReader
    ): StepAddAttachments

    fun buildStepAddAttachmentsSide2(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?,
        ids: Set<Int>,
        fileReader: IFileReader
    ): StepAddAttachments

    /**
     * Takes the file repository, whereas the check builders below take the document repository.
     */
    fun buildStepLinkDocument(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepLinkDocument

    /**
     * Takes the same five dependencies in the same order as buildStepFastCheck.
     */
    fun buildStepCheckFull(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepCheckFull

    fun buildStepFastCheck(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        cisManager: CisManager?
    ): StepFastCheck

    /**
     * Needs a Context but receives no IStatesProvider, so this builder hands the step no shared
     * session state.
     */
    fun buildStepNfcMissingTutorial(
        captureParams: CaptureParams,
        context: Context,
        cisManager: CisManager?,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository
    ): StepNfcMissingTutorial

    /**
     * Gets only captureParams and an IMsgHandler. This builder supplies no IStatesProvider, no
     * StepFinishedHandler and no repository.
     */
    fun buildStepScanSide1(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler
    ): StepScanSide1

    /**
     * The side-1, side-2 and session retry builders share one six-parameter list, which includes
     * the ICommandRegistrar and the IRetry passed in by the caller.
     */
    fun buildStepRetrySide1(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler,
        commandRegistrar: ICommandRegistrar,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ): StepRetrySide1

    /**
     * Has the same signature as buildStepRetrySide1, so named arguments cannot tell the two apart;
     * only the method name does.
     */
    fun buildStepRetrySide2(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler,
        commandRegistrar: ICommandRegistrar,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ): StepRetrySide2

    /**
     * Like buildStepScanSide1, it gets no shared state and no finish handler from the factory.
     */
    fun buildStepScanSide2(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler
    ): StepScanSide2

    /**
     * Takes the same six dependencies as the side retry builders.
     */
    fun buildStepSessionRetry(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler,
        commandRegistrar: ICommandRegistrar,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ): StepSessionRetry

    /**
     * Takes the same two parameters as the scan builders.
     */
    fun buildStepLiveness(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler
    ): StepLiveness

    /**
     * The only builder that takes a plain Boolean flag, isSkippable, which the caller decides. Its
     * other dependencies match the retry builders minus IRetry, with msgHandler placed before
     * captureParams.
     */
    fun buildStepShowPopUpScanVersoOrSkip(
        msgHandler: IMsgHandler,
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        isSkippable: Boolean,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler
    ): StepShowPopUpScanVersoOrSkip

    /**
     * Has the longest list, twelve parameters, including SdkManager, EmrtdProxy, ActivityProvider
     * and both the message sender and the message handler. It receives no IStatesProvider.
     */
    fun buildStepStartEmrtd(
        captureParams: CaptureParams,
        context: Context,
        abstractMsgSender: IAbstractMsgSender,
        cisManager: CisManager?,
        documentRepository: DocumentRepository,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        sdkManager: SdkManager,
        emrtdProxy: EmrtdProxy,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ): StepStartEmrtd

    /**
     * The side-1 and side-2 start builders share nine identical parameters and the same
     * StepVideoScanStart return type, so only the method name selects the side.
     */
    fun buildStepVideoScanStartSide1(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository,
        onlineContext: OnlineContext?,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ): StepVideoScanStart

    fun buildStepVideoScanStartSide2(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository,
        onlineContext: OnlineContext?,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ): StepVideoScanStart

    /**
     * The run builders take only the params, the command registrar and the message handler. They
     * receive no StepFinishedHandler and no IStatesProvider.
     */
    fun buildStepVideoScanRunSide1(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRun

    fun buildStepVideoScanRunSide2(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ): StepVideoScanRun

    /**
     * The only video scan builder that takes a CisManager. It combines the document repository
     * with the shared state and an explicit nullable onlineContext.
     */
    fun buildStepVideoScanWaitProcessFirstSideToFinish(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        cisManager: CisManager?
    ): StepVideoScanWaitProcessFirstSideToFinish
}

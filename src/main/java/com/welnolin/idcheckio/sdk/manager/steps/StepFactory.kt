/*
 * Turns dependency lists into step objects for the SDK's capture flow. Each method is an
 * expression body that calls one step constructor and forwards its own parameters unchanged, in
 * the same order. The class has no fields, so it keeps no state between calls, and every call
 * returns a newly constructed object. Collaborators such as the states provider, the finished-step
 * handler and the manager pass by reference, so steps built from the same arguments report to the
 * same objects. Return types are inferred from the constructor calls and must match what
 * IStepFactory declares.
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

//region StepFactory

internal class StepFactory : IStepFactory {

    /**
     * Builds a StepAddAttachments for the sides listed in sideIndexes. The nullable context and
     * manager are handed on without any check, so the step must cope with null itself. An empty
     * sideIndexes set is forwarded as it is.
     */
    override fun buildStepAddAttachments(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        context: OnlineContext?,
        manager: CisManager?,
        sideIndexes: Set<Int>,
        fileReader: IFileReader
    ) = StepAddAttachments(
        captureParams,
        fileRepository,
        statesProvider,
        stepFinishedHandler,
        context,
        manager,
        sideIndexes,
        fileReader
    )

    /**
     * Builds the same class from the same arguments as its two sibling builders. Only the
     * sideIndexes the caller passes ties the result to the first side, for example a set holding a
     * single index. Editing one of the three builders without the others makes them diverge.
     */
    override fun buildStepAddAttachmentsSide1(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        context: OnlineContext?,
        manager: CisManager?,
        sideIndexes: Set<Int>,
        fileReader: IFileReader
    ) = StepAddAttachments(
        captureParams,
        fileRepository,
        statesProvider,
        stepFinishedHandler,
        context,
        manager,
        sideIndexes,
        fileReader
    )

    /**
     * Identical construction to buildStepAddAttachmentsSide1. Nothing in this method checks or
     * sets the side index, so a caller that passes the wrong sideIndexes gets attachments for the
     * wrong side.
     */
    override fun buildStepAddAttachmentsSide2(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        context: OnlineContext?,
        manager: CisManager?,
        sideIndexes: Set<Int>,
        fileReader: IFileReader
    ) = StepAddAttachments(
        captureParams,
        fileRepository,
        statesProvider,
        stepFinishedHandler,
        context,
        manager,
        sideIndexes,
        fileReader
    )

    /**
     * Passes both an Android Context and the nullable OnlineContext, plus the file reader and the
     * device capabilities builder. The nullable onlineContext and manager are forwarded without
     * checks.
     */
    override fun buildStepAddImage(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        context: Context,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        manager: CisManager?,
        fileReader: IFileReader,
        deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder
    ) = StepAddImage(
        captureParams,
        documentRepository,
        context,
        statesProvider,
        stepFinishedHandler,
        onlineContext,
        manager,
        fileReader,
        deviceCapabilitiesBuilder
    )

    /**
     * StepCheckFull, StepFastCheck, StepCreateFile, StepCreateFileForAttachment and
     * StepLinkDocument share this five-argument shape. Here the finished-step handler comes before
     * the states provider, the reverse of the attachment and image builders.
     */
    override fun buildStepCheckFull(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        manager: CisManager?
    ) = StepCheckFull(captureParams, documentRepository, stepFinishedHandler, statesProvider, manager)

    /**
     * Takes the same nine dependencies as buildStepAddImage, but in a different order:
     * statesProvider comes before the Android Context, and manager comes before onlineContext.
     * Each is passed in the order of this signature.
     */
    override fun buildStepCreateDocument(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        statesProvider: IStatesProvider,
        context: Context,
        stepFinishedHandler: StepFinishedHandler,
        manager: CisManager?,
        onlineContext: OnlineContext?,
        fileReader: IFileReader,
        deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder
    ) = StepCreateDocument(
        captureParams,
        documentRepository,
        statesProvider,
        context,
        stepFinishedHandler,
        manager,
        onlineContext,
        fileReader,
        deviceCapabilitiesBuilder
    )

    /**
     * Returns a StepCreateFile built on the FileRepository, not on the DocumentRepository that the
     * check builders use.
     */
    override fun buildStepCreateFolder(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        manager: CisManager?
    ) = StepCreateFile(captureParams, fileRepository, stepFinishedHandler, statesProvider, manager)

    /**
     * Takes the same five arguments as buildStepCreateFolder and differs from it only in the class
     * built, StepCreateFileForAttachment.
     */
    override fun buildStepCreateFolderForAttachment(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        manager: CisManager?
    ) = StepCreateFileForAttachment(captureParams, fileRepository, stepFinishedHandler, statesProvider, manager)

    /**
     * Builds a StepFastCheck from the same DocumentRepository-based argument set, in the same
     * order, as buildStepCheckFull.
     */
    override fun buildStepFastCheck(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        manager: CisManager?
    ) = StepFastCheck(captureParams, documentRepository, stepFinishedHandler, statesProvider, manager)

    /**
     * StepLinkDocument receives the FileRepository rather than the DocumentRepository, alongside
     * the usual handler, states provider and nullable manager.
     */
    override fun buildStepLinkDocument(
        captureParams: CaptureParams,
        fileRepository: FileRepository,
        stepFinishedHandler: StepFinishedHandler,
        statesProvider: IStatesProvider,
        manager: CisManager?
    ) = StepLinkDocument(captureParams, fileRepository, stepFinishedHandler, statesProvider, manager)

    /**
     * Needs only the capture parameters and the message handler. No StepFinishedHandler or states
     * provider is passed in here.
     */
    override fun buildStepLiveness(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler
    ) = StepLiveness(captureParams, msgHandler)

    /**
     * The first parameter is named params rather than captureParams, but it has the same
     * CaptureParams type. It is passed first, as in the other builders.
     */
    override fun buildStepNfcMissingTutorial(
        params: CaptureParams,
        context: Context,
        manager: CisManager?,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository
    ) = StepNfcMissingTutorial(params, context, manager, stepFinishedHandler, documentRepository)

    /**
     * StepRetrySide1, StepRetrySide2 and StepSessionRetry are built from the same six arguments,
     * including the IRetry and the command registrar. Only the class constructed differs.
     */
    override fun buildStepRetrySide1(
        params: CaptureParams,
        msgHandler: IMsgHandler,
        commandRegistrar: ICommandRegistrar,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ) = StepRetrySide1(params, msgHandler, commandRegistrar, statesProvider, stepFinishedHandler, retry)

    override fun buildStepRetrySide2(
        params: CaptureParams,
        msgHandler: IMsgHandler,
        commandRegistrar: ICommandRegistrar,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ) = StepRetrySide2(params, msgHandler, commandRegistrar, statesProvider, stepFinishedHandler, retry)

    /**
     * Like the liveness step, the two scan steps receive only the capture parameters and the
     * message handler.
     */
    override fun buildStepScanSide1(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler
    ) = StepScanSide1(captureParams, msgHandler)

    override fun buildStepScanSide2(
        captureParams: CaptureParams,
        msgHandler: IMsgHandler
    ) = StepScanSide2(captureParams, msgHandler)

    override fun buildStepSessionRetry(
        params: CaptureParams,
        msgHandler: IMsgHandler,
        commandRegistrar: ICommandRegistrar,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        retry: IRetry
    ) = StepSessionRetry(params, msgHandler, commandRegistrar, statesProvider, stepFinishedHandler, retry)

    /**
     * The message handler comes first in this signature. skipVerso is forwarded unchanged, so the
     * factory itself does not decide whether the second side is skipped.
     */
    override fun buildStepShowPopUpScanVersoOrSkip(
        msgHandler: IMsgHandler,
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        skipVerso: Boolean,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler
    ) = StepShowPopUpScanVersoOrSkip(msgHandler, captureParams, commandRegistrar, skipVerso, statesProvider, stepFinishedHandler)

    /**
     * The widest builder, with twelve dependencies forwarded in signature order. These include
     * both the message sender and the message handler, the SDK manager, the eMRTD proxy, the token
     * storer and the activity provider.
     */
    override fun buildStepStartEmrtd(
        captureParams: CaptureParams,
        context: Context,
        messageSender: IAbstractMsgSender,
        manager: CisManager?,
        documentRepository: DocumentRepository,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        sdkManager: SdkManager,
        emrtdProxy: EmrtdProxy,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ) = StepStartEmrtd(
        captureParams,
        context,
        messageSender,
        manager,
        documentRepository,
        falconTokenStorer,
        stepFinishedHandler,
        sdkManager,
        emrtdProxy,
        commandRegistrar,
        activityProvider,
        msgHandler
    )

    /**
     * The Side1 and Side2 variants construct the same StepVideoScanRun from the same three
     * arguments. The factory builds the object identically for both sides.
     */
    override fun buildStepVideoScanRunSide1(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ) = StepVideoScanRun(captureParams, commandRegistrar, msgHandler)

    /**
     * Keep this in step with buildStepVideoScanRunSide1; both return a StepVideoScanRun.
     */
    override fun buildStepVideoScanRunSide2(
        captureParams: CaptureParams,
        commandRegistrar: ICommandRegistrar,
        msgHandler: IMsgHandler
    ) = StepVideoScanRun(captureParams, commandRegistrar, msgHandler)

    /**
     * Builds StepVideoScanStart with nine dependencies, including the command registrar, the
     * activity provider and the token storer. The nullable onlineContext is forwarded without a
     * check.
     */
    override fun buildStepVideoScanStartSide1(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository,
        onlineContext: OnlineContext?,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ) = StepVideoScanStart(
        captureParams,
        statesProvider,
        falconTokenStorer,
        stepFinishedHandler,
        documentRepository,
        onlineContext,
        commandRegistrar,
        activityProvider,
        msgHandler
    )

    /**
     * Same arguments and same class as the Side1 variant, so the two results are constructed
     * identically.
     */
    override fun buildStepVideoScanStartSide2(
        captureParams: CaptureParams,
        statesProvider: IStatesProvider,
        falconTokenStorer: FalconTokenStorer,
        stepFinishedHandler: StepFinishedHandler,
        documentRepository: DocumentRepository,
        onlineContext: OnlineContext?,
        commandRegistrar: ICommandRegistrar,
        activityProvider: ActivityProvider,
        msgHandler: IMsgHandler
    ) = StepVideoScanStart(
        captureParams,
        statesProvider,
        falconTokenStorer,
        stepFinishedHandler,
        documentRepository,
        onlineContext,
        commandRegistrar,
        activityProvider,
        msgHandler
    )

    /**
     * Forwards the document repository, the states provider, the handler and the two nullable
     * values, onlineContext and manager, as received.
     */
    override fun buildStepVideoScanWaitProcessFirstSideToFinish(
        captureParams: CaptureParams,
        documentRepository: DocumentRepository,
        statesProvider: IStatesProvider,
        stepFinishedHandler: StepFinishedHandler,
        onlineContext: OnlineContext?,
        manager: CisManager?
    ) = StepVideoScanWaitProcessFirstSideToFinish(captureParams, documentRepository, statesProvider, stepFinishedHandler, onlineContext, manager)

}

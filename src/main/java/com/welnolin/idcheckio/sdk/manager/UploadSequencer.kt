/*
 * Runs short chains of online upload steps outside the capture Sequencer. Each public method first
 * requires an online context from the CisManager, then builds its steps through the step factory
 * inside startSequencer. startSequencer walks the steps in order through its own handler. Steps
 * execute through the given coroutine scope provider and report back to that handler; the end of
 * the chain, or the first error, goes to the caller's StepFinishedHandler.
 */
package com.welnolin.idcheckio.sdk.manager

import android.content.Context

import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.states.StatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader

internal class UploadSequencer(private val fileRepository: FileRepository,
                      private val documentRepository: DocumentRepository,
                      private val fileReader: IFileReader,
                      private val deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder,
                      private val stepFactory: IStepFactory,
                      private val coroutineScopeProvider: CoroutineScopeProvider) {
    /**
     * Starts create document sequence (create_document -> check_full -> create_folder -> link_document)
     *
     * @param context               The context
     */
    fun startCreateDocumentSequence(context : Context, captureParams: CaptureParams,
                                    cisManager: CisManager?, statesProvider: StatesProvider, onAllStepsFinished: StepFinishedHandler) {
        // Throws IllegalArgumentException before any step runs when there is no CisManager or no
        // online context.
        val ctx = cisManager?.onlineContext
                ?: throw IllegalArgumentException("The online Context must not be null!")
        // Steps receive the internal handler rather than onAllStepsFinished, so finishing a step
        // advances the chain.
        startSequencer(statesProvider, onAllStepsFinished) { handler, stepsToFill ->
            val stepCreateDocument = stepFactory.buildStepCreateDocument(captureParams,
                    documentRepository,
                    statesProvider,
                    context,
                    handler,
                    cisManager,
                    ctx,
                    fileReader,
                    deviceCapabilitiesBuilder
            )
            val stepCheckFull = stepFactory.buildStepCheckFull(captureParams,
                    documentRepository,
                    handler,
                    statesProvider,
                    cisManager
            )
            val stepCreateFolder = stepFactory.buildStepCreateFolder(captureParams,
                    fileRepository,
                    handler,
                    statesProvider,
                    cisManager
            )
            val stepLinkDocument = stepFactory.buildStepLinkDocument(captureParams,
                    fileRepository,
                    handler,
                    statesProvider,
                    cisManager
            )
            // The chain runs create document, check full, create folder and link document, in that
            // order.
            stepsToFill.add(stepCreateDocument)
            stepsToFill.add(stepCheckFull)
            stepsToFill.add(stepCreateFolder)
            stepsToFill.add(stepLinkDocument)
        }
    }

    /**
     * Starts add attachments sequence (create_folder_for_attachment -> add_attachments).
     */
    fun addAttachments(captureParams: CaptureParams,
                       cisManager: CisManager?, statesProvider: StatesProvider, onAllStepsFinished: StepFinishedHandler) {
        val ctx = cisManager?.onlineContext
                ?: throw IllegalArgumentException("The online Context must not be null!")
        startSequencer(statesProvider, onAllStepsFinished) { handler, stepsToFill ->
            val stepCreateFileForAttachment = stepFactory.buildStepCreateFolderForAttachment(captureParams,
                    fileRepository,
                    handler,
                    statesProvider,
                    cisManager
            )
            // Both sides, indices 0 and 1, are attached by this one step.
            val addAttachments = stepFactory.buildStepAddAttachments(captureParams,
                    fileRepository,
                    statesProvider,
                    handler,
                    ctx,
                    cisManager,
                    mutableSetOf(0, 1),
                    fileReader
            )
            stepsToFill.add(stepCreateFileForAttachment)
            stepsToFill.add(addAttachments)
        }
    }

    /**
     * Runs the configured steps one after another, skipping those whose prerequisites are not met.
     *
     * @param statesProvider The object storing state outside of the current sequencer
     * @param onAllStepsFinished Function to be executed after all configured steps have ended
     * @param stepBuilder Provide the logic to configure a sequence
     */
    private fun startSequencer(statesProvider: StatesProvider, onAllStepsFinished: StepFinishedHandler,
                               stepBuilder: (StepFinishedHandler, MutableList<Step>) -> Unit) {
        // Starts at -1, so the call to onStepFinished at the end of startSequencer moves to step
        // 0.
        var currentPosition = -1
        val steps = mutableListOf<Step>()

        val stepHandler: StepFinishedHandler = object : StepFinishedHandler {
            override fun onStepFinished(nextStepId: StepId) {
                // nextStepId is not used, so each step is always followed by the next one in the
                // list.
                currentPosition++

                //if we have finished all steps end sequence and notify
                if (currentPosition >= steps.size) {
                    // Past the last step, the caller is told the whole chain finished; with an
                    // empty list this happens at once.
                    onAllStepsFinished.onStepFinished()
                } else {
                    //step by step do these in turn
                    val step = steps[currentPosition]
                    if (step.acceptPrerequisite(statesProvider)) {
                        step.execute(coroutineScopeProvider)
                    } else {
                        // A rejected step is skipped by calling this handler again. For example,
                        // with steps [A, B] and A rejected, the position moves from 0 to 1 and B
                        // runs.
                        this.onStepFinished()
                    }
                }
            }

            // Errors end the chain: they are passed on and no further step is started.
            override fun onStepFinishedWithError(error: IdcheckioError, webError: Int?, info: String?) {
                onAllStepsFinished.onStepFinishedWithError(error, webError, info)
            }

            override fun onStepFinishedWithNetworkError(error: IdcheckioError, webError: Int?, info: String?) {
                onAllStepsFinished.onStepFinishedWithNetworkError(error, webError, info)
            }
        }
        // Steps are built with the handler before the chain starts, so the list is complete when
        // position 0 is read.
        stepBuilder(stepHandler, steps)

        // Starts the chain as if a step at position -1 had just finished.
        stepHandler.onStepFinished()
    }
}

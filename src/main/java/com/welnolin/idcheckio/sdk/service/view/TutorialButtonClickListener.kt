package com.welnolin.idcheckio.sdk.service.view

import android.view.View
import android.widget.Button
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlin.jvm.internal.Ref

/**
 * A specific [View.OnClickListener] responsible for translating a view layer click on a button of a tutorial screen into the corresponding domain [Command].
 *
 * @property command The subjacent business [Command].
 * @property button The button views whose clicks are listened.
 * @property isAlreadyClicked A [View.OnClickListener] is not supposed to be called more than once. As a safety guard, this property is used to explicit click events already processed.
 */
private class TutorialButtonClickListener(
    private val command: Command,
    private val button: Button,
    private val isAlreadyClicked: Ref.BooleanRef
) : View.OnClickListener {

    /**
     * The shared BooleanRef may be passed to several listeners, so the first click on any of them
     * executes the command and every later click is only logged.
     */
    override fun onClick(v: View?) {
        LoggingService.writeLog(
            "ViewService",
            "tutorial.buttonClicked(isAlreadyClicked=${isAlreadyClicked.element})",
            EnumLogLevel.DEBUG
        )
        // Check-then-set is not atomic; it relies on clicks arriving on the main thread.
        if (!isAlreadyClicked.element) {
            isAlreadyClicked.element = true
            command.execute()
        }
    }
}

package com.gallario.android.clients.authentication.ui.matrix

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.gallario.android.clients.R
import com.gallario.android.clients.authentication.model.MatrixSound

/**
 * The scrambled keypad of the login, strong-authentication and code-creation screens. The server's keymap gives, for
 * each cell position "0".."9", the digit shown there; what is typed is the sequence of positions, which only the
 * server can read back into digits with the challenge it issued.
 */
class MatrixView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val pin = StringBuilder()
    private var maxLength = 0
    private var listener: MatrixListener? = null
    private val loader = ProgressBar(context)
    private val grid = LinearLayout(context).apply { orientation = VERTICAL }
    private val keys = List(10) { position -> cell("") { type(position) } }
    private val fingerprint = cell(context.getString(R.string.matrix_fingerprint)) { listener?.onFingerprintClicked() }

    val position: Int get() = pin.length
    val lenght: Int get() = pin.length
    val matrixValue: String get() = pin.toString()

    init {
        orientation = VERTICAL
        val erase = cell(context.getString(R.string.matrix_erase)) { if (pin.isNotEmpty()) { pin.setLength(pin.length - 1); listener?.onMatrixChanged() } }
        for (row in 0 until 4) {
            val line = LinearLayout(context)
            val cells = if (row < 3) keys.subList(row * 3, row * 3 + 3) else listOf(fingerprint, keys[9], erase)
            cells.forEach { line.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
            grid.addView(line)
        }
        fingerprint.visibility = INVISIBLE
        addView(grid)
        addView(loader)
        showIdleState()
    }

    private fun cell(text: String, onClick: () -> Unit) = Button(context).apply {
        this.text = text
        setOnClickListener { onClick() }
    }

    private fun type(position: Int) {
        if (keys[position].text.isEmpty() || pin.length >= maxLength) return
        pin.append(position)
        listener?.onMatrixChanged()
    }

    /** Shows the server's digits in their cells; at most [maxLength] keys can then be typed. */
    fun setup(buttons: Map<String, String>, maxLength: Int, sound: MatrixSound?, featureId: String) {
        this.maxLength = maxLength
        keys.forEachIndexed { position, key -> key.text = buttons[position.toString()].orEmpty() }
    }

    fun setMatrixInterface(listener: MatrixListener?) {
        this.listener = listener
    }

    fun buildPinValue(): String? = pin.toString()

    /** Forgets what was typed and the digits shown, until the next [setup]. */
    fun clear() {
        resetPin()
        keys.forEach { it.text = "" }
    }

    fun resetPin() = pin.setLength(0)

    fun setFingerprintVisibility(visibility: Int) {
        fingerprint.visibility = visibility
    }

    fun showLoader() {
        grid.visibility = INVISIBLE
        loader.visibility = View.VISIBLE
    }

    fun showIdleState() {
        grid.visibility = View.VISIBLE
        loader.visibility = GONE
    }
}

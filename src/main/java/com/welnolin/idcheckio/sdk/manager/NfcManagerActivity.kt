/*
 * Hosts an NFC reading session in a separate Activity. createIntent packs the CaptureParams under
 * the "params" extra, and onCreate reads them back. onCreate then builds an NfcModule on the
 * shared message handler, connects it with those params and starts it. Next it raises
 * NFC_ACTIVITY_READY and sends the device parameters and an EMRTD document type to the DEVICE
 * module's sequence. Afterwards the lifecycle only drives the module: its adapter is stopped on
 * pause and started on resume, and new intents are forwarded to it, each call skipped while the
 * module is still null.
 */
package com.welnolin.idcheckio.sdk.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.nfc.NfcModule
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class NfcManagerActivity : Activity() {

    private var nfcModule: NfcModule? = null
    private var captureParams: CaptureParams? = null

    fun getCaptureParams(): CaptureParams? = captureParams

    /**
     * Sends the device parameters and the expected document type to the message handler.
     */
    private fun sendDeviceMessages() {
        // send device parameters
        Idcheckio.msgHandler.sendMessage(EnumModule.DEVICE.seqModule, DeviceUtils.getDeviceParameters(this).build())

        // send document type for NFC scanning
        Idcheckio.msgHandler.sendMessage(
            EnumModule.DEVICE.seqModule,
            ZmqProtobuf.Configuration.newBuilder()
                .setDocumentType(ZmqProtobuf.eDocumentType.DocumentType.EMRTD).build()
        )
    }

    /**
     * super is not called, so the Activity is not finished here; the back press is only raised as
     * NFC_BACK_PRESSED, and listeners on the message handler decide what follows.
     */
    override fun onBackPressed() {
        Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_BACK_PRESSED, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set window flags
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Together with the next flag, touches outside this window pass to the windows behind it
        // and the window never takes key focus.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // retrieve the capture params from the intent
        val intent = intent
        // The as? cast yields null when the extra is missing or is not a CaptureParams, and the
        // module is then connected with null.
        captureParams = intent?.extras?.getSerializable("params") as? CaptureParams
        // create the module, connect it and start it
        val module = NfcModule(Idcheckio.msgHandler, this)
        module.connect(captureParams)
        module.start()
        nfcModule = module
        // activity is now ready and sends the message to the message handler
        Idcheckio.msgHandler.raiseMsg(EnumMsg.NFC_ACTIVITY_READY, null)
        sendDeviceMessages()
    }

    /**
     * super.onNewIntent is not called, and this annotation silences the lint check that requires
     * it; intents only reach the NFC module.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        if (nfcModule != null) {
            nfcModule!!.onIntent(intent)
        }
    }

    override fun onPause() {
        // The adapter is stopped while paused and restarted in onResume; both checks only matter
        // before onCreate has stored the module.
        if (nfcModule != null) {
            nfcModule!!.stopAdapter()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (nfcModule != null) {
            nfcModule!!.startAdapter()
        }
    }

    fun setCaptureParams(params: CaptureParams?) {
        captureParams = params
    }

    companion object {
        fun createIntent(context: Context, params: CaptureParams?): Intent {
            val intent = Intent(context, NfcManagerActivity::class.java)
            // The params travel under the same "params" key that onCreate reads with
            // getSerializable.
            intent.putExtra("params", params)
            return intent
        }
    }
}

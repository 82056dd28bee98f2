package com.welnolin.idcheckio.sdk.service.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.PopupView
import com.welnolin.idcheckio.sdk.bean.Theme
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.module.ui.UIModule
import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand
import com.welnolin.idcheckio.sdk.service.camera.view.SurfaceViewRenderer
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkViewModel
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DataViewState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.EmrtdState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.LoadingViewState
import com.welnolin.idcheckio.sdk.service.view.mvi.state.MessageViewState
import com.welnolin.idcheckio.sdk.utils.Timer
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

/**
 * Draws the capture screen in the fragment's root view: the camera preview in [mainView], the guidance message, the
 * loading view and the popups (e.g. the picture to confirm), following the view model's live data; plays the liveness
 * colour sequences.
 */
internal class ViewService(
    val rootView: FrameLayout,
    private val context: Context,
    private val uiModule: UIModule,
    private val theme: Theme,
    val sdkViewModel: SdkViewModel,
    val idcheckioView: IdcheckioView
) {
    val commandList: MutableMap<IEnumCommand, Command?> = HashMap()
    var mainView: FrameLayout? = null
    var deviceOrientation = 0
    private var messageView: TextView? = null
    private var loadingView: View? = null
    private var popupView: View? = null
    private val handler = Handler(Looper.getMainLooper())

    private val messageObserver = Observer<MessageViewState> { state ->
        messageView?.apply {
            visibility = if (state.isMessageViewDisplayed && state.messageView != null) View.VISIBLE else View.GONE
            state.messageView?.let { setText(it.msgId) }
            setTextColor(state.foregroundColor)
            setBackgroundColor(state.backgroundColor)
        }
    }

    private val loadingObserver = Observer<LoadingViewState> { state ->
        loadingView?.let { rootView.removeView(it) }
        loadingView = if (state.isLoadingViewDisplayed) LayoutInflater.from(context).inflate(state.loadingId, rootView, false).also { rootView.addView(it) } else null
    }

    private val dataViewObserver = Observer<DataViewState> { state ->
        popupView?.let { rootView.removeView(it) }
        popupView = state.popupView?.takeIf { state.isPopupDisplayed }?.let { popup ->
            LayoutInflater.from(context).inflate(popup.popupId, rootView, false).also { view ->
                for (field in popup.fieldList) {
                    val fieldView = view.findViewById<View>(field.id) ?: continue
                    fieldView.visibility = field.visibililty
                    when (field.valueType) {
                        PopupView.ValueType.BITMAP -> (fieldView as? ImageView)?.setImageBitmap(field.value as? Bitmap)
                        PopupView.ValueType.STRING -> (fieldView as? TextView)?.text = field.value as? String
                        PopupView.ValueType.RESSOURCE -> (field.value as? Int)?.let { if (fieldView is TextView) fieldView.setText(it) else (fieldView as? ImageView)?.setImageResource(it) }
                        else -> {}
                    }
                    if (field.fieldsType == PopupView.FieldsType.ALPHA_BUTTON) fieldView.setOnClickListener { sdkViewModel.dispatch(popup.koButtonAction) }
                }
                // The accept button, a field or not (the retry popup's), sends the popup's OK action.
                view.findViewById<View>(R.id.idcheckio_sdk_button_accept)?.setOnClickListener(OkButtonClickListener(popup, this, state))
                rootView.addView(view)
            }
        }
    }

    private var emrtdView: View? = null

    private val emrtdObserver = Observer<EmrtdState> { state ->
        emrtdView?.let { rootView.removeView(it) }
        emrtdView = state.displayedTutorial?.let {
            LayoutInflater.from(context).inflate(R.layout.idcheckio_sdk_emrtd_tutorial, rootView, false).also { view ->
                view.findViewById<TextView>(R.id.idcheckio_sdk_emrtd_waiting_for_chip).setText(state.contentText)
                view.findViewById<TextView>(R.id.idcheckio_sdk_emrtd_tutorial_next_button).apply {
                    setText(state.buttonText)
                    setOnClickListener { state.commandAction?.execute() }
                }
                rootView.addView(view)
            }
        }
    }

    fun initView(orientation: Int) {
        LoggingService.writeLog(TAG, "initView(orientation=$orientation)", EnumLogLevel.DEBUG)
        clearView(null)
        mainView = FrameLayout(context).also { rootView.addView(it, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
        messageView = LayoutInflater.from(context).inflate(R.layout.idcheckio_sdk_message_view, rootView, false) as TextView
        rootView.addView(messageView)
        sdkViewModel.messageViewLiveData.observe(idcheckioView.viewLifecycleOwner, messageObserver)
        sdkViewModel.loadingViewLiveData.observe(idcheckioView.viewLifecycleOwner, loadingObserver)
        sdkViewModel.dataViewLiveData.observe(idcheckioView.viewLifecycleOwner, dataViewObserver)
        sdkViewModel.emrtdLiveData.observe(idcheckioView.viewLifecycleOwner, emrtdObserver)
    }

    fun addCameraViewToLayout(surface: SurfaceViewRenderer?) {
        val view = surface ?: return
        (view.parent as? FrameLayout)?.removeView(view)
        mainView?.addView(view, 0, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun clearView(view: View?) {
        sdkViewModel.messageViewLiveData.removeObserver(messageObserver)
        sdkViewModel.loadingViewLiveData.removeObserver(loadingObserver)
        sdkViewModel.dataViewLiveData.removeObserver(dataViewObserver)
        sdkViewModel.emrtdLiveData.removeObserver(emrtdObserver)
        if (view != null) rootView.removeView(view) else rootView.removeAllViews()
        mainView = null
        messageView = null
        loadingView = null
        popupView = null
        emrtdView = null
    }

    fun clearCamera() {
        mainView?.removeAllViews()
    }

    fun clearEmrtdObserver() {
        sdkViewModel.emrtdLiveData.removeObservers(idcheckioView.viewLifecycleOwner)
    }

    fun startColors() {
        rootView.setBackgroundColor(Color.BLACK)
    }

    fun resetColors() {
        handler.removeCallbacksAndMessages(null)
        rootView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Shows each colour for its duration on the whole screen, then answers with the time each one was shown.
     */
    fun showColorsSeq(payload: ZmqProtobuf.ShowColorSequence, module: String, msgHandler: IMsgHandler) {
        val response = ZmqProtobuf.ShowColorResponse.newBuilder()
        var delay = 0L
        for (color in payload.colorsList) {
            handler.postDelayed({
                rootView.setBackgroundColor(Color.parseColor(color.color))
                response.addTs(Timer.time)
            }, delay)
            delay += color.durationMs
        }
        handler.postDelayed({ msgHandler.sendMessage(module, response.build()) }, delay)
    }

    companion object {
        private const val TAG = "ViewService"
    }
}

package com.welnolin.idcheckio.sdk.service.view

import android.view.View
import com.welnolin.idcheckio.sdk.bean.PopupView
import com.welnolin.idcheckio.sdk.service.view.mvi.state.DataViewState

/**
 * A specific [View.OnClickListener] responsible for dispatching the OK button action of a [PopupView].
 *
 * @property popupView The subjacent drawn [PopupView].
 * @property viewService The [ViewService] used to dispatch the action to perform the desired effects.
 * @property state The subjacent [DataViewState] of the View Layer.
 */
internal class OkButtonClickListener(
    private val popupView: PopupView,
    private val viewService: ViewService,
    private val state: DataViewState
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The action is taken from popupView when the click happens; state is not read here.
        viewService.sdkViewModel.dispatch(popupView.okButtonAction)
    }
}

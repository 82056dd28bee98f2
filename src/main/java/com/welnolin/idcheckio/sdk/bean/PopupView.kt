/*
 * Describes a popup as data: ids, optional background, the SdkAction values for its ok and ko
 * buttons, layout params and an ordered list of typed Field entries. Both methods walk the current
 * fieldList and change each Field's color, text color or alpha in place, so callers fill the list
 * before calling them. The values changed here are the ones anything holding these Field objects
 * will later read.
 */
package com.welnolin.idcheckio.sdk.bean

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.idcheckio.sdk.utils.ViewUtils
import kotlin.properties.Delegates

class PopupView {
    /**
     * Reading popupId, okButtonAction, koButtonAction or cllp before it has been assigned throws
     * IllegalStateException.
     */
    var popupId by Delegates.notNull<Int>()
    var backgroundPopupId: Int? = null
    var backgroundColor: Int? = null
    var okButtonAction by Delegates.notNull<SdkAction>()
    var koButtonAction by Delegates.notNull<SdkAction>()
    var cllp by Delegates.notNull<ConstraintLayout.LayoutParams>()

    var fieldList: MutableList<Field> = mutableListOf()

    enum class FieldsType {
        BUTTON,
        ALPHA_BUTTON,
        TITLE,
        VALUE,
        LABEL,
        THEMED_TEXT,
        IMAGE,
        THEMED_IMAGE,
        HEADER
    }

    data class Field(
        val id: Int,
        val fieldsType: FieldsType? = null,
        val value: Any? = null,
        val valueType: ValueType? = ValueType.RESSOURCE,
        var color: Int? = null,
        var textColor: Int? = null,
        var alpha: Float? = null,
        val visibililty: Int = View.VISIBLE
    )

    enum class ValueType {
        RESSOURCE,
        COLOR,
        BITMAP,
        STRING
    }

    /**
     * Chooses each field's color by its FieldsType, using themedColor, defaultColor or a ViewUtils
     * color. TITLE and IMAGE fields are left unchanged.
     */
    fun changeColor(context: Context, themedColor: Int, defaultColor: Int) {
        fieldList.forEach { field ->
            when (field.fieldsType) {
                FieldsType.BUTTON -> {
                    field.color = defaultColor
                }
                FieldsType.ALPHA_BUTTON -> {
                    // The button's fill is always defaultColor. Its text takes
                    // ViewUtils.getDeclineColor only when isDarkModeActivated is true.
                    val isDark = ViewUtils.isDarkModeActivated(context)
                    field.textColor = if (isDark) ViewUtils.getDeclineColor(context) else defaultColor
                    field.color = defaultColor
                }
                FieldsType.TITLE -> {
                    // DO Nothing
                }
                FieldsType.HEADER -> {
                    field.color = defaultColor
                }
                FieldsType.VALUE -> {
                    field.color = ViewUtils.getValueColor(context)
                }
                FieldsType.LABEL -> {
                    field.color = ViewUtils.getLabelColor(context)
                }
                FieldsType.THEMED_TEXT -> {
                    field.color = themedColor
                }
                FieldsType.IMAGE -> {
                    // DO Nothing
                }
                FieldsType.THEMED_IMAGE -> {
                    field.color = themedColor
                }
                // A field with no type is skipped. return@forEach moves on to the next field and
                // does not stop the loop.
                null -> return@forEach
            }
        }
    }

    /**
     * Only fields whose alpha is already non-null get the ViewUtils.getAlpha value. Fields with a
     * null alpha stay null.
     */
    fun updateAlpha(context: Context) {
        fieldList.forEach { field ->
            if (field.alpha != null) {
                field.alpha = ViewUtils.getAlpha(context)
            }
        }
    }

}

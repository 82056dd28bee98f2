/*
 * Builds the PopupView descriptions for the SDK's confirmation popups: a crop preview, a summary
 * of data extracted from an identity or vehicle document, and a prompt to scan the verso. Each
 * public builder creates a PopupView and sets its layout id, its accept and decline actions and
 * its ConstraintLayout params. It then appends PopupView.Field entries to the popup's fieldList in
 * a fixed order: header, data values and labels, images, then the accept and decline buttons. The
 * docType string in the extraction result picks the layout and the helpers that fill it. Image
 * bytes become Bitmaps through either a downsampled JPEG decode or a raw ARGB_8888 pixel copy, and
 * the colour helpers read theme resources and night mode.
 */
package com.welnolin.idcheckio.sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.PopupView
import com.welnolin.idcheckio.sdk.bean.PopupView.FieldsType
import com.welnolin.idcheckio.sdk.bean.PopupView.ValueType
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.mvi.SdkAction
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Stateless singleton: every method works only on its arguments and on Android resources, so it
 * can be called from any popup builder without setup.
 */
object ViewUtils {
    /**
     * Picks a power-of-two sampling factor so the decoded image stays at least reqWidth x
     * reqHeight. Example: a 2000x1500 source with a 500x500 request gives halves of 1000x750.
     * Factor 1 passes (1000 >= 500 and 750 >= 500), so it becomes 2. Factor 2 fails (750 / 2 = 375
     * < 500), so 2 is returned and the image decodes at 1000x750.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // A source already within the requested size in both dimensions keeps the factor at 1, so
        // it is never upscaled or sampled.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Testing against the half dimensions keeps the result from shrinking either side
            // below the request; the factor only doubles, as BitmapFactory expects.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Fills the crop-preview popup: header, optional cropped image, then accept and decline
     * buttons. The secondaryColor parameter is received but not used in this method.
     */
    private fun createFieldsForCrop(fieldList: MutableList<PopupView.Field>, cropResult: ZmqProtobufResponse.Image, context: Context, color : Int, secondaryColor : Int) {
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_popup_header,
                FieldsType.HEADER,
                R.drawable.ic_header_small,
                null,
                color
            )
        )
        // A crop with a zero or negative dimension has no usable pixels, so the image field is
        // left out and only the header and buttons remain.
        if(cropResult.width > 0 && cropResult.height > 0) {
            // The crop's own width and height are passed as the raw pixel size; 500 x 500 is the
            // target used only when the data is JPEG and must be downsampled.
            val bitmap = decodeSampledBitmapFromByteArray(cropResult.data.toByteArray(), cropResult.width, cropResult.height, cropResult.formatValue,500, 500)
            fieldList.add(
                PopupView.Field(
                    R.id.idcheckio_sdk_crop_view_image,
                    FieldsType.IMAGE,
                    bitmap,
                    valueType = ValueType.BITMAP
                )
            )
        }
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_button_accept,
                FieldsType.BUTTON,
                null,
                null,
                color
            )
        )
        // In night mode the decline button uses the dedicated decline text colour as its second
        // colour; otherwise it reuses the primary colour. The alpha comes from the decline alpha
        // dimension resource.
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_button_decline,
                FieldsType.ALPHA_BUTTON,
                null,
                null,
                color,
                if (isDarkModeActivated(context)) getDeclineColor(context) else color,
                getAlpha(context)
            )
        )
    }

    /**
     * Adds the document-type title and then one field per recognised driving-licence key. Keys not
     * listed in the when are ignored. A key that appears twice adds two fields with the same view
     * id.
     */
    private fun createFieldsForDrivingLicence(extractResult: ZmqProtobufResponse.Result, fieldList: MutableList<PopupView.Field>, context: Context) {
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_popup_document_type,
                FieldsType.TITLE,
                getDocTypeFromExtractData(extractResult, context),
                valueType = ValueType.STRING
            )
        )
        extractResult.document.fieldV2List.forEach {
            // An entry whose key is null is skipped through the labelled return, which moves on to
            // the next list element without leaving the method.
            when (it.key ?: return@forEach) {
                "lastNames" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_popup_title,
                        FieldsType.TITLE,
                        it.value.textValue,
                        valueType = ValueType.STRING
                    )
                )
                "expirationDate" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_expiration_date,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
                "emitCountry" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_country,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
                "documentNumber" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_document_number,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
            }
        }
    }

    /**
     * Adds the static captions for the driving-licence layout. Label fields carry no value, only
     * the view id and the label colour, so they come out the same for every document.
     */
    private fun createFieldsForDrivingLicenceLabel(fieldList: MutableList<PopupView.Field>, context: Context) {
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_expiration_date,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_country,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_document_number,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
    }

    /**
     * Adds the captions shared by the identity card, passport, residence permit and visa layouts,
     * all tinted with the label colour.
     */
    private fun createFieldsForIdLabel(fieldList: MutableList<PopupView.Field>, context: Context) {
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_gender,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_birthdate,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_country,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_document_number,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
    }

    /**
     * Here the document type goes into the popup_title view and the document number goes into
     * popup_document_type, prefixed with "n° ". Make and model are collected first and emitted as
     * one field after the loop.
     */
    private fun createFieldsForVehicleRegistration(extractResult: ZmqProtobufResponse.Result, fieldList: MutableList<PopupView.Field>, context: Context) {
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_popup_title,
                FieldsType.TITLE,
                getDocTypeFromExtractData(extractResult, context),
                valueType = ValueType.STRING
            )
        )
        // Kept outside the loop so make and model can arrive in any order; their single combined
        // field is added only once the whole list has been read.
        var make = ""
        var model = ""
        extractResult.document.fieldV2List.forEach {
            when(it.key ?: return@forEach) {
                "registrationNumber" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_registration_number,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
                "vehicleNumber" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_vin,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
                "documentNumber" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_popup_document_type,
                        FieldsType.TITLE,
                        "n° ${it.value.textValue}",
                        valueType = ValueType.STRING
                    )
                )
                "emitCountry" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_emit_country,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
                "make" -> make = it.value.textValue
                "model" -> model = it.value.textValue
                else -> {
                }
            }
        }
        // Either part alone is enough to show the field. Example: make "Renault" and model "Clio"
        // give "Renault Clio", while a missing make gives " Clio" with a leading space.
        if (make.isNotBlank() || model.isNotBlank()) {
            fieldList.add(
                PopupView.Field(
                    R.id.idcheckio_sdk_data_view_model,
                    FieldsType.VALUE,
                    "$make $model",
                    ValueType.STRING,
                    getValueColor(context)
                )
            )
        }
    }

    /**
     * Adds the captions for the vehicle-registration layout, each tinted with the label colour.
     */
    private fun createFieldsForVehicleRegistrationLabel(fieldList: MutableList<PopupView.Field>, context: Context) {
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_registration_number,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_model,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_emit_country,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_data_view_label_vin,
                FieldsType.LABEL,
                null,
                null,
                getLabelColor(context)
            )
        )
    }

    /**
     * Returns a Bitmap from image bytes in one of two ways. JPEG data is decoded and downsampled
     * towards w x h. Any other format is treated as raw ARGB_8888 pixels of exactly reqWidth x
     * reqHeight.
     */
    private fun decodeSampledBitmapFromByteArray(imageByteArray: ByteArray, reqWidth: Int, reqHeight: Int, cameraFormat: Int, w: Int, h: Int): Bitmap {
        // The format is compared with the protobuf enum's numeric value, because the caller passes
        // the raw formatValue integer.
        return if (cameraFormat == ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG.number) {
            BitmapFactory.Options().let { options ->
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and
                // allocates no pixels, so calculateInSampleSize can read the source size cheaply.
                BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size, options)
                // The sample factor must be set before inJustDecodeBounds is cleared; otherwise
                // the second decode would load the full-size image.
                options.inSampleSize = calculateInSampleSize(options, w, h)
                options.inJustDecodeBounds = false
                // This return leaves decodeSampledBitmapFromByteArray directly from inside the let
                // block with the real, sampled bitmap.
                return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.size, options)
            }
        } else {
            // Raw pixel data has no header, so the bitmap's size must come from the caller. The
            // byte array must hold at least reqWidth * reqHeight * 4 bytes, or
            // copyPixelsFromBuffer throws.
            val bit = Bitmap.createBitmap(
                reqWidth,
                reqHeight,
                Bitmap.Config.ARGB_8888
            )
            // The bytes are copied in order into ARGB_8888 storage, so they must already be laid
            // out the way that config stores its pixels.
            bit.copyPixelsFromBuffer(ByteBuffer.wrap(imageByteArray))
            val bitmapStream = ByteArrayOutputStream()
            bit.compress(Bitmap.CompressFormat.JPEG, 90, bitmapStream)
            bitmapStream.close()
            bit
        }
    }

    /**
     * Get the doc type from the extract data
     */
    private fun getDocTypeFromExtractData(extractResult: ZmqProtobufResponse.Result, context: Context) : String {
        // Maps the extractor's docType string to a localised label. Any unrecognised type yields
        // an empty string, which callers still place in the title field.
        return when(extractResult.document.classInfo.docType) {
            "IdentityCard" -> context.getString(R.string.idcheckio_sdk_doctype_identitycard)
            "Passport" -> context.getString(R.string.idcheckio_sdk_doctype_passport)
            "DrivingLicense" -> context.getString(R.string.idcheckio_sdk_doctype_drivinglicense)
            "ResidencePermit" -> context.getString(R.string.idcheckio_sdk_doctype_residencepermit)
            "VehicleRegistration" -> context.getString(R.string.idcheckio_sdk_doctype_vehicleregistration)
            "Visa" -> context.getString(R.string.idcheckio_sdk_doctype_visa)
            else -> ""
        }
    }

    /**
     * Scales only the alpha channel and keeps RGB unchanged. Example: 0xFF336699 with factor 0.5
     * gives alpha 255 * 0.5 = 127.5, which rounds to 128, so the result is 0x80336699. Factors
     * above 1 can push alpha past 255.
     */
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Adds the title, the person's name and the identity value fields for ID-style documents. The
     * name field is added last, and only if a name was found.
     */
    @SuppressLint("DefaultLocale")
    fun createFieldsForId(extractResult: ZmqProtobufResponse.Result, fieldList: MutableList<PopupView.Field>, context: Context) {
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_popup_document_type,
                FieldsType.TITLE,
                getDocTypeFromExtractData(extractResult, context),
                valueType = ValueType.STRING
            )
        )
        // The name is built across two keys. lastNames is appended as-is, and firstNames puts the
        // first word, lowercased and capitalised, in front of what is already there.
        var firstnames = ""
        extractResult.document.fieldV2List.forEach {
            // Either order gives the same text. Example: lastNames "DUPONT" then firstNames "JEAN"
            // gives "DUPONT" and then "Jean DUPONT", while the reverse gives "Jean " and then
            // "Jean DUPONT". Only names index 0 is read, and an empty names list makes getValue
            // throw.
            when (it.key ?: return@forEach) {
                "lastNames" -> firstnames += it.value.names.getValue(0).word
                "firstNames" -> firstnames =
                    "${it.value.names.getValue(0).word.lowercase(Locale.ROOT).capitalize()} $firstnames"
                "gender" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_gender,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
                "nationality" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_country,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
                "birthDate" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_birthdate,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
                "documentNumber" -> fieldList.add(
                    PopupView.Field(
                        R.id.idcheckio_sdk_data_view_document_number,
                        FieldsType.VALUE,
                        it.value.textValue,
                        ValueType.STRING,
                        getValueColor(context)
                    )
                )
                else -> {
                }
            }
        }
        // If neither name key was present, the string stays blank and no title field is added, so
        // the popup_title view gets no value from this method.
        if (firstnames.isNotBlank()) {
            fieldList.add(
                PopupView.Field(
                    R.id.idcheckio_sdk_popup_title,
                    FieldsType.TITLE,
                    firstnames,
                    valueType = ValueType.STRING
                )
            )
        }
    }

    /**
     * Create fields to be displayed on the verso popup.
     *
     * @param fieldList                 The field list to be updated.
     * @param hideSkip                  A boolean to indicate if the skip button must be hidden.
     */
    fun createFieldsForVerso(
        fieldList: MutableList<PopupView.Field>,
        hideSkip: Boolean,
        color: Int,
        secondaryColor: Int,
        context: Context
    ) {
        // Fields go in header, title, themed image, themed text, accept, decline order. The image
        // and text take the secondary colour, and the title value is a string resource id rather
        // than text.
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_popup_header,
                FieldsType.HEADER,
                R.drawable.ic_header_small,
                null,
                color
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_popup_title,
                FieldsType.TITLE,
                R.string.idcheckio_sdk_scan_verso_title
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_verso_view_image,
                FieldsType.THEMED_IMAGE,
                null,
                null,
                secondaryColor
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_verso_view_text,
                FieldsType.THEMED_TEXT,
                null,
                null,
                secondaryColor
            )
        )
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_button_accept,
                FieldsType.BUTTON,
                null,
                null,
                color
            )
        )
        // The decline button shows the skip label. Its last argument turns hideSkip into
        // View.GONE, which removes the button from layout, or View.VISIBLE.
        fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_button_decline,
                FieldsType.ALPHA_BUTTON,
                R.string.idcheckio_sdk_common_skip,
                null,
                color,
                if (isDarkModeActivated(context)) getDeclineColor(context) else color,
                getAlpha(context),
                if (hideSkip) View.GONE else View.VISIBLE
            )
        )
    }

    /**
     * Builds the crop-confirmation popup: it sets the crop layout, the accept and decline actions
     * and wrap-content params, then delegates the field list to createFieldsForCrop.
     */
    fun createPopupViewFromCropResults(cropResult: ZmqProtobufResponse.Image, context: Context, color : Int, secondaryColor : Int): PopupView {
        //Class that represent our pop up.
        return PopupView().apply {
            popupId = R.layout.idcheckio_sdk_crop_view
            //Setting our button actions
            okButtonAction = SdkAction.AcceptConfirmPopup
            koButtonAction = SdkAction.DeclineConfirmPopup
            // Wrap-content in both directions with allParents() applied, and an 8 dp margin on
            // every side.
            cllp =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                    .apply {
                        allParents()
                        // Converts 8 dp to pixels with the screen density. Example: at a density
                        // of 2.625, 8 * 2.625 = 21 px.
                        val margin = (8 * context.resources.displayMetrics.density).roundToInt()
                        setMargins(margin, margin, margin, margin)
                    }
            // Called last inside apply, so the fields are added to this PopupView's own fieldList.
            createFieldsForCrop(fieldList, cropResult, context, color, secondaryColor)
        }
    }

    /**
     * Create a pop up from the result of an extraction.
     *
     * @param extractResult the extraction result.
     *
     * @return PopupView instance.
     */
    fun createPopupViewFromExtractedResult(extractResult: ZmqProtobufResponse.Result, context: Context, color : Int, secondaryColor : Int): PopupView {
        // Builds the extraction-result popup. It writes a debug log line, adds a header, then
        // dispatches on docType to fill layout-specific fields. It then adds the face image when
        // there is one, and finally the two buttons.
        LoggingService.writeLog("ViewUtils", "createPopupViewFromExtractedResult(${extractResult.document.classInfo.docType}) -> R.layout.idcheckio_sdk_id_view=${R.layout.idcheckio_sdk_id_view}", EnumLogLevel.DEBUG)
        //Instantiate object to return
        val popupView = PopupView()
        //Set the value
        popupView.apply {
            okButtonAction = SdkAction.AcceptConfirmPopup
            koButtonAction = SdkAction.DeclineConfirmPopup
            cllp =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // The header is added before the docType dispatch, so it is always the first field in
            // the list, even for an unrecognised document type.
            fieldList.add(
                PopupView.Field(
                    R.id.idcheckio_sdk_popup_header,
                    FieldsType.HEADER,
                    R.drawable.ic_header_popup,
                    null,
                    color
                )
            )
        }

        // Identity card, passport, residence permit and visa all share the id_view layout and the
        // same helpers; driving licences and vehicle registrations have their own. For any other
        // docType, popupId is not set here and no data or label fields are added.
        when (extractResult.document.classInfo.docType) {
            "IdentityCard" -> {
                popupView.popupId = R.layout.idcheckio_sdk_id_view
                createFieldsForId(
                    extractResult,
                    popupView.fieldList,
                    context
                )
                createFieldsForIdLabel(popupView.fieldList, context)
            }
            "Passport" -> {
                popupView.popupId = R.layout.idcheckio_sdk_id_view
                createFieldsForId(
                    extractResult,
                    popupView.fieldList,
                    context
                )
                createFieldsForIdLabel(popupView.fieldList, context)
            }
            "DrivingLicense" -> {
                popupView.popupId = R.layout.idcheckio_sdk_driving_license_view
                createFieldsForDrivingLicence(
                    extractResult,
                    popupView.fieldList,
                    context
                )
                createFieldsForDrivingLicenceLabel(popupView.fieldList, context)
            }
            "ResidencePermit" -> {
                popupView.popupId = R.layout.idcheckio_sdk_id_view
                createFieldsForId(
                    extractResult,
                    popupView.fieldList,
                    context
                )
                createFieldsForIdLabel(popupView.fieldList, context)
            }
            "VehicleRegistration" -> {
                popupView.popupId = R.layout.idcheckio_sdk_vehicle_registration_view
                createFieldsForVehicleRegistration(
                    extractResult,
                    popupView.fieldList,
                    context
                )
                createFieldsForVehicleRegistrationLabel(popupView.fieldList, context)
            }
            "Visa" -> {
                popupView.popupId = R.layout.idcheckio_sdk_id_view
                createFieldsForId(
                    extractResult,
                    popupView.fieldList,
                    context
                )
                createFieldsForIdLabel(popupView.fieldList, context)
            }
        }

        // The face portrait is added only when it is present and has positive dimensions.
        if (extractResult.document.faceImage != null && extractResult.document.faceImage.width > 0 && extractResult.document.faceImage.height > 0) {
            // The face arrives as raw ARGB_8888 pixels of the stated width and height. Its byte
            // length must cover width * height * 4, or copyPixelsFromBuffer throws.
            val bitmap = Bitmap.createBitmap(
                extractResult.document.faceImage.width,
                extractResult.document.faceImage.height,
                Bitmap.Config.ARGB_8888
            ).also {
                it.copyPixelsFromBuffer(ByteBuffer.wrap(extractResult.document.faceImage.data.toByteArray()))
            }
            // The uncropped bitmap is passed to ImageUtils.getCroppedBitmap, and only its result
            // is stored in the field.
            val roundedPic = ImageUtils.getCroppedBitmap(bitmap)
            popupView.fieldList.add(
                PopupView.Field(
                    R.id.idcheckio_sdk_popup_face,
                    FieldsType.IMAGE,
                    roundedPic,
                    valueType = ValueType.BITMAP
                )
            )
        }

        // The buttons are appended after all data and image fields, so they always close the list.
        // Accept uses the primary colour.
        popupView.fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_button_accept,
                FieldsType.BUTTON,
                null,
                null,
                color
            )
        )
        // Same decline styling as the crop popup: in night mode the second colour is the decline
        // text colour, and the alpha comes from the shared dimension resource.
        popupView.fieldList.add(
            PopupView.Field(
                R.id.idcheckio_sdk_button_decline,
                FieldsType.ALPHA_BUTTON,
                null,
                null,
                color,
                if (isDarkModeActivated(context)) getDeclineColor(context) else color,
                getAlpha(context)
            )
        )
        //Return the filled pop up!
        return popupView
    }
    /**
     * Reads the decline-button alpha from a dimension resource and returns it as TypedValue.float.
     */
    fun getAlpha(context: Context): Float {
        val out = TypedValue()
        // The third argument resolves resource references, so an alias to another value is
        // followed before the float is read.
        context.resources.getValue(R.dimen.idcheckio_decline_alpha, out, true)
        return out.float
    }

    /**
     * Resolves a colour resource against the given theme. This overload needs API 23 and throws
     * Resources.NotFoundException for an unknown id.
     */
    fun getColorForId(id: Int, appTheme: Resources.Theme, resources: Resources): Int {
        return resources.getColor(id, appTheme)
    }

    /**
     * Text colour for the decline button, used only when night mode is on.
     */
    fun getDeclineColor(context: Context): Int {
        return getColorForId(R.color.idcheckio_sdk_blue_decline_button_text, context.theme, context.resources)
    }

    fun getLabelColor(context: Context): Int {
        return getColorForId(R.color.idcheckio_sdk_data_view_label, context.theme, context.resources)
    }

    fun getValueColor(context: Context): Int {
        return getColorForId(R.color.idcheckio_sdk_text_value, context.theme, context.resources)
    }

    /**
     * Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES. If resources
     * or configuration is null, the safe calls give null, so the result is false.
     */
    fun isDarkModeActivated(context: Context): Boolean {
        return context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

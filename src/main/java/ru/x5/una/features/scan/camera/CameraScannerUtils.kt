/*
 * Turns ML Kit barcode results into UI barcode models, and tests whether a detected barcode lies
 * inside the on-screen capture frame. mapMlKitBarcodeData first strips known prefixes from CODE
 * 128 and DATA MATRIX values, then falls back to a plain format mapping. The Compose Rect
 * conversion lets capture bounds computed in Compose be compared, through isBarcodeInCapture, with
 * integer android.graphics.Rect bounds.
 */
package ru.x5.una.features.scan.camera

import android.graphics.Rect
import com.google.mlkit.vision.barcode.common.Barcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat.*
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import kotlin.math.roundToInt

private const val GROUP_SEPARATOR_CHAR_CODE = 0x1D

/**
 * A null value becomes an empty string, and a null or unlisted format becomes UNKNOWN. For
 * example, the CODE 128 value "]C1010…" yields "010…" with EAN_GS1_128, while the same value
 * without the prefix maps to CODE_128.
 */
internal fun mapMlKitBarcodeData(value: String?, format: Int?): UiDetectedBarcode =
    when {
        // a CODE 128 value starting with the "]C1" symbology identifier is treated as GS1-128,
        // the identifier is removed from the value
        format == Barcode.FORMAT_CODE_128 && value?.startsWith("]C1") == true ->
            UiDetectedBarcode(value.replaceFirst("]C1", ""), EAN_GS1_128)
        // a DATA MATRIX value starting with the group separator has it removed
        format == Barcode.FORMAT_DATA_MATRIX && value?.firstOrNull()?.code == GROUP_SEPARATOR_CHAR_CODE ->
            UiDetectedBarcode(value.drop(1), DATA_MATRIX)
        else ->
            UiDetectedBarcode(
                value ?: "",
                when (format) {
                    Barcode.FORMAT_QR_CODE -> QR_CODE
                    Barcode.FORMAT_CODE_128 -> CODE_128
                    Barcode.FORMAT_CODE_39 -> CODE_39
                    Barcode.FORMAT_EAN_8 -> EAN_8
                    Barcode.FORMAT_EAN_13 -> EAN_13
                    Barcode.FORMAT_UPC_E -> UPC_E
                    Barcode.FORMAT_UPC_A -> UPC_A
                    Barcode.FORMAT_PDF417 -> PDF417
                    Barcode.FORMAT_DATA_MATRIX -> DATA_MATRIX
                    else -> UNKNOWN
                }
            )
    }

/**
 * Each edge is rounded to the nearest integer on its own, so left 10.5 becomes 11 and right 99.4
 * becomes 99.
 */
internal fun androidx.compose.ui.geometry.Rect.toRect(): Rect =
    Rect(
        this.left.roundToInt(),
        this.top.roundToInt(),
        this.right.roundToInt(),
        this.bottom.roundToInt(),
    )

/**
 * The comparisons are strict, so a barcode touching a capture edge counts as outside. For example,
 * capture (0,0,100,100) and barcode (0,10,50,50) give false because 0 is not less than 0. A null
 * receiver or a null barcodeRect also gives false.
 */
internal fun Rect?.isBarcodeInCapture(barcodeRect: Rect?): Boolean {
    return if (this == null) {
        false
    } else {
        barcodeRect != null &&
                left < barcodeRect.left &&
                top < barcodeRect.top &&
                right > barcodeRect.right &&
                bottom > barcodeRect.bottom
    }
}

/*
 * Holds one decoded barcode with its format, optional bounding box and timestamp. Instances are
 * compared and hashed by value and format alone.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode

import androidx.compose.ui.geometry.Rect

class DetectedBarcode(
    val value: String,
    val format: BarcodeFormat,
    val boundingBox: Rect?,
    val timestamp: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetectedBarcode) return false

        // Bounding box and timestamp are ignored, so the same QR_CODE value seen at timestamps 100
        // and 200 counts as one barcode.
        return other.value == value &&
                other.format == format
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + format.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetectedBarcode(value=$value, format=$format, bb=$boundingBox, timestamp=$timestamp)"
    }
}

/*
 * Barcode result whose equality and hash use only value and format. The same code found in
 * different frames, positions or times therefore compares equal, so a set keeps one copy.
 */
package ru.x5.una.kmp.core.ui.camera.usecase.barcode

import androidx.compose.ui.geometry.Rect

/**
 * Detected barcode data.
 */
class DetectedBarcode(
    val value: String,
    val format: BarcodeFormat,
    val boundingBox: Rect?,
    val timestamp: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetectedBarcode) return false

        return other.value == value && other.format == format
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + format.hashCode()
        return result
    }

    /**
     * The bounding box is printed under the label "bb".
     */
    override fun toString(): String = "DetectedBarcode("
        .plus("value=").plus(value).plus(", ")
        .plus("format=").plus(format).plus(", ")
        .plus("bb=").plus(boundingBox).plus(", ")
        .plus("timestamp=").plus(timestamp).plus(")")
}

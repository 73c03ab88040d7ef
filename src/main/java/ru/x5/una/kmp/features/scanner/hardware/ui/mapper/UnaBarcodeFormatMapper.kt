/*
 * Converts a barcode format from the una scan module's UiBarcodeFormat to the KMP presentation
 * UiBarcodeFormat with the same constant name, one to one. Because the object implements a
 * function type, callers invoke it directly, as UnaDetectedBarcodeMapper does.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui.mapper

import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat as KmpUiBarcodeFormat

internal object UnaBarcodeFormatMapper : (UiBarcodeFormat) -> KmpUiBarcodeFormat {
    /**
     * The when has no else branch, so the compiler demands a case for every source value. Any
     * value added later must be mapped here before the code builds.
     */
    override fun invoke(barcodeFormat: UiBarcodeFormat): KmpUiBarcodeFormat =
        when (barcodeFormat) {
            UiBarcodeFormat.CODE_128 -> KmpUiBarcodeFormat.CODE_128
            UiBarcodeFormat.EAN_GS1_128 -> KmpUiBarcodeFormat.EAN_GS1_128
            UiBarcodeFormat.CODE_39 -> KmpUiBarcodeFormat.CODE_39
            UiBarcodeFormat.EAN_8 -> KmpUiBarcodeFormat.EAN_8
            UiBarcodeFormat.EAN_13 -> KmpUiBarcodeFormat.EAN_13
            UiBarcodeFormat.UPC_E -> KmpUiBarcodeFormat.UPC_E
            UiBarcodeFormat.UPC_A -> KmpUiBarcodeFormat.UPC_A
            UiBarcodeFormat.PDF417 -> KmpUiBarcodeFormat.PDF417
            UiBarcodeFormat.DATA_MATRIX -> KmpUiBarcodeFormat.DATA_MATRIX
            UiBarcodeFormat.QR_CODE -> KmpUiBarcodeFormat.QR_CODE
            UiBarcodeFormat.UNKNOWN -> KmpUiBarcodeFormat.UNKNOWN
        }
}

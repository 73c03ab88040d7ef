/*
 * Converts a UI barcode format into the domain format of the same name, so scanner results from
 * the presentation layer can be handed to domain code.
 */
package ru.x5.una.kmp.features.scanner.common.presentation.model.mapper

import ru.x5.una.kmp.features.scanner.common.domain.BarcodeFormat
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat

/**
 * Declared as a function type, so the object can be called directly, as BarcodeMapper does, or
 * passed wherever a (UiBarcodeFormat) -> BarcodeFormat is expected.
 */
object BarcodeFormatMapper : (UiBarcodeFormat) -> BarcodeFormat {
    override fun invoke(ui: UiBarcodeFormat): BarcodeFormat {
        // The when has no else branch, so adding a UiBarcodeFormat constant without a case here
        // stops compilation.
        return when (ui) {
            UiBarcodeFormat.AZTEC -> BarcodeFormat.AZTEC
            UiBarcodeFormat.CODABAR -> BarcodeFormat.CODABAR
            UiBarcodeFormat.CODE_39 -> BarcodeFormat.CODE_39
            UiBarcodeFormat.CODE_93 -> BarcodeFormat.CODE_93
            UiBarcodeFormat.CODE_128 -> BarcodeFormat.CODE_128
            UiBarcodeFormat.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
            UiBarcodeFormat.EAN_GS1_128 -> BarcodeFormat.EAN_GS1_128
            UiBarcodeFormat.EAN_8 -> BarcodeFormat.EAN_8
            UiBarcodeFormat.EAN_13 -> BarcodeFormat.EAN_13
            UiBarcodeFormat.ITF -> BarcodeFormat.ITF
            UiBarcodeFormat.PDF417 -> BarcodeFormat.PDF417
            UiBarcodeFormat.UPC_E -> BarcodeFormat.UPC_E
            UiBarcodeFormat.UPC_A -> BarcodeFormat.UPC_A
            UiBarcodeFormat.QR_CODE -> BarcodeFormat.QR_CODE
            UiBarcodeFormat.UNKNOWN -> BarcodeFormat.UNKNOWN
        }
    }
}

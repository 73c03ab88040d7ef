/*
 * Converts a UI barcode format to the domain BarcodeFormat constant of the same name, one to one.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.scanner.domain.BarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat

object BarcodeFormatMapper {
    /**
     * The invoke operator lets callers write BarcodeFormatMapper(format), and BarcodeMapper calls
     * it that way.
     */
    operator fun invoke(ui: UiBarcodeFormat): BarcodeFormat {
        // This is an exhaustive when expression with no else branch. Adding a UiBarcodeFormat
        // constant therefore fails compilation until a branch is added here. UNKNOWN maps to the
        // domain UNKNOWN instead of throwing, so every input yields a result.
        return when(ui) {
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

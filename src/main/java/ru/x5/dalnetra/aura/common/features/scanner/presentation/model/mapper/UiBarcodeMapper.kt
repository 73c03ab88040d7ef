/*
 * Translates the scan.base BarcodeFormat into UiBarcodeFormat, constant for constant. This source
 * enum is a different type from the domain BarcodeFormat that BarcodeFormatMapper produces.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.base.BarcodeFormat

fun BarcodeFormat.mapUiBarcodeFormat(): UiBarcodeFormat {
    // Exhaustive when with no else, so a new scan.base constant breaks compilation here until it
    // is mapped. For example, QR_CODE gives UiBarcodeFormat.QR_CODE.
    return when(this) {
        BarcodeFormat.AZTEC -> UiBarcodeFormat.AZTEC
        BarcodeFormat.CODABAR -> UiBarcodeFormat.CODABAR
        BarcodeFormat.CODE_39 -> UiBarcodeFormat.CODE_39
        BarcodeFormat.CODE_93 -> UiBarcodeFormat.CODE_93
        BarcodeFormat.CODE_128 -> UiBarcodeFormat.CODE_128
        BarcodeFormat.DATA_MATRIX -> UiBarcodeFormat.DATA_MATRIX
        BarcodeFormat.EAN_GS1_128 -> UiBarcodeFormat.EAN_GS1_128
        BarcodeFormat.EAN_8 -> UiBarcodeFormat.EAN_8
        BarcodeFormat.EAN_13 -> UiBarcodeFormat.EAN_13
        BarcodeFormat.ITF -> UiBarcodeFormat.ITF
        BarcodeFormat.PDF417 -> UiBarcodeFormat.PDF417
        BarcodeFormat.UPC_E -> UiBarcodeFormat.UPC_E
        BarcodeFormat.UPC_A -> UiBarcodeFormat.UPC_A
        BarcodeFormat.QR_CODE -> UiBarcodeFormat.QR_CODE
        BarcodeFormat.UNKNOWN -> UiBarcodeFormat.UNKNOWN
    }
}

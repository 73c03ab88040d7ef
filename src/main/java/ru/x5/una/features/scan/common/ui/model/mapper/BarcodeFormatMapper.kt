/*
 * Translates each UI barcode format one-to-one into the domain BarcodeFormat entry of the same
 * name. As a function object it can be called directly, as BarcodeMapper does, or passed as a
 * lambda.
 */
package ru.x5.una.features.scan.common.ui.model.mapper

import ru.x5.una.features.scan.common.domain.BarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat

object BarcodeFormatMapper : (UiBarcodeFormat) -> BarcodeFormat {

    /**
     * This when has no else branch, so adding a UiBarcodeFormat entry breaks compilation until it
     * is mapped here.
     */
    override fun invoke(ui: UiBarcodeFormat): BarcodeFormat = when (ui) {
        UiBarcodeFormat.CODE_128 -> BarcodeFormat.CODE_128
        UiBarcodeFormat.EAN_GS1_128 -> BarcodeFormat.EAN_GS1_128
        UiBarcodeFormat.CODE_39 -> BarcodeFormat.CODE_39
        UiBarcodeFormat.EAN_8 -> BarcodeFormat.EAN_8
        UiBarcodeFormat.EAN_13 -> BarcodeFormat.EAN_13
        UiBarcodeFormat.UPC_E -> BarcodeFormat.UPC_E
        UiBarcodeFormat.UPC_A -> BarcodeFormat.UPC_A
        UiBarcodeFormat.PDF417 -> BarcodeFormat.PDF417
        UiBarcodeFormat.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
        UiBarcodeFormat.QR_CODE -> BarcodeFormat.QR_CODE
        UiBarcodeFormat.UNKNOWN -> BarcodeFormat.UNKNOWN
    }
}

package ru.x5.una.features.scan.common.ui.screen

import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat

/**
 * What a scan is for, and the barcode formats that a scan for it accepts.
 */
enum class ScanUseCase(val barcodeFormats: List<UiBarcodeFormat>) {
    /**
     * Every known format.
     */
    ALL_ALLOWABLE(UiBarcodeFormat.entries.filter { it != UiBarcodeFormat.UNKNOWN }),

    /**
     * A product's barcode, a price tag, a product mark (DataMatrix) or an alcohol stamp (PDF417).
     */
    PRODUCT_OR_PRICE_TAG(
        listOf(
            UiBarcodeFormat.EAN_13,
            UiBarcodeFormat.EAN_8,
            UiBarcodeFormat.UPC_A,
            UiBarcodeFormat.UPC_E,
            UiBarcodeFormat.CODE_128,
            UiBarcodeFormat.EAN_GS1_128,
            UiBarcodeFormat.CODE_39,
            UiBarcodeFormat.QR_CODE,
            UiBarcodeFormat.DATA_MATRIX,
            UiBarcodeFormat.PDF417,
        )
    ),

    QR_CODE(listOf(UiBarcodeFormat.QR_CODE)),

    /**
     * The linear barcode printed on a seal.
     */
    SEAL(listOf(UiBarcodeFormat.CODE_128, UiBarcodeFormat.CODE_39)),

    /**
     * The accompanying sheet's number, as a linear barcode or a QR code.
     */
    ACCOMPANYING_SHEET(listOf(UiBarcodeFormat.CODE_128, UiBarcodeFormat.QR_CODE)),
}

/*
 * UI-side list of barcode symbologies, plus two ready-made format lists.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.model

@Deprecated("")
enum class UiBarcodeFormat {
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_GS1_128,
    EAN_8,
    EAN_13,
    ITF,
    PDF417,
    QR_CODE,
    UPC_E,
    UPC_A,
    UNKNOWN;

    companion object {
        /**
         * The getter returns entries, so it holds every constant, UNKNOWN included, in declaration
         * order.
         */
        val ALL_FORMATS: List<UiBarcodeFormat>
            get() = UiBarcodeFormat.entries

        /**
         * Leaves out AZTEC, CODABAR, CODE_93, EAN_GS1_128, ITF, QR_CODE and UNKNOWN.
         */
        val PRODUCT_OR_PRICE_TAG = listOf(
            CODE_128,
            CODE_39,
            EAN_8,
            EAN_13,
            UPC_E,
            UPC_A,
            PDF417,
            DATA_MATRIX,
        )
    }
}

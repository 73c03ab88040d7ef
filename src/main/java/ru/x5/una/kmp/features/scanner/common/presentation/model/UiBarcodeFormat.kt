/*
 * Repeats BarcodeFormat's fourteen symbologies and UNKNOWN, with the same names in the same order.
 */
package ru.x5.una.kmp.features.scanner.common.presentation.model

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
         * Each access returns entries in declaration order, so UNKNOWN is included and comes last.
         */
        val ALL_FORMATS: List<UiBarcodeFormat>
            get() = entries
    }
}

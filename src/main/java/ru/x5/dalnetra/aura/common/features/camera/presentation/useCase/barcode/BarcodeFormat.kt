/*
 * Lists the barcode formats a caller can request; ALL_FORMATS returns all 14 entries.
 */
package ru.x5.dalnetra.aura.common.features.camera.presentation.useCase.barcode

enum class BarcodeFormat {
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
    ;

    companion object {
        val ALL_FORMATS: List<BarcodeFormat> get() = entries
    }
}

/*
 * Supported barcode formats; ALL_FORMATS returns every entry in declaration order.
 */
package ru.x5.una.kmp.core.ui.camera.usecase.barcode

/**
 * Possible barcode formats
 */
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
    UPC_A;

    companion object {
        val ALL_FORMATS: List<BarcodeFormat> get() = entries
    }
}

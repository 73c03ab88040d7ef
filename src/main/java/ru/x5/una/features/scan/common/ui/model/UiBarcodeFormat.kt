/*
 * Barcode symbologies the UI layer can tag a detected barcode with.
 */
package ru.x5.una.features.scan.common.ui.model

enum class UiBarcodeFormat {
    CODE_128,
    EAN_GS1_128,
    CODE_39,
    EAN_8,
    EAN_13,
    UPC_E,
    UPC_A,
    PDF417,
    DATA_MATRIX,
    QR_CODE,
    UNKNOWN,
}

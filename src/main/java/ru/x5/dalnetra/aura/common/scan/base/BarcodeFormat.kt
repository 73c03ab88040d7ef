/*
 * Enumerates the symbologies a Barcode can report, including an UNKNOWN entry.
 */
package ru.x5.dalnetra.aura.common.scan.base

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
    UNKNOWN,
}

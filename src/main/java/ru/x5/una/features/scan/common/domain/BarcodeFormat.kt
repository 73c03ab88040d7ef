/*
 * Barcode symbologies a detected barcode can report, with UNKNOWN as fallback.
 */
package ru.x5.una.features.scan.common.domain

enum class BarcodeFormat {
    CODE_128, EAN_GS1_128, CODE_39, EAN_8, EAN_13, UPC_E, UPC_A, PDF417, DATA_MATRIX, QR_CODE, UNKNOWN
}

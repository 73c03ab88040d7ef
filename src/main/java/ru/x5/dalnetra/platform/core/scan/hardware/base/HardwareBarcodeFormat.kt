/*
 * Enumerates the barcode symbologies a hardware reader can report, with UNKNOWN as an ordinary
 * entry.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.base

enum class HardwareBarcodeFormat {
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

    ;

    companion object {
        /**
         * Reads entries on each access, so UNKNOWN is included.
         */
        val ALL_FORMATS: List<HardwareBarcodeFormat> get() = entries
    }
}

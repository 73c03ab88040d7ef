/*
 * Translates each barcode format reported by the platform's hardware scanning layer into the app's
 * own BarcodeFormat, always to the constant of the same name.
 */
package ru.x5.dalnetra.aura.common.scan.hardware.mapper

import ru.x5.dalnetra.aura.common.scan.base.BarcodeFormat
import ru.x5.dalnetra.platform.core.scan.hardware.base.HardwareBarcodeFormat

/**
 * The when is the function's result and has no else branch, so the compiler needs a branch for
 * every HardwareBarcodeFormat value; a new hardware format will not compile until it is mapped
 * here, and UNKNOWN maps straight to UNKNOWN.
 */
fun map(hardwareBarcodeFormat: HardwareBarcodeFormat) = when (hardwareBarcodeFormat) {
    HardwareBarcodeFormat.AZTEC -> BarcodeFormat.AZTEC
    HardwareBarcodeFormat.CODABAR -> BarcodeFormat.CODABAR
    HardwareBarcodeFormat.CODE_39 -> BarcodeFormat.CODE_39
    HardwareBarcodeFormat.CODE_93 -> BarcodeFormat.CODE_93
    HardwareBarcodeFormat.CODE_128 -> BarcodeFormat.CODE_128
    HardwareBarcodeFormat.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
    HardwareBarcodeFormat.EAN_GS1_128 -> BarcodeFormat.EAN_GS1_128
    HardwareBarcodeFormat.EAN_8 -> BarcodeFormat.EAN_8
    HardwareBarcodeFormat.EAN_13 -> BarcodeFormat.EAN_13
    HardwareBarcodeFormat.ITF -> BarcodeFormat.ITF
    HardwareBarcodeFormat.PDF417 -> BarcodeFormat.PDF417
    HardwareBarcodeFormat.QR_CODE -> BarcodeFormat.QR_CODE
    HardwareBarcodeFormat.UPC_E -> BarcodeFormat.UPC_E
    HardwareBarcodeFormat.UPC_A -> BarcodeFormat.UPC_A
    HardwareBarcodeFormat.UNKNOWN -> BarcodeFormat.UNKNOWN
}

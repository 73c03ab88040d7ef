/*
 * Maps each marking check scan mode to the barcode formats it accepts. ALL reuses the shared
 * scanner's full allowable list.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan

import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase

enum class MarkingCheckScanUseCase(val barcodeFormats: List<UiBarcodeFormat>) {
    ALL(ScanUseCase.ALL_ALLOWABLE.barcodeFormats),
    PRODUCT_CIS(listOf(UiBarcodeFormat.DATA_MATRIX)),
    ALCOHOL_STAMP(listOf(UiBarcodeFormat.DATA_MATRIX, UiBarcodeFormat.PDF417))
}

/*
 * Holds the options for opening a scanner screen: single or multi scan, accepted barcode formats,
 * a limit on barcodes, the texts for the screen and for manual entry, and layout flags.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

import ru.x5.una.features.scan.common.ui.screen.ScanUseCase

/**
 * By default barcodeFormats takes every format of ScanUseCase.ALL_ALLOWABLE and maps each one to a
 * UiBarcodeFormat by its name.
 */
@Deprecated("For backward compatibility with MRM")
class DefaultScannerActivityParameters(
    val isMultiScan: Boolean = false,
    val barcodeFormats: List<UiBarcodeFormat> = ScanUseCase.ALL_ALLOWABLE.barcodeFormats.map { UiBarcodeFormat.valueOf(it.name) },
    val barcodeLimit: Int = DEFAULT_BARCODES_LIMIT,
    val topBarTitle: String? = null,
    val title: String? = null,
    val description: String? = null,
    val isAvailableManualEnter: Boolean = false,
    val manualEnterButtonText: String? = null,
    val manualEnterTitle: String? = null,
    val manualEnterDescription: String? = null,
    val invalidBarcodeMessage: String? = null,
    val isSquareCapture: Boolean = false,
    val isCloseIcon: Boolean = false,
)

/**
 * This limit of 200 applies when barcodeLimit is not passed.
 */
private const val DEFAULT_BARCODES_LIMIT = 200

/*
 * Parcelable bundle of scanner screen settings, each with a default so callers set only what
 * differs. By default it gives single scan, the ALL_ALLOWABLE formats, a limit of 200 barcodes,
 * manual entry off, and null texts.
 */
package ru.x5.una.features.scan.common.ui.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat

/**
 * Used as barcodeLimit when a caller does not supply one.
 */
private const val DEFAULT_BARCODES_LIMIT = 200

/**
 * For backward compatibility with MRM
 */
@Deprecated("For backward compatibility with MRM")
@Parcelize
class DefaultScannerActivityParameters(
    val isMultiScan: Boolean = false,
    val barcodeFormats: List<UiBarcodeFormat> = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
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
) : Parcelable

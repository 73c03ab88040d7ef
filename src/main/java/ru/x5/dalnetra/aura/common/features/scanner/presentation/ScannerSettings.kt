/*
 * Serializable deprecated scanner screen configuration: multi-scan mode, accepted formats, title
 * and manual-entry texts, camera and navigation flags, plus nested native detector settings. Every
 * field has a default, so ScannerSettings() is complete.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat

/**
 * Default for detectedBarcodesLimit when it is not given.
 */
private const val DEFAULT_BARCODES_LIMIT = 200

/**
 * By default, every UiBarcodeFormat except UNKNOWN is accepted; this list is rebuilt from entries
 * for each default instance.
 */
@Deprecated("")
@Serializable
data class ScannerSettings(

    val isMultiScan: Boolean = false,
    val availableBarcodeFormats: List<UiBarcodeFormat> = UiBarcodeFormat.entries
        .filterNot { it == UiBarcodeFormat.UNKNOWN },
    val wrongBarcodeFormatMessage: String? = null,
    val detectedBarcodesLimit: Int = DEFAULT_BARCODES_LIMIT,
    val title: String? = null,
    val topAreaTitle: String? = null,
    val topAreaDescription: String? = null,

    val isManualEnterEnabled: Boolean = false,
    val manualEnterButtonText: String? = null,
    val manualEnterTitle: String? = null,
    val manualEnterPlaceholder: String? = null,

    val isSquareCameraCapture: Boolean = false,
    val isCloseNavigationIcon: Boolean = false,

    val wrongBarcodeFormatTitle: String? = null,

    val native: NativeScannerSettings = NativeScannerSettings(),
)

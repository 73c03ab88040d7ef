/*
 * Holds a serializable scanner-screen configuration: multi-scan mode, accepted barcode formats, a
 * detection limit, texts for the title, top area, manual entry and wrong-format message, layout
 * switches, and nested native settings.
 */
package ru.x5.una.kmp.features.scanner.presentation

import kotlinx.serialization.Serializable
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcodeFormat

private const val DEFAULT_BARCODES_LIMIT = 200

/**
 * Every property has a default, so a serialized form may omit any of them; availableBarcodeFormats
 * defaults to every UiBarcodeFormat entry except UNKNOWN.
 */
@Serializable
data class ScannerSettings(
    val isMultiScan: Boolean = false,
    val availableBarcodeFormats: List<UiBarcodeFormat> = UiBarcodeFormat.entries.filter { it != UiBarcodeFormat.UNKNOWN },
    val wrongBarcodeFormatMessage: String? = null,
    val detectedBarcodesLimit: Int = 200,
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

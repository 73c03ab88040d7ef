/*
 * Copies screen parameters one to one into the shared ScannerSettings, including the nested native
 * detector types, and defines the default detection limit. The JVM name fixes the facade class
 * name that Java callers see for these top-level members.
 */
@file:JvmName("DefaultScannerV2ScreenKt")

package ru.x5.una.features.scan.defaultScanner.v2

import ru.x5.una.kmp.features.scanner.presentation.NativeScannerSettings
import ru.x5.una.kmp.features.scanner.presentation.ScannerSettings

/**
 * Default for detectedBarcodesLimit when a caller does not pass one.
 */
internal const val DEFAULT_BARCODES_LIMIT = 200

internal fun DefaultScannerV2ScreenParams.toScannerSettings() = ScannerSettings(
    isMultiScan = isMultiScan,
    availableBarcodeFormats = availableBarcodeFormats,
    wrongBarcodeFormatMessage = wrongBarcodeFormatMessage,
    detectedBarcodesLimit = detectedBarcodesLimit,
    title = title,
    topAreaTitle = topAreaTitle,
    topAreaDescription = topAreaDescription,
    isManualEnterEnabled = isManualEnterEnabled,
    manualEnterButtonText = manualEnterButtonText,
    manualEnterTitle = manualEnterTitle,
    manualEnterPlaceholder = manualEnterPlaceholder,
    isSquareCameraCapture = isSquareCameraCapture,
    isCloseNavigationIcon = isCloseNavigationIcon,
    native = NativeScannerSettings(
        androidBarcodeDetectorType = native.androidBarcodeDetectorType,
        iosBarcodeDetectorType = native.iosBarcodeDetectorType,
    ),
)

/*
 * Serializable deprecated settings that pick the barcode detector per platform. Missing fields
 * decode to ML_KIT_CUSTOM on Android and AV_FOUNDATION on iOS.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.camera.IOSBarcodeDetectorType

@Deprecated("")
@Serializable
data class NativeScannerSettings(
    val androidBarcodeDetectorType: AndroidBarcodeDetectorType =
        AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
    val iosBarcodeDetectorType: IOSBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION,
)

/*
 * Serializable settings choosing the barcode detector type the native scanner uses on Android and
 * iOS. A field left out takes its default, ML_KIT_CUSTOM or AV_FOUNDATION, both in the constructor
 * and when kotlinx.serialization decodes the class.
 */
package ru.x5.una.kmp.features.scanner.presentation

import kotlinx.serialization.Serializable

import ru.x5.una.kmp.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.una.kmp.features.scanner.presentation.camera.IOSBarcodeDetectorType

@Serializable
class NativeScannerSettings(
    val androidBarcodeDetectorType: AndroidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
    val iosBarcodeDetectorType: IOSBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION
)

/*
 * Selects the barcode detector the native scanner uses on each platform, defaulting to
 * ML_KIT_CUSTOM on Android and AV_FOUNDATION on iOS; Parcelable so it fits in a Bundle.
 */
package ru.x5.una.features.scan.defaultScanner.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.una.kmp.features.scanner.presentation.camera.AndroidBarcodeDetectorType
import ru.x5.una.kmp.features.scanner.presentation.camera.IOSBarcodeDetectorType

@Parcelize
class NativeScannerParams(
    val androidBarcodeDetectorType: AndroidBarcodeDetectorType = AndroidBarcodeDetectorType.ML_KIT_CUSTOM,
    val iosBarcodeDetectorType: IOSBarcodeDetectorType = IOSBarcodeDetectorType.AV_FOUNDATION
) : Parcelable

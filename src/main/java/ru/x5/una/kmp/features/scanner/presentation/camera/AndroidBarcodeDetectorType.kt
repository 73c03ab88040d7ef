package ru.x5.una.kmp.features.scanner.presentation.camera

/**
 * Selects which library backs barcode detection on Android.
 */
enum class AndroidBarcodeDetectorType {
    /**
     * A Google ML Kit implementation is used.
     */
    ML_KIT_DEFAULT,
    /**
     * A Google ML Kit implementation with custom options is used.
     */
    ML_KIT_CUSTOM,
    /**
     * A ZXing implementation is used.
     */
    ZXING,
}

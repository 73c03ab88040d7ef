/*
 * Maps the activity parameters field by field onto the scanner screen data, renaming fields where
 * the two models differ.
 */
package ru.x5.una.features.scan.defaultScanner

import android.content.Context
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData

internal fun DefaultScannerActivityParameters.toScreenData(context: Context): DefaultScannerScreenData {
    // If no manual-enter button text is given, the text falls back to a string resource, which is
    // why this mapping needs a Context.
    return DefaultScannerScreenData(
        isMultiScan = isMultiScan,
        availableBarcodeFormats = barcodeFormats,
        wrongBarcodeFormatMessage = invalidBarcodeMessage,
        detectedBarcodesLimit = barcodeLimit,
        title = topBarTitle,
        topAreaDescription = description,
        topAreaTitle = title,
        enableManualEnter = isAvailableManualEnter,
        manualEnterButtonText = manualEnterButtonText
            ?: context.getString(R.string.features_scan_default_scanner__manual_enter),
        manualEnterTitleText = manualEnterTitle,
        manualEnterPlaceholderText = manualEnterDescription,
        isSquareCameraCapture = isSquareCapture,
        isCloseNavigationIcon = isCloseIcon,
    )
}

/*
 * Exposes the hardware barcode scanner as an internal composable by passing the detected-barcode
 * callback, error callback and enabled flag unchanged to HardwareBarcodeScanner.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui

import androidx.compose.runtime.Composable

import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.features.scanner.hardware.ui.HardwareBarcodeScanner

@Composable
internal fun HardwareScanner(
    onDetectedBarcode: (UiBarcode) -> Unit,
    onError: (Throwable) -> Unit,
    enabled: Boolean,
) {
    HardwareBarcodeScanner(
        onDetectedBarcode = onDetectedBarcode,
        onError = onError,
        enabled = enabled,
    )
}

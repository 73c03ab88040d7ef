/*
 * Adapts a hardware scanner composable from another package to this module's types. It converts
 * each detected barcode and each error with the mappers before passing them to the caller's
 * callbacks.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui

import androidx.compose.runtime.Composable

import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode
import ru.x5.una.kmp.features.scanner.hardware.ui.mapper.UnaDetectedBarcodeMapper
import ru.x5.una.kmp.features.scanner.hardware.ui.mapper.UnaErrorMapper

@Composable
public fun HardwareBarcodeScanner(
    onDetectedBarcode: (UiBarcode) -> Unit,
    onError: (Throwable) -> Unit,
    enabled: Boolean,
) {
    // Calls the other package's scanner by its fully qualified name, since this function has the
    // same name. The enabled flag is passed through as it is.
    ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner(
        onDetectedBarcode = { uiBarcode ->
            val detectedBarcode = UnaDetectedBarcodeMapper(uiBarcode)
            onDetectedBarcode(detectedBarcode)
        },
        onError = { exception ->
            onError(UnaErrorMapper(exception))
        },
        enabled = enabled,
    )
}

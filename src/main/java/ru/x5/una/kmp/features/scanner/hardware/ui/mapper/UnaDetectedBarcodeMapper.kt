/*
 * Builds a KMP UiBarcode from a detected barcode. It keeps the value unchanged, converts the
 * format through UnaBarcodeFormatMapper and always passes false as the third argument.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui.mapper

import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode

internal object UnaDetectedBarcodeMapper : (UiDetectedBarcode) -> UiBarcode {
    override fun invoke(uiDetectedBarcode: UiDetectedBarcode): UiBarcode =
        UiBarcode(
            uiDetectedBarcode.value,
            UnaBarcodeFormatMapper(uiDetectedBarcode.format),
            false,
        )
}

/*
 * Builds a domain Barcode from a UI barcode, passing value and the manual-entry flag through
 * unchanged and converting the format with BarcodeFormatMapper.
 */
package ru.x5.una.kmp.features.scanner.common.presentation.model.mapper

import ru.x5.una.kmp.features.scanner.common.domain.Barcode
import ru.x5.una.kmp.features.scanner.common.presentation.model.UiBarcode

object BarcodeMapper : (UiBarcode) -> Barcode {
    override fun invoke(ui: UiBarcode): Barcode {
        return Barcode(
            value = ui.value,
            format = BarcodeFormatMapper(ui.format),
            isManuallyEntered = ui.isManuallyEntered
        )
    }
}

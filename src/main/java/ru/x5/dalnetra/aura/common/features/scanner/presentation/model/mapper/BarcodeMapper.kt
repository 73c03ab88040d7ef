/*
 * Builds a domain Barcode from a UiBarcode. It copies value and the manual-entry flag as they are
 * and translates the format through BarcodeFormatMapper.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.scanner.domain.Barcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

object BarcodeMapper {
    operator fun invoke(ui: UiBarcode): Barcode {
        return Barcode(
            value = ui.value,
            format = BarcodeFormatMapper(ui.format),
            isManuallyEntered = ui.isManuallyEntered
        )
    }
}

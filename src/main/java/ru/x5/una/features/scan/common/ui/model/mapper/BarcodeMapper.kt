/*
 * Converts a UI barcode into its domain counterpart, keeping the value and, for detected barcodes,
 * translating the format through BarcodeFormatMapper.
 */
package ru.x5.una.features.scan.common.ui.model.mapper

import ru.x5.una.features.scan.common.domain.Barcode
import ru.x5.una.features.scan.common.domain.DetectedBarcode
import ru.x5.una.features.scan.common.domain.EnteredManuallyBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode

object BarcodeMapper : (UiBarcode) -> Barcode {

    /**
     * Because UiBarcode is sealed, this when is exhaustive, so a new subtype must add its own
     * branch.
     */
    override fun invoke(ui: UiBarcode): Barcode = when (ui) {
        is UiDetectedBarcode -> DetectedBarcode(
            value = ui.value,
            format = BarcodeFormatMapper(ui.format),
        )
        is UiManuallyEnteredBarcode -> EnteredManuallyBarcode(
            value = ui.value,
        )
    }
}

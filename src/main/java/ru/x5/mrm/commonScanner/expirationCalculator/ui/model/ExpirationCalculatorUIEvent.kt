/*
 * Inputs the expiration calculator screen reacts to: a start signal, edits to production date,
 * shelf life and its unit, scan and back clicks, and a scanned barcode. Date and shelf-life edits
 * carry nullable values, so an event can hold no value.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.ui.model

import java.time.LocalDateTime
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ExpirationCalculatorUIEvent {
    data object Init : ExpirationCalculatorUIEvent()

    class ProductionDateChange(
        val productionDate: LocalDateTime?,
    ) : ExpirationCalculatorUIEvent()

    class ShelfLifeChange(
        val shelfLife: Int?,
    ) : ExpirationCalculatorUIEvent()

    class ShelfLifeUnitChange(
        val shelfLifeUnit: ShelfLifeUnit,
    ) : ExpirationCalculatorUIEvent()

    data object ScanClick : ExpirationCalculatorUIEvent()

    data object BackClick : ExpirationCalculatorUIEvent()

    class ScanResult(
        val barcode: UiBarcode,
    ) : ExpirationCalculatorUIEvent()
}

/*
 * Owns the calculator's single UI state, which starts with no dates, no shelf life and days as the
 * unit. It also exposes two strings that are resolved lazily through the resource delegate.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.ui

import java.time.LocalDateTime

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ExpirationCalculatorUIState
import ru.x5.mrm.commonScanner.expirationCalculator.ui.model.ShelfLifeUnit
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ExpirationCalculatorStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<ExpirationCalculatorUIState>() {

    override var state: ExpirationCalculatorUIState =
        ExpirationCalculatorUIState(
            productionDate = null,
            shelfLife = null,
            shelfLifeUnit = ShelfLifeUnit.DAY,
            expirationDate = null
        )

    /**
     * Resolved on first access, not when the manager is constructed.
     */
    val shelfLifeNotFoundMessage: String by resourceDelegate.lazyString(R.string.shelf_life_not_found)

    val accept: String by resourceDelegate.lazyString(R.string.accept)

    /**
     * Replaces all four fields at once and returns the new state. A caller must pass the current
     * value for any field it means to keep, and the expiration date is stored exactly as given,
     * with no calculation done here.
     */
    fun update(
        productionDate: LocalDateTime?,
        shelfLifeUnit: ShelfLifeUnit,
        shelfLife: Int?,
        expirationDate: LocalDateTime?
    ): ExpirationCalculatorUIState {
        state = state.copy(
            productionDate = productionDate, shelfLife = shelfLife,
            shelfLifeUnit = shelfLifeUnit, expirationDate = expirationDate
        )
        return state
    }
}

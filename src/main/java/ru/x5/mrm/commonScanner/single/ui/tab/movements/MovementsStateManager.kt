/*
 * Keeps the current movements tab state and replaces it either with mapped movements or with an
 * error flag. Each update returns the new state so the view model can post it straight away.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.model.Movement
import ru.x5.mrm.commonScanner.single.ui.tab.movements.model.MovementsUIState
import ru.x5.mrm.composeUiComponents.movement.UiMovement
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.resources.ResourceDelegate

class MovementsStateManager(private val resourceDelegate: ResourceDelegate) :
    BaseStateManager<MovementsUIState>() {

    override var state: MovementsUIState = MovementsUIState(emptyList(), false, false)

    fun update(movements: List<Movement>): MovementsUIState {
        // The whole list is replaced by freshly mapped items, so earlier results never mix in. The
        // two flags are passed by position, in the constructor's order.
        state = state.copy(movements.map(::mapToUiMovement), false, true)
        return state
    }

    fun updateError(): MovementsUIState {
        // The previous movements list is kept and only the flags change. Setting isInitialized
        // lets the screen leave its placeholder cards.
        state = state.copy(isError = true, isInitialized = true)
        return state
    }

    /**
     * resultStock becomes a display string built from the amount and unit through resource
     * lookups, and sellingPrice goes through getOrDummy.
     */
    private fun mapToUiMovement(movement: Movement) = with(movement) {
        UiMovement(
            dateTime = dateTime,
            type = type,
            comment = comment,
            unit = unit,
            quantity = quantity,
            resultStock = getStockString(resultStock, unit, resourceDelegate::getString),
            sellingPrice = sellingPrice.getOrDummy(),
        )
    }
}

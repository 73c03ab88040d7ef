package ru.x5.mrm.rollcages.palletSort.rollcages.unbound

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCage
import ru.x5.mrm.rollcages.palletSort.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UiUnboundRollCage
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model.UnboundRollCagesUIState

/**
 * Класс для управления состоянием [UnboundRollCagesScreen]
 *
 */
class UnboundRollCagesStateManager :
    BaseStateManager<UnboundRollCagesUIState>() {
    override var state: UnboundRollCagesUIState =
        UnboundRollCagesUIState(
            rollCages = emptyList(),
            isContinueButtonEnabled = false
        )

    /**
     * Обновляет состояние [state]
     */
    public fun update(rollCages: List<RollCage>): UnboundRollCagesUIState {
        // The button is enabled only when every roll cage is SCANNED. `all` is true on an empty list,
        // so no roll cages also enables the button.
        state = state.copy(
            rollCages = mapToUiRollCages(rollCages),
            isContinueButtonEnabled = rollCages.all { it.status == RollCageStatus.SCANNED }
        )
        // Returns the just-assigned state, so callers get the same value the manager now holds.
        return state
    }

    private fun mapToUiRollCages(rollCages: List<RollCage>): List<UiUnboundRollCage> =
        rollCages.map {
            // The domain `number` is shown as the barcode. `map` keeps the input order.
            UiUnboundRollCage(
                id = it.id,
                number = it.number,
                category = it.category,
                status = it.status
            )
        }
}

/*
 * Keeps the roll cage list screen state and rebuilds it from domain roll cages, turning each one
 * into its UI model. The list is empty until update is called.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.list

import kotlin.math.roundToInt

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCage
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.RollCageListUIState
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.UiRollCage

private const val PERCENT_100 = 100.0f

internal class RollCageListStateManager : BaseStateManager<RollCageListUIState>() {

    override var state: RollCageListUIState = RollCageListUIState(
        rollCages = emptyList()
    )

    /**
     * The whole list is replaced, not merged, so cages missing from the input disappear. The new
     * state is also returned.
     */
    fun update(rollCages: List<RollCage>): RollCageListUIState {
        state = state.copy(
            rollCages = mapToUiRollCage(rollCages)
        )
        return state
    }

    /**
     * Mapping is one to one and keeps the input order, with ui3 becoming the category. For
     * example, an occupancyRate of 0.456 becomes 45.6 and rounds to 46.
     */
    private fun mapToUiRollCage(rollCages: List<RollCage>): List<UiRollCage> {
        return rollCages.map { rollCage ->
            UiRollCage(
                id = rollCage.id,
                number = rollCage.number,
                category = rollCage.ui3,
                // Occupancy is stored as a fraction; the UI shows whole percent
                occupancyRate = (rollCage.occupancyRate * PERCENT_100).roundToInt(),
                status = rollCage.status,
                daysOnStock = rollCage.daysOnStock
            )
        }
    }
}

/*
 * Builds the Data position state: the positions under the selected filter become UI rows, and
 * every entry of the filtered map becomes a dropdown item checked against the selected filter.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import androidx.compose.runtime.toMutableStateList
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.State
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.State.InnerMarkingPositionState
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.mapper.UiInnerMarkingReceiptPositionMapper

internal class LoadPositionsDataReducer(
    private val component: DefaultInnerMarkingPositionComponent
) : (State) -> State {
    override fun invoke(state: State): State {
        val filtered = component.filterPositions()
        // If the selected filter has no entry in the filtered map, orEmpty gives an empty list, so
        // the Data state shows no rows rather than failing.
        return state.copy(
            positionState = InnerMarkingPositionState.Data(
                positions = filtered[component.selectedFilter].orEmpty()
                    .map { UiInnerMarkingReceiptPositionMapper(it) }.toMutableStateList(),
                dropdownFilter = filtered.map {
                    component.mapUiPositionFilter(it, component.selectedFilter)
                }.toMutableStateList(),
            )
        )
    }
}

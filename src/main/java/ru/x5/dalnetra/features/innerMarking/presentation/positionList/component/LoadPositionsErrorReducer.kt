/*
 * Swaps whatever position state is held for a fresh Error state and leaves every other State field
 * unchanged.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.State
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.State.InnerMarkingPositionState

internal object LoadPositionsErrorReducer : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            positionState = InnerMarkingPositionState.Error()
        )
    }
}

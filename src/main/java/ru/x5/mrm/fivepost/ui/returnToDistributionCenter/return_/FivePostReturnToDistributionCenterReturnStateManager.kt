/*
 * Holds the return screen's UI state and changes it only by swapping in a modified copy, returning
 * the new state so the caller can render it; later updates keep fields that earlier calls set.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.domain.mapper.ReturnToDistributionBagMapper
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.model.FivePostReturnToDistributionCenterReturnUIState

class FivePostReturnToDistributionCenterReturnStateManager :
    BaseStateManager<FivePostReturnToDistributionCenterReturnUIState>() {
    override var state = FivePostReturnToDistributionCenterReturnUIState()

    fun setBagToHighlight(
        bagId: String?
    ): FivePostReturnToDistributionCenterReturnUIState {
        // A null id clears the highlight, and the bag list stays as it was.
        state = state.copy(
            bagIdToHighlight = bagId
        )
        return state
    }

    fun updateBags(
        bagsEntities: List<FivePostReturnToDistributionBagWrapper>?
    ): FivePostReturnToDistributionCenterReturnUIState {
        // A null list becomes an empty bag list, so the bags shown before are removed.
        val bags = bagsEntities?.map(ReturnToDistributionBagMapper) ?: emptyList()
        state = state.copy(bags = bags)
        return state
    }
}

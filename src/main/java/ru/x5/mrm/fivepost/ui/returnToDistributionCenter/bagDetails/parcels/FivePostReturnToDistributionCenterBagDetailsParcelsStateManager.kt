/*
 * Holds the parcels screen's UI state and replaces the bag in it whenever a database bag wrapper
 * arrives. The wrapper is wrapped in a mapper, and the mapper is stored as the state's bag.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.domain.mapper.ReturnToDistributionBagMapper
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsUIState

class FivePostReturnToDistributionCenterBagDetailsParcelsStateManager :
    BaseStateManager<FivePostReturnToDistributionCenterBagDetailsParcelsUIState>() {

    override var state = FivePostReturnToDistributionCenterBagDetailsParcelsUIState()

    /**
     * Copies the state so that only bag changes, then returns the stored result so the caller can
     * publish it.
     */
    fun updateBag(
        bagWrapper: FivePostReturnToDistributionBagWrapper,
    ): FivePostReturnToDistributionCenterBagDetailsParcelsUIState {
        // The mapper object itself becomes the new bag value.
        val mapper = ReturnToDistributionBagMapper(bagWrapper)
        state = state.copy(
            bag = mapper
        )
        return state
    }

}

/*
 * Keeps the UI state for preparing a return to the distribution center and derives each new
 * version from the current one. Every method copies the state with one field changed, stores that
 * copy as the current state and returns it, so successive calls build on each other's changes.
 * Bags and parcels from the database layer are converted to UI models by mappers before they are
 * stored.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.FivePostReturnToDistributionParcelEntity
import ru.x5.mrm.database.entities.wrapper.FivePostReturnToDistributionBagWrapper
import ru.x5.mrm.fivepost.domain.mapper.ReturnToDistributionBagMapper
import ru.x5.mrm.fivepost.domain.mapper.ReturnToDistributionParcelMapper
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIState

class FivePostReturnToDistributionCenterPrepareStateManager :
    BaseStateManager<FivePostReturnToDistributionCenterPrepareUIState>() {

    /**
     * Starts from the model's default values until the first update replaces it.
     */
    override var state = FivePostReturnToDistributionCenterPrepareUIState()

    fun setNeedToHighlightOpenedBag(isHighlighted: Boolean): FivePostReturnToDistributionCenterPrepareUIState {
        return state.copy(
            isOpenedBagHighlighted = isHighlighted
        ).also {
            // Storing the copy before returning keeps the returned value and the stored state
            // identical.
            state = it
        }
    }

    fun setCanCreateIncident(canCreateIncident: Boolean): FivePostReturnToDistributionCenterPrepareUIState {
        return state.copy(
            canCreateIncident = canCreateIncident
        ).also {
            state = it
        }
    }

    fun updateCurrentOpenedBag(
        currentOpenedBag: FivePostReturnToDistributionBagWrapper?
    ): FivePostReturnToDistributionCenterPrepareUIState {
        // A null bag sets openedBag to null, clearing any previously opened bag.
        return state.copy(
            openedBag = currentOpenedBag?.let(ReturnToDistributionBagMapper::invoke)
        ).also {
            state = it
        }
    }

    fun updateParcelsToReturn(
        parcelsEntities: List<FivePostReturnToDistributionParcelEntity>?
    ): FivePostReturnToDistributionCenterPrepareUIState {
        // A null list becomes an empty list, so parcelsToReturn is never null and earlier parcels
        // are dropped.
        return state.copy(
            parcelsToReturn = parcelsEntities
                ?.map(ReturnToDistributionParcelMapper::invoke)
                .orEmpty()
        ).also {
            state = it
        }
    }
}

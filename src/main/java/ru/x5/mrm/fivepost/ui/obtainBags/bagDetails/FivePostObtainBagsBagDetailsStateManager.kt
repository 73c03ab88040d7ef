/*
 * Holds the bag-details UI state and replaces it without mutation: each setter copies the state
 * with one field changed, stores the copy and returns it.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.mrm.fivepost.domain.mapper.BagToObtainMapper
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsUIState

class FivePostObtainBagsBagDetailsStateManager : BaseStateManager<FivePostObtainBagsBagDetailsUIState>() {

    override var state = FivePostObtainBagsBagDetailsUIState()

    /**
     * The database wrapper is mapped to the domain bag by BagToObtainMapper before it is stored.
     */
    fun updateBag(bag: FivePostBagToObtainWrapper) = state.copy(bag = BagToObtainMapper(bag)).apply { state = this }

    fun setMode(mode: FivePostObtainBagsBagDetailsUIState.Mode) = state.copy(mode = mode).apply { state = this }

    fun setCanCreateIncident(canCreateIncident: Boolean) = state.copy(canCreateIncident = canCreateIncident).apply { state = this }
}

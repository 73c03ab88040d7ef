/*
 * Keeps the receive-bags UI state and replaces it with a changed copy, storing the new state and
 * returning it to the caller.
 */
package ru.x5.mrm.fivepost.ui.receiveBags

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.database.entities.FivePostBagWaitingReceiptEntity
import ru.x5.mrm.fivepost.domain.mapper.BagWaitingReceiptMapper
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsUIState

class FivePostReceiveBagsStateManager: BaseStateManager<FivePostReceiveBagsUIState>() {
    override var state: FivePostReceiveBagsUIState = FivePostReceiveBagsUIState()

    fun updateBags(bags: List<FivePostBagWaitingReceiptEntity>): FivePostReceiveBagsUIState {
        // Entities for which the mapper returns null are dropped, so three entities with one
        // unmappable yield two bags.
        val newBags = bags.mapNotNull(BagWaitingReceiptMapper)

        state = state.copy(bags = newBags)

        return state
    }

    fun setCanCreateIncident(canCreateIncident: Boolean): FivePostReceiveBagsUIState {
        state = state.copy(canCreateIncident = canCreateIncident)

        return state
    }
}

/*
 * Holds the acts-list screen state and rebuilds it from domain Incoming records, copying each
 * record field by field into a UIIncomingListItem that the list UI renders.
 */
package ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model

import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.Incoming
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.component.UIIncomingListItem
import ru.x5.mrm.base.BaseStateManager

class ActsOnQuantityStateManager : BaseStateManager<ActsOnQuantityUIState>() {

    override var state: ActsOnQuantityUIState = ActsOnQuantityUIState()

    fun update(actList: List<Incoming>): ActsOnQuantityUIState {
        // The item list is replaced rather than merged, so an empty input clears the list, and
        // input order is kept as display order.
        state = state.copy(
            actsDisagreementQuantityItems = actList.map {
                UIIncomingListItem(
                    id = it.id,
                    number = it.number,
                    ttnNumber = it.ttnNumber,
                    invoiceId = it.invoiceId,
                    creationDate = it.creationDate,
                    supplier = it.supplier,
                    isEntrusted = it.isEntrusted,
                    isEnable = it.isEnable,
                    isFrov = it.isFrov,
                    isNeedInputShelfLife = it.isNeedInputShelfLife,
                    status = it.status,
                )
            }
        )
        // Returns the state just stored, so the caller publishes exactly what the manager now
        // holds.
        return state
    }
}

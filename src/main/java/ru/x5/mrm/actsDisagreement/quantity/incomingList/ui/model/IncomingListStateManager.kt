/*
 * Holds the incoming list screen state and rebuilds its rows from domain Incoming records. A call
 * to update maps each record field by field into a UIIncomingListItem. It then replaces only the
 * item list in a copy of the current state, stores that copy and returns it.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model

import ru.x5.mrm.actsDisagreement.quantity.incomingList.domain.Incoming
import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.component.UIIncomingListItem
import ru.x5.mrm.base.BaseStateManager

class IncomingListStateManager : BaseStateManager<IncomingListUIState>() {
    /**
     * Starts with an empty item list until update is first called.
     */
    override var state: IncomingListUIState = IncomingListUIState()

    fun update(
        actList: List<Incoming>,
    ): IncomingListUIState {
        val state = this.state
        // Every status is set to null here, so rows built by update never carry a status. An empty
        // actList yields an empty list.
        val items = actList.map { act ->
            UIIncomingListItem(
                id = act.id,
                number = act.number,
                ttnNumber = act.ttnNumber,
                invoiceId = act.invoiceId,
                creationDate = act.creationDate,
                supplier = act.supplier,
                isEntrusted = act.isEntrusted,
                isEnable = act.isEnable,
                isFrov = act.isFrov,
                isNeedInputShelfLife = act.isNeedInputShelfLife,
                status = null
            )
        }
        // copy keeps any other state fields and swaps only the items.
        this.state = state.copy(
            actsDisagreementQuantityItems = items
        )
        return this.state
    }

}

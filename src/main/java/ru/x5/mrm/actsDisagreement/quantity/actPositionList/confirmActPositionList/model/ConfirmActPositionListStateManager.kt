/*
 * Turns a domain act and its positions, together with the chosen sort type, into this screen's UI
 * state. Each call to update builds a fresh UIActPositionList from the domain data and stores it
 * in state along with sortType. It then returns that same state, so a caller can use the result
 * directly or read state afterwards.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain.ActWithPositionList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.UIActPositionList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.UiPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.mrm.base.BaseStateManager

class ConfirmActPositionListStateManager: BaseStateManager<ConfirmActPositionListUIState>() {
    /**
     * Both fields stay null until the first update.
     */
    override var state: ConfirmActPositionListUIState = ConfirmActPositionListUIState()
    /**
     * Positions keep the domain order. sortType is only recorded here, and nothing in this method
     * reorders the list.
     */
    fun update(actWithPositions: ActWithPositionList, sortType: SortType): ConfirmActPositionListUIState {
        val oldState = state
        state = oldState.copy(
            sortType = sortType,
            actWithPositionList = with(actWithPositions) {
                // A position whose expirationDate is null maps to NoneData. Any other position
                // maps to DateTimeAvailable wrapping the same value. Every other field is copied
                // across unchanged.
                UIActPositionList(
                    number = number,
                    ttnNumber = ttnNumber,
                    supplier = supplier,
                    positions = positions.map { position ->
                        UiPosition(
                            id = position.id,
                            name = position.name,
                            plu = position.plu,
                            expirationDatePolicy = position.expirationDate?.let { expirationDate ->
                                UiPosition.ExpirationDateTimePolicy.DateTimeAvailable(
                                    dateTime = expirationDate,
                                )
                            } ?: UiPosition.ExpirationDateTimePolicy.NoneData,
                            isEntrusted = position.isEntrusted,
                            incomingQuantity = position.incomingQuantity,
                            countedQuantity = position.countedQuantity,
                            discrepancyQuantity = position.discrepancyQuantity,
                            unit = position.unit,
                            photoUrl = position.photoUrl,
                            fullSizePhotoUrl = position.fullSizePhotoUrl,
                        )
                    }
                )
            }
        )
        // The returned value is the one just assigned, so it equals state right after the call.
        return state
    }
}

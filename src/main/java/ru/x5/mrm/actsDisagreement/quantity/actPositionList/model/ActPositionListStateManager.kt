/*
 * Builds the act position list screen state from a domain act and a chosen sort type. update turns
 * each domain position into a UiPosition. It wraps them with the act's number, ttnNumber and
 * supplier in a UIActPositionList, then stores that in state together with the sort type. The
 * stored state starts with both fields null, so the screen has neither an act nor a sort type
 * until the first update call.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain.ActWithPositionList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.UIActPositionList
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.UiPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.mrm.base.BaseStateManager

class ActPositionListStateManager : BaseStateManager<ActPositionListUIState>() {

    override var state = ActPositionListUIState()

    /**
     * Both state fields are replaced on every call, and the value returned is the one just stored,
     * so the caller's copy and state never differ.
     */
    fun update(
        actWithPositions: ActWithPositionList,
        sortType: SortType
    ): ActPositionListUIState {

        val number = actWithPositions.number
        val ttnNumber = actWithPositions.ttnNumber
        val supplier = actWithPositions.supplier

        val uiPositions =
            actWithPositions.positions.map {
                with(it) {
                    // A null expirationDate becomes NoneData; any other value goes into
                    // DateTimeAvailable, where the null check lets it pass as non-null. with(it)
                    // lets every other field be copied across by its own name.
                    UiPosition(
                        id = id,
                        name = name,
                        plu = plu,
                        expirationDatePolicy = if (expirationDate != null) UiPosition.ExpirationDateTimePolicy.DateTimeAvailable(
                            expirationDate
                        ) else UiPosition.ExpirationDateTimePolicy.NoneData,
                        isEntrusted = isEntrusted,
                        incomingQuantity = incomingQuantity,
                        countedQuantity = countedQuantity,
                        discrepancyQuantity = discrepancyQuantity,
                        unit = unit,
                        photoUrl = photoUrl,
                        fullSizePhotoUrl = fullSizePhotoUrl
                    )
                }
            }

        // copy keeps any field not named here; with the current two-field state, both are
        // overwritten.
        state = state.copy(
            sortType = sortType,
            actWithPositionList = UIActPositionList(
                number = number,
                ttnNumber = ttnNumber,
                supplier = supplier,
                positions = uiPositions
            )
        )

        return state
    }
}

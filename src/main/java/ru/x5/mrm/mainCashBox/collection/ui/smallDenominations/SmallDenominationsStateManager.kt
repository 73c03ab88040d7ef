/*
 * Holds the small-denominations screen state and replaces it with immutable copies. update sets
 * all five screen fields at once. updateSmallDenomination changes only the counts and their sum,
 * so the id, bag number and big-denomination counts from an earlier update carry over. Each call
 * stores the new state and returns it.
 */
package ru.x5.mrm.mainCashBox.collection.ui.smallDenominations

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiBigDenomination
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult.UiSmallDenomination
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model.SmallDenominationsUIState

class SmallDenominationsStateManager : BaseStateManager<SmallDenominationsUIState>() {

    /**
     * The screen keeps this default state until update is first called.
     */
    override var state = SmallDenominationsUIState()

    fun update(
        id: String,
        bagNumber: String?,
        uiBigDenominations: Map<UiBigDenomination, Int?>,
        uiSmallDenominations: Map<UiSmallDenomination, Int?>,
        smallDenominationSum: Double
    ): SmallDenominationsUIState {
        // The sum is stored as given and is never checked against the counts, so callers must keep
        // the two in step.
        state = state.copy(
            id = id,
            bagNumber = bagNumber,
            uiBigDenominations = uiBigDenominations,
            uiSmallDenominations = uiSmallDenominations,
            smallDenominationSum = smallDenominationSum
        )
        return state
    }

    fun updateSmallDenomination(
        currentSmallDenominations: Map<UiSmallDenomination, Int?>,
        smallDenominationSum: Double
    ): SmallDenominationsUIState {
        // The other fields are copied unchanged from the current state.
        state = state.copy(
            uiSmallDenominations = currentSmallDenominations,
            smallDenominationSum = smallDenominationSum
        )
        return state
    }
}

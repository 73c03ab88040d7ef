/*
 * Holds the counting area screen's state and replaces its area list, returning the new state so
 * the view model can post it.
 */
package ru.x5.mrm.inventory.full.ui.countingArea

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.full.ui.countingArea.model.CountingAreaUIState
import ru.x5.mrm.inventory.full.ui.countingArea.model.UiCountingArea

class CountingAreaStateManager :
    BaseStateManager<CountingAreaUIState>() {

    override var state = CountingAreaUIState()

    fun update(countingArea: List<UiCountingArea>): CountingAreaUIState {
        state = state.copy(areaList = countingArea)
        return state
    }

}

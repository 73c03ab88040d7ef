/*
 * Holds the store-choice screen state and rebuilds its store list from domain stores mapped to UI
 * stores.
 */
package ru.x5.mrm.home.ui.choiceStore

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.home.domain.choiceStore.Store
import ru.x5.mrm.home.ui.choiceStore.model.ChoiceStoreUiState
import ru.x5.mrm.home.ui.choiceStore.model.UiStoreMapper

class ChoiceStoreStateManager : BaseStateManager<ChoiceStoreUiState>() {

    override var state = ChoiceStoreUiState()

    fun update(stores: List<Store>): ChoiceStoreUiState {
        // Copies the state with the mapped stores, saves it as the current state and returns it
        // for posting.
        return state.copy(stores.map(UiStoreMapper)).also { state = it }
    }
}

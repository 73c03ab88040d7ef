/*
 * Inputs the store-choice screen receives: setup from its screen data, a search query, a store tap
 * and a close tap.
 */
package ru.x5.mrm.home.ui.choiceStore.model

import ru.x5.mrm.home.ui.choiceStore.ChoiceStoreScreenData

sealed class ChoiceStoreUiEvent {

    class Init(
        val choiceStoreScreenData: ChoiceStoreScreenData
    ) : ChoiceStoreUiEvent()

    class Search(
        val searchQuery: String
    ) : ChoiceStoreUiEvent()

    /**
     * Carries the same three fields as ChoiceStoreRouteEvent.Result.
     */
    class StoreClicked(
        val storeId: Long,
        val sapId: String,
        val name: String,
    ) : ChoiceStoreUiEvent()

    data object CloseClick : ChoiceStoreUiEvent()
}

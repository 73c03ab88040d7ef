/*
 * Drives the store-choice screen. Init turns the passed UI stores back into domain stores, keeps
 * them in memory and posts them as state. Search filters that kept list and posts the result. A
 * store click sets the store, reloads config and then routes the chosen store back. Close routes
 * back, and Init must come before Search, or every search filters an empty list.
 */
package ru.x5.mrm.home.ui.choiceStore

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.configuration.domain.ConfigInteractor
import ru.x5.mrm.home.domain.SetStoreUseCase
import ru.x5.mrm.home.domain.choiceStore.Store
import ru.x5.mrm.home.ui.choiceStore.model.ChoiceStoreRouteEvent
import ru.x5.mrm.home.ui.choiceStore.model.ChoiceStoreUiEvent
import ru.x5.mrm.home.ui.choiceStore.model.ChoiceStoreUiState

class ChoiceStoreViewModel :
    BaseScreenViewModel<
        ChoiceStoreUiEvent,
        ChoiceStoreUiState,
        ChoiceStoreRouteEvent,
        ChoiceStoreStateManager>(
        "HOME_CHOICE_STORE"
    ) {

    /**
     * Full unfiltered list from Init; each search filters this list, not the last result, so
     * clearing the query shows all stores again.
     */
    private var stores: List<Store> = emptyList()

    private val setStoreUseCase by scope.inject<SetStoreUseCase>()
    private val configInteractor by scope.inject<ConfigInteractor>()
    override fun initStateManager(): ChoiceStoreStateManager = scope.get<ChoiceStoreStateManager>()

    override fun handleUIEvent(event: ChoiceStoreUiEvent) {
        when (event) {
            ChoiceStoreUiEvent.CloseClick -> postRouteEvent(ChoiceStoreRouteEvent.Back)
            is ChoiceStoreUiEvent.Init -> handleInit(event.choiceStoreScreenData)
            is ChoiceStoreUiEvent.StoreClicked -> handleStoreClick(event)
            is ChoiceStoreUiEvent.Search -> handleSearch(event.searchQuery)
        }
    }

    private fun handleInit(choiceStoreScreenData: ChoiceStoreScreenData) {
        stores = choiceStoreScreenData.store.map {
            Store(
                it.id,
                it.sapId,
                it.name,
                it.address,
                it.email,
                it.phoneNum,
                it.phoneNumAdd
            )
        }
        postUiState(stateManager.update(stores))
    }

    private fun handleStoreClick(event: ChoiceStoreUiEvent.StoreClicked) {
        launchWithError {
            // Config is fetched only after the store is set, and the result is routed only if both
            // calls return; finally clears loading even when either throws.
            try {
                postLoadingState(true)
                setStoreUseCase(event.sapId)
                configInteractor.getConfigSuspend()
                postRouteEvent(
                    ChoiceStoreRouteEvent.Result(
                        event.storeId,
                        event.sapId,
                        event.name
                    ))
            } finally {
                postLoadingState(false)
            }
        }
    }

    private fun handleSearch(query: String) {
        postUiState(stateManager.update(stores.filtering(query = query)))
    }

    private fun List<Store>.filtering(query: String): List<Store> {
        return when {
            // An empty query returns the whole list; a query of spaces is not empty and still
            // filters.
            query.isEmpty() -> this
            else -> this.filterNot {
                // Keeps a store if its sapId, address or name contains the query, ignoring case;
                // for example, query "ab" keeps a store named "Cabin".
                !it.sapId.contains(query, ignoreCase = true) &&
                        !it.address.contains(query, ignoreCase = true) &&
                        !it.name.contains(query, ignoreCase = true)
            }
        }
    }
}

/*
 * Shows the store list for the store-select flow and hands the chosen store back to the caller
 * through routing. When the component is created, it fetches every store through the injected use
 * case and writes the loading flag, the error and the mapped list into screen state. The initial
 * state already carries selectStoreId. Back and store-selection intents become routes, and retry
 * runs the same load again.
 */
package ru.x5.unakmp.features.storeselect.presentation.components.storeList

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlinx.coroutines.launch
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenComponent
import ru.x5.una.kmp.ui.utils.error.UiError
import ru.x5.unakmp.features.storeselect.domain.useCase.FetchAllStoreSelectUseCase
import ru.x5.unakmp.features.storeselect.presentation.components.root.StoreSelectRoute
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.StoreSelectComponentIntent
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.StoreSelectComponentState
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.StoreSelectResult
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.UiStore

class DefaultStoreSelectStoreListComponent(
    componentContext: ComponentContext,
    handleRoute: (StoreSelectRoute) -> Unit,
    selectStoreId: Long
) : DefaultScreenComponent<StoreSelectComponentIntent, StoreSelectComponentState, Nothing, StoreSelectRoute>(
    componentContext,
    StoreSelectComponentState(selectStoreId = selectStoreId),
    handleRoute
), StoreSelectStoreListComponent {

    private val fetchAllStoreSelectUseCase: FetchAllStoreSelectUseCase by scope.inject()

    init {
        // Load the store list once, when the component is first created
        lifecycle.doOnCreate {
            loadStore()
        }
    }

    override fun handleIntent(intent: StoreSelectComponentIntent) {
        when (intent) {
            StoreSelectComponentIntent.BackClick -> route(StoreSelectRoute.Back)
            is StoreSelectComponentIntent.SelectStore -> handleSelectStore(intent.store)
            // Retry runs the whole load again, setting isLoading before it fetches.
            StoreSelectComponentIntent.Retry -> loadStore()
        }
    }

    private fun loadStore() {
        launch {
            updateStateBy { copy(isLoading = true) }
            // Only the fetch and the success update are inside runCatching. If the fetch throws,
            // the success copy is skipped, and isLoading stays true until the error branch sets it
            // to false.
            val result = runCatching {
                val storeList = fetchAllStoreSelectUseCase.invoke()
                updateStateBy {
                    copy(
                        isLoading = false,
                        error = null,
                        stores = storeList.map { UiStore(it.name, it.id, it.sapCode, it.id == selectStoreId) }
                    )
                }
            }
            // The failure's source, message and id are copied into a UiError for the screen to
            // show.
            result.handleError { error ->
                updateStateBy {
                    copy(
                        isLoading = false,
                        error = UiError(error.source, error.message, error.id)
                    )
                }
            }
        }
    }

    private fun handleSelectStore(selectStore: UiStore) {
        // Only id, title and sapCode go back to the caller; the selected flag is not passed on.
        route(
            StoreSelectRoute.BackWithResult(
                newStore = StoreSelectResult(
                    id = selectStore.id,
                    title = selectStore.title,
                    sapCode = selectStore.sapCode
                )
            )
        )
    }
}

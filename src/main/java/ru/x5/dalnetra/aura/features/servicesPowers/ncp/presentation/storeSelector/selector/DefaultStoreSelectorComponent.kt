/*
 * Drives a store picker screen. On first start it loads every store for budgetId and shows
 * Loading, then Error, Empty or Content. After a successful load it begins listening to search
 * text. Intents from the UI are routed through handleIntent. Search edits show the typed text at
 * once and pass through a shared flow that is debounced and deduplicated before each refetch. The
 * last fetched list is cached in stores, and selection looks the chosen sapId up there before
 * saving the store to the repository.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.Store
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.UiStoreWithOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.selector.model.mapper.UiStoreWithOrderMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

internal class DefaultStoreSelectorComponent(
    componentContext: ComponentContext,
    internal val budgetId: String?,
    private val onStoreSelect: (UiSelectStoreResult) -> Unit,
    private val onDismiss: () -> Unit,
    private val onLeave: () -> Unit
) : DefaultMviComponent<StoreSelectorComponent.Intent, StoreSelectorComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = StoreSelectorComponent.State.Loading
), StoreSelectorComponent {

    private val storeRepository by inject<StoreRepository>()
    /**
     * Carries null for blank queries, so clearing the field refetches the full list. With no
     * replay, emissions made while nothing collects are dropped, so text typed before the first
     * successful load triggers no search.
     */
    private val searchQuery = MutableSharedFlow<String?>()
    /**
     * Holds the last successful result of either the full load or a search, and onStoreSelect
     * looks sapIds up here.
     */
    internal var stores = emptyList<UiStoreWithOrder>()
    private val searchQuerySubscriptionJob = jobReference()

    init {
        connectConsumablesScope()
        // Because of isOneTime, returning to the foreground does not reload the list; only
        // RetryClick reloads it later.
        lifecycle.doOnStart(isOneTime = true) { fetchStores() }
    }

    override fun handleIntent(intent: StoreSelectorComponent.Intent) {
        when (intent) {
            is StoreSelectorComponent.Intent.Dismissed -> onDismiss()
            is StoreSelectorComponent.Intent.LeaveClick -> onLeave()
            is StoreSelectorComponent.Intent.RetryClick -> fetchStores()
            is StoreSelectorComponent.Intent.SearchQueryChange -> onSearchQueryChange(intent)
            is StoreSelectorComponent.Intent.StoreSelect -> onStoreSelect(intent)
        }
    }

    private fun onStoreSelect(intent: StoreSelectorComponent.Intent.StoreSelect) {
        launch {
            // first throws if the sapId is not in the cached list, for example after a search
            // replaced that list.
            val selectedStore = stores.first { it.sapId == intent.sapId }
            storeRepository.updateSelectedStore(
                Store(
                    sapId = selectedStore.sapId,
                    name = selectedStore.name
                )
            )
            // Only Content shows the selection, and other states are returned unchanged, but the
            // callback below still fires.
            updateState { state ->
                if (state !is StoreSelectorComponent.State.Content) return@updateState state
                state.copy(selectedSapId = intent.sapId)
            }
            // The name passed out comes from the intent, not from the store looked up above.
            onStoreSelect(UiSelectStoreResult(intent.sapId, intent.name))
        }
    }

    private fun onSearchQueryChange(intent: StoreSelectorComponent.Intent.SearchQueryChange) {
        // The typed text appears immediately, while the fetch waits for the debounce.
        updateState { state ->
            if (state !is StoreSelectorComponent.State.Content) return@updateState state
            state.copy(searchQuery = intent.searchQuery)
        }
        launch {
            // A blank query is emitted as null
            searchQuery.emit(intent.searchQuery.takeIf(String::isNotBlank))
        }
    }

    private fun subscribeOnSearchQuery() {
        launch(eagerlyExclusive(searchQuerySubscriptionJob)) {
            // If "a" and then "ab" arrive within 250 ms, only "ab" is fetched. A debounced value
            // equal to the previous one is skipped.
            searchQuery
                .debounce(250L)
                .distinctUntilChanged()
                .collect { searchQuery ->
                    try {
                        Result.success(
                            storeRepository.fetchStores(
                                budgetId = budgetId,
                                searchQuery = searchQuery
                            )
                        )
                    } catch (throwable: Throwable) {
                        Logger.e(messageString = "", throwable = throwable)
                        // ensureActive rethrows only when this coroutine itself was cancelled. A
                        // CancellationException from the repository while the coroutine is still
                        // active becomes an ordinary failure.
                        if (throwable is CancellationException) {
                            currentCoroutineContext().ensureActive()
                        }
                        Result.failure(throwable)
                    }.onFailure {
                        updateState { StoreSelectorComponent.State.Error }
                    }.map { stores ->
                        stores.map(UiStoreWithOrderMapper::invoke)
                    }.onSuccess { stores ->
                        this@DefaultStoreSelectorComponent.stores = stores
                        // Search results reach the screen only while it is in Content, although
                        // the cached stores are replaced either way.
                        updateState { state ->
                            if (state !is StoreSelectorComponent.State.Content) return@updateState state
                            state.copy(stores = stores)
                        }
                    }
                }
        }
    }

    internal fun fetchStores() {
        launch {
            try {
                // Loading is set inside the try block, so a retry clears the previous Content
                // before refetching.
                updateState { StoreSelectorComponent.State.Loading }
                Result.success(
                    storeRepository.fetchStores(
                        budgetId = budgetId,
                        searchQuery = null
                    )
                )
            } catch (throwable: Throwable) {
                Logger.e(messageString = "", throwable = throwable)
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(throwable)
            }.onFailure {
                updateState { StoreSelectorComponent.State.Error }
            }.map { stores ->
                stores.map(UiStoreWithOrderMapper::invoke)
            }.onSuccess { stores ->
                this@DefaultStoreSelectorComponent.stores = stores
                // Empty comes only from the unfiltered load. An empty search result keeps Content
                // with an empty list.
                if (stores.isEmpty()) {
                    updateState { StoreSelectorComponent.State.Empty }
                    return@launch
                }
                // The saved sapId is read after the list loads and may not be present in it.
                val selectedSapId = storeRepository.getSelectedSapId()
                updateState {
                    StoreSelectorComponent.State.Content(
                        stores = stores,
                        selectedSapId = selectedSapId
                    )
                }
                // The search subscription starts only once Content is on screen, and it is
                // launched again after every successful reload.
                subscribeOnSearchQuery()
            }
        }
    }
}

/*
 * Drives a store picker as an MVI component: on lifecycle start it loads the unfiltered store
 * list, maps it to UI models and moves state from Loading to Empty, Error or Content. Only after
 * Content is shown does it start a search subscription that debounces query changes, refetches
 * stores for the query and swaps the list inside Content. Retry, selection, dismissal and search
 * intents route into these flows, and the stores field keeps the latest mapped list from either
 * fetch.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.StoreSelectorComponent.Intent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.StoreSelectorComponent.State.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.StoreSelectorComponent.State.Empty
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.StoreSelectorComponent.State.Error
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.StoreSelectorComponent.State.Loading
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.model.UiStoreWithOrder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.model.mapper.UiStoreWithOrderMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as launchExclusive

internal class DefaultStoreSelectorComponent(
    componentContext: ComponentContext,
    private val onStoreSelect: (UiSelectStoreResult) -> Unit,
    private val onDismiss: () -> Unit,
    override val selectedSapId: String?,
) : DefaultMviComponent<StoreSelectorComponent.Intent, StoreSelectorComponent.State, NoEffect>(
    componentContext, initialState = Loading,
), StoreSelectorComponent {
    private val storeRepository: StoreRepository by scope.inject()

    /**
     * No replay buffer, so queries emitted before subscribeOnSearchQuery starts collecting are
     * dropped rather than queued.
     */
    private val searchQuery = MutableSharedFlow<String?>()
    private var stores: List<UiStoreWithOrder> = emptyList()
    /**
     * Retry can reach Content again and call subscribeOnSearchQuery a second time; this reference
     * is what eagerlyExclusive receives for every search subscription launch.
     */
    private val searchQuerySubscriptionJob = jobReference()

    init {
        connectCapexScope()
        // Runs on every start, so returning to the screen refetches and briefly resets state to
        // Loading.
        lifecycle.doOnStart {
            fetchStores()
        }
    }

    private fun subscribeOnSearchQuery() {
        launchExclusive(eagerlyExclusive(searchQuerySubscriptionJob)) {
            // Typing "a", "ab" within 250 ms fetches only "ab"; clearing to "" then " " maps both
            // to null, so distinctUntilChanged skips the second fetch.
            searchQuery.debounce(250).distinctUntilChanged().collect { query ->
                try {
                    Result.success(storeRepository.fetchStores(query))
                } catch (e: Throwable) {
                    Logger.e("", e)
                    // a cancelled coroutine must not be reported as a failed request
                    if (e is CancellationException) coroutineContext.ensureActive()
                    Result.failure(e)
                }.onFailure {
                    // After a search failure the state is Error, and later successful searches
                    // leave it unchanged because the Content cast below fails.
                    updateState { Error }
                }.map {
                    it.map(UiStoreWithOrderMapper::invoke)
                }.onSuccess { actualStores ->
                    stores = actualStores
                    // Copying keeps the typed query and current selection while only the list
                    // changes.
                    updateState { state ->
                        (state as? Content)?.copy(stores = actualStores) ?: state
                    }
                }
            }
        }
    }

    private fun fetchStores() {
        launch {
            try {
                // Set inside the coroutine so a retry from Error shows Loading again.
                updateState { Loading }
                Result.success(storeRepository.fetchStores(null))
            } catch (e: Throwable) {
                Logger.e("", e)
                // a cancelled coroutine must not be reported as a failed request
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }.onFailure {
                updateState { Error }
            }.map {
                it.map(UiStoreWithOrderMapper::invoke)
            }.onSuccess { actualStores ->
                stores = actualStores
                // An empty unfiltered result ends in Empty with no search subscription, so search
                // intents then only emit to a flow nobody collects.
                if (actualStores.isEmpty()) {
                    updateState { Empty }
                } else {
                    updateState {
                        Content(
                            stores = actualStores,
                            selectedSapId = selectedSapId,
                        )
                    }
                    // Started only here, so search works solely once the full list has loaded.
                    subscribeOnSearchQuery()
                }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.RetryClick -> fetchStores()
            is Intent.StoreSelect -> onStoreSelect(intent)
            is Intent.Dismissed -> onDismiss()
            is Intent.SearchQueryChange -> onSearchQueryChange(intent)
        }
    }

    private fun onStoreSelect(intent: Intent.StoreSelect) {
        launch {
            // The highlight is updated before the caller's callback runs, so the screen reflects
            // the choice even if the callback dismisses it.
            updateState { state ->
                (state as? Content)?.copy(selectedSapId = intent.sapId) ?: state
            }
            onStoreSelect.invoke(
                UiSelectStoreResult(intent.sapId, intent.name)
            )
        }
    }

    private fun onSearchQueryChange(intent: Intent.SearchQueryChange) {
        // State keeps the raw text, including spaces, while the flow receives null for blank input
        // to request the unfiltered list.
        updateState { state ->
            (state as? Content)?.copy(searchQuery = intent.searchQuery) ?: state
        }
        launch {
            searchQuery.emit(intent.searchQuery.ifBlank { null })
        }
    }
}

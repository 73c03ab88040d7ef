/*
 * View model for a screen that picks a shipment recipient. It loads recipients through the
 * interactor, filtered by a debounced search query, turns them into UI state with the state
 * manager, and returns the chosen one as a route result. Init must arrive first: it records the
 * preselected id and starts collecting the query flow, whose initial null value triggers the
 * first, unfiltered load. Each load bumps a generation counter so only the newest response
 * replaces the list. On a GK error the reload is kept and run after the GK auth screen reports
 * success; other errors show an empty list and carry a retry action.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.ShipmentRequestsInteractor
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.RecipientReturnType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.ShipmentRequestsAnalyticEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiRecipientMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.ShipmentRecipientSelectorRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.ShipmentRecipientSelectorUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model.ShipmentRecipientSelectorUIState

/**
 * Milliseconds the query must stay unchanged before a load starts.
 */
private const val SEARCH_QUERY_DEBOUNCE_TIMEOUT = 500L

class ShipmentRecipientSelectorViewModel: BaseScreenViewModel<ShipmentRecipientSelectorUIEvent,
        ShipmentRecipientSelectorUIState,ShipmentRecipientSelectorRouteEvent,ShipmentRecipientSelectorStateManager>("RECIPIENT_SELECTOR"),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.RETURN_AND_RELOCATION){

    private val interactor: ShipmentRequestsInteractor = scope.get()

    /**
     * List from the most recent accepted load; selection looks ids up only here, so a tap on an id
     * missing from it does nothing.
     */
    private var recipients: List<Recipient> = emptyList()

    /**
     * Null means no filter; being a StateFlow, equal consecutive values are not re-emitted.
     */
    private val searchQueryFlow = MutableStateFlow<String?>(null)

    private var selectedRecipientId: String? = null

    /**
     * Incremented when each load starts. For example, query "a" starts load 1 and "ab" starts load
     * 2; if load 1 answers last, its result is dropped.
     */
    private var loadGeneration = 0

    override fun initStateManager(): ShipmentRecipientSelectorStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: ShipmentRecipientSelectorUIEvent) {
        when(event) {
            is ShipmentRecipientSelectorUIEvent.BackClick -> handleBackClick()
            is ShipmentRecipientSelectorUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
            is ShipmentRecipientSelectorUIEvent.Init -> handleInit(event)
            is ShipmentRecipientSelectorUIEvent.Retry -> handleRetry()
            is ShipmentRecipientSelectorUIEvent.Search -> handleSearch(event)
            is ShipmentRecipientSelectorUIEvent.RecipientSelected -> handleRecipientSelected(event)
        }
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleBackClick() {
        postRouteEvent(ShipmentRecipientSelectorRouteEvent.Back)
    }

    private fun handleInit(event: ShipmentRecipientSelectorUIEvent.Init) {
        postAnalyticsEvent(ShipmentRequestsAnalyticEvent.RecipientSelectorScreenEvent.OPEN_SCREEN.eventName)
        selectedRecipientId = event.selectedRecipientId
        launch {
            searchQueryFlow.debounce(SEARCH_QUERY_DEBOUNCE_TIMEOUT)
                .distinctUntilChanged().collect(SearchQueryCollector(this))
        }
    }

        private fun loadRecipients(query: String?, isAfterError: Boolean = false) {
        val generation = ++loadGeneration
        launchWithGKError(
            {
                // Generic error path: shows an empty list flagged as an error, then rethrows so
                // the base class can report it.
                postUiState(stateManager.update(emptyList(), selectedRecipientId, true))
                // Error is rethrown with a retry action attached
                throw it.addAction {
                    // The attached retry repeats the same query but without resetting the state
                    // first.
                    loadRecipients(query)
                }
            },

            {
                // GK error path: the reload is stored and replayed by handleGkAuthSuccess once the
                // auth screen succeeds.
                afterAuthGkSuccess = { loadRecipients(query) }
                postRouteEvent(ShipmentRecipientSelectorRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                postUiMessage(null)
                // After an error the screen is reset to its initial state before the new request.
                if (isAfterError) {
                    postUiState(stateManager.init())
                }
                val loaded = interactor.getRecipients(query)
                // Skips the result if a newer load started while this one was suspended.
                if (generation == loadGeneration) {
                    recipients = loaded
                    postUiState(stateManager.update(recipients, selectedRecipientId))
                }
            } finally {
                // Runs on success, failure and cancellation, so the loading flag is always
                // cleared, including for superseded loads.
                postLoadingState(false)
            }
        }
    }

    /**
     * Set only by the GK error path; if it is null, an auth success does nothing.
     */
    private var afterAuthGkSuccess: (()->Unit)? = null

    private fun handleRetry() {
        // Retries with whatever query is current, not the one that failed.
        loadRecipients(searchQueryFlow.value, isAfterError = true)
    }

    private fun handleSearch(event: ShipmentRecipientSelectorUIEvent.Search) {
        // Empty text maps to null, so clearing the field loads the unfiltered list.
        searchQueryFlow.tryEmit(event.searchQuery?.takeIf { it.isNotEmpty() })
    }

    private fun handleRecipientSelected(event: ShipmentRecipientSelectorUIEvent.RecipientSelected) {
        recipients.firstOrNull { it.id == event.id }?.let {

            // Recipients that accept no returns show a dialog instead of returning a result.
            if (it.returnType== RecipientReturnType.NO_RETURNS){
                postAnalyticsEvent(ShipmentRequestsAnalyticEvent.RecipientSelectorScreenEvent.RECIPIENT_WITH_NO_RETURNS_SELECTED.eventName)
                postUiMessage(UiMessage.SimpleDialog(
                    message = stateManager.returnsAreNotAllowedForSupplier
                ))
            } else {

                // Only sends an internal or external event when the flag is known; null sends
                // nothing.
                it.internal?.let{
                    if(it) postAnalyticsEvent(ShipmentRequestsAnalyticEvent.RecipientSelectorScreenEvent.RECIPIENT_INTERNAL_SELECTED.eventName)
                    else postAnalyticsEvent(ShipmentRequestsAnalyticEvent.RecipientSelectorScreenEvent.RECIPIENT_EXTERNAL_SELECTED.eventName)
                }

                postRouteEvent(ShipmentRecipientSelectorRouteEvent.Result(it.let {
                    UiRecipientMapper(
                        it
                    )
                }))
            }
        }
    }

    private inner class SearchQueryCollector(private val scope: CoroutineScope) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // loadRecipients only launches a coroutine, so failures inside the load are handled by
            // its own handlers, not here.
            runCatching {
                loadRecipients(value)
            }
        }
    }
}

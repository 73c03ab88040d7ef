/*
 * Drives a screen for picking a shipment recipient: it loads recipients for a search query and
 * marks the preselected one. When the screen first starts it posts an Init intent, which starts a
 * debounced collector on the search query flow. Search intents push text into that flow, and each
 * distinct settled query reloads the list through the use case. Each load takes a generation
 * number, so only the newest load can write the list into state. Picking a recipient either shows
 * an error dialog or routes back with the mapped recipient.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector

import androidx.compose.runtime.toMutableStateList
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__returns_are_not_allowed_for_supplier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithErrorRoot
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.Recipient
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.recipient.RecipientReturnType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.useCase.GetShipmentRecipientsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.mapper.UiRecipientMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.model.UiRecipientListItem

@Deprecated("")
class DefaultShipmentRecipientSelectorComponent
constructor (
    componentContext: ComponentContext,
    selectedRecipientId: String? = null,
    onRoute: (ShipmentRecipientSelectorComponent.Route) -> Unit,
) : ShipmentRecipientSelectorComponent, DefaultScreenMviComponent<
        ShipmentRecipientSelectorComponent.Intent,
        ShipmentRecipientSelectorComponent.State,
        ShipmentRecipientSelectorComponent.Effect,
        ShipmentRecipientSelectorComponent.Route,
        >(
    componentContext = componentContext,
    initialState = ShipmentRecipientSelectorComponent.State(),
    onRoute = onRoute,
) {

    // Holds the preselected id once Init has run; until then it stays null.
    private var selectedRecipientId: String? = null

    private val screenTelemetry:ScreenLifecycleTelemetryTraceRecorder by inject<ScreenLifecycleTelemetryTraceRecorder>()


    private val getShipmentRecipientsUseCase by inject<GetShipmentRecipientsUseCase>()


    // Keeps the domain recipients from the last accepted load, so a selection by id can be matched
    // to its Recipient.
    private var recipients: List<Recipient> = listOf()
    // Starts at null, so the collector's first value is a load with no query.
    private val searchQueryFlow = MutableStateFlow<String?>(null)

    // Counts loads. Only the load whose number still equals this counter may store its results.
    private var loadGeneration = 0

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)

        // Runs on the first start only. Inside this init block, selectedRecipientId is the
        // constructor parameter, so Init carries the value the caller passed in.
        lifecycle.doOnStart(isOneTime = true) {
            postIntent(ShipmentRecipientSelectorComponent.Intent.Init(selectedRecipientId))
        }
    }

    override fun handleIntent(intent: ShipmentRecipientSelectorComponent.Intent) {
        when (intent) {
            is ShipmentRecipientSelectorComponent.Intent.BackClick -> handleBackClick()
            is ShipmentRecipientSelectorComponent.Intent.Init -> handleInit(intent)
            is ShipmentRecipientSelectorComponent.Intent.Retry -> handleRetry()
            is ShipmentRecipientSelectorComponent.Intent.Search -> handleSearch(intent)
            is ShipmentRecipientSelectorComponent.Intent.RecipientSelected -> handleRecipientSelected(intent)
        }
    }

    private fun handleBackClick() {
        route(ShipmentRecipientSelectorComponent.Route.Back)
    }

    // Copies the preselected id into the field before the first load can use it to mark the
    // selected row.
    private fun handleInit(event: ShipmentRecipientSelectorComponent.Intent.Init) {
        selectedRecipientId = event.selectedRecipientId
        launch {
            // Every keystroke gives a new value, but debounce waits until 500 ms pass with no
            // change. distinctUntilChanged then drops a query equal to the last one. Typing "ab"
            // and quickly changing it back to "a" after "a" already loaded triggers no new load.
            searchQueryFlow
                .debounce(500)
                .distinctUntilChanged()
                .collect { searchQuery ->
                    runCatching { loadRecipients(searchQuery = searchQuery) }
                }
        }
    }

    private fun handleRetry() {
        // Reloads with the current query and isAfterError set, so the list is reset to Init before
        // the new load.
        loadRecipients(searchQuery = searchQueryFlow.value, isAfterError = true)
    }

    private fun handleSearch(event: ShipmentRecipientSelectorComponent.Intent.Search) {
        updateState { state -> state.copy(searchQuery = event.searchQuery) }
        // Emits the query just written to state. tryEmit on a MutableStateFlow always succeeds.
        searchQueryFlow.tryEmit(state.value.searchQuery)
    }

    private fun handleRecipientSelected(event: ShipmentRecipientSelectorComponent.Intent.RecipientSelected) {
        // An id that matches no loaded recipient does nothing.
        val recipient = recipients.find { it.id == event.id }
        recipient?.let {
            if (it.returnType == RecipientReturnType.NO_RETURNS) {
                // Runs the suspending string lookup and dialog call from this non-suspending
                // handler. The recipient is not returned in this case.
                runBlocking {
                    showErrorDialog(
                        getString(Res.string.features_shipmen_requests__returns_are_not_allowed_for_supplier)
                    )
                }
            } else {
                route(
                    ShipmentRecipientSelectorComponent.Route.Result(
                        recipient = UiRecipientMapper(it)
                    )
                )
            }
        }
    }

    private fun loadRecipients(searchQuery: String? = null, isAfterError: Boolean = false) {
        // Example: the query "a" takes generation 1 and "ab" takes 2. If the load for "a" finishes
        // last, the counter is already 2, so its result is dropped.
        val generation = ++loadGeneration
        // The snackbar's retry action calls this method again with the same query, and that call
        // takes a new generation.
        launchWithErrorRoot(ShowErrorConfig.SnackbarRetry { loadRecipients(searchQuery) }) {
            withLoading {
                if (isAfterError) init()

                val loaded = getShipmentRecipientsUseCase(searchQuery)
                // A slower earlier load must not overwrite the results of a newer query.
                if (generation == loadGeneration) {
                    recipients = loaded
                    update(recipients, selectedRecipientId)
                }
            }
        }
    }

    // Turns the loading flag on and returns the block's result. The finally block clears the flag
    // even when the block throws.
    private suspend fun <T> withLoading(block: suspend () -> T): T {
        try {
            showLoading()
            return block()
        } finally {
            hideLoading()
        }
    }


    // Puts the list back into its Init state without touching the loading flag.
    fun init() {
        updateState {
            it.copy(
                shipmentRecipientListData = ShipmentRecipientSelectorComponent.ShipmentRecipientListData.Init
            )
        }
    }

    // Rebuilds the list state. With isLoadingError it shows Error. Otherwise it maps each
    // recipient to a row and flags the row whose id equals selectedRecipientId. It also clears
    // isLoading either way.
    fun update(
        recipients: List<Recipient>,
        selectedRecipientId: String?,
        isLoadingError: Boolean = false,
    ) {
        updateState {
            val listData = if (isLoadingError) {
                ShipmentRecipientSelectorComponent.ShipmentRecipientListData.Error
            } else {
                ShipmentRecipientSelectorComponent.ShipmentRecipientListData.Success(
                    recipients
                        .map { recipient ->
                            val uiRecipient = UiRecipientMapper(recipient)
                            UiRecipientListItem(
                                recipient = uiRecipient,
                                selected = recipient.id == selectedRecipientId
                            )
                        }
                        .toMutableStateList()
                )
            }
            it.copy(
                shipmentRecipientListData = listData,
                isLoading = false
            )
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}

/*
 * Turns screen intents for a local inventory task into state updates, navigation routes, analytics
 * calls and writes to three local flows that hold the status filter, detailed filter and sort
 * mode. The sort and filter routes carry a callback that posts a change intent, so the chosen
 * value comes back through handleIntent before it reaches its flow. Hardware scan events are
 * processed in a coroutine and come back as ScannerResult intents. Those intents are acted on only
 * after task content has loaded and while no earlier scan is in flight, and are then split by the
 * task's origin type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__wait_for_task_loading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

/**
 * Handles intents from the local inventory task screen and routes them to the matching
 * handlers and state flows.
 */
internal class DefaultLocalInventoryTaskComponent :
    LocalInventoryTaskComponent,
    DefaultBaseScreenComponent<Intent, State, Effect, Route>() {

    /**
     * These lateinit flows must be assigned before any intent that reads or updates them is
     * handled, or the access throws UninitializedPropertyAccessException.
     */
    private lateinit var localProductStatusFilterFlow: MutableStateFlow<UiProductStatusFilter>
    private lateinit var localDetailedFilterFlow: MutableStateFlow<UiDetailedFilter?>
    private lateinit var localSortFlow: MutableStateFlow<UiSortMode>

    /**
     * While true, handleScannerResult drops incoming scans without showing any feedback.
     */
    private var isScanInFlight = false

    /**
     * The when is exhaustive over Intent, so adding an intent subtype requires a branch here.
     */
    override fun handleIntent(intent: LocalInventoryTaskComponent.Intent) {
        when (intent) {
            Intent.BackClick -> route(Route.Back)
            Intent.RetryClick -> {
                // Sets isRetrying before loadData is called, so the retry state is already in
                // place when loading starts.
                updateStateBy { copy(isRetrying = true) }
                loadData()
            }
            Intent.FilterProductClick -> handleFilterProductClick()
            is Intent.FilterProductChange -> localDetailedFilterFlow.update { intent.selectedFilter }
            is Intent.FilterChipClick -> localProductStatusFilterFlow.update { intent.filter }
            // Resets only the status chip filter to ALL and leaves the detailed filter and sort
            // mode unchanged.
            Intent.GoToAllProductsClick -> localProductStatusFilterFlow.update { UiProductStatusFilter.ALL }
            is Intent.ScannerResult -> handleScannerResult(intent)
            Intent.InstructionClick -> handleInstructionClick()
            Intent.CheckDiffSubstatus -> handleCheckDiffSubstatus()
            is Intent.ProductImageClick -> handleProductImageClick(intent.imageUrl)
            is Intent.ProductHistoryClick -> {
                getLocalInventoryTaskAnalytics().productHistoryClicked()
                route(Route.ProductHistoryScreen(intent.plu))
            }
            Intent.SortClick -> handleSortClick()
            is Intent.SortChange -> handleSortChange(intent)
            is Intent.ResetFilter -> localDetailedFilterFlow.update { null }
            Intent.DebugClearDatabase -> handleDebugClearDatabase()
            Intent.EmployeeReassigned -> handleEmployeeReassigned()
            Intent.ExecutorClick -> handleExecutorClick()
            is Intent.ProductSelectionToggle -> toggleProductSelection(intent.productId)
            Intent.ToggleAllProductSelection -> handleToggleAllProductSelection()
            is Intent.ProductClick -> handleProductClick(intent)
            is Intent.ProductQuantityDecrement -> handleProductQuantityDecrement(intent)
            is Intent.ProductQuantityIncrement -> handleProductQuantityIncrement(intent)
            is Intent.ProductQuantityValueChange -> handleProductQuantityValueChange(intent)
        }
    }

    /**
     * Scan results are not handled directly here; they are re-posted as intents so they pass the
     * same loading and in-flight checks as other scanner results.
     */
    fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent
    ) {
        // Processing runs in a launched coroutine, so this method returns before the scan result
        // is posted.
        launch { processScanHardwareOutcomingEvent(outcomingEvent) { result ->
            postIntent(Intent.ScannerResult(result))
        } }
    }

    private fun handleSortClick() {
        getLocalInventoryTaskAnalytics().sortClicked()
        val sortMode = state.value.uiSortMode
        // The sort screen gets the current mode and a callback, and its choice returns as
        // SortChange, which handleSortChange writes to localSortFlow.
        route(Route.SortTask(sortMode) { postIntent(Intent.SortChange(it)) })
    }

    private fun handleProductQuantityValueChange(intent: Intent.ProductQuantityValueChange) {
        updateLocalQuantity(intent.plu) {
            // An empty input clears the quantity to null, and unparsable text becomes 0.0: ""
            // gives null, "2.5" gives 2.5 and "abc" gives 0.0. This path is not clamped, unlike
            // increment and decrement.
            if (intent.value.isEmpty()) null else intent.value.toDoubleOrNull() ?: 0.0
        }
    }

    private fun handleProductQuantityIncrement(intent: Intent.ProductQuantityIncrement) {
        // Adds 1 and clamps to 0..999999.999, so 999999.5 gives 1000000.5, which is clamped to
        // 999999.999.
        updateLocalQuantity(intent.plu) { currentQuantity ->
            (currentQuantity.inc()).coerceIn(0.0, 999999.999)
        }
    }

    private fun handleProductQuantityDecrement(intent: Intent.ProductQuantityDecrement) {
        // Subtracts 1 and clamps at zero, so 0.4 gives -0.6, which becomes 0.0.
        updateLocalQuantity(intent.plu) { currentQuantity ->
            (currentQuantity.dec()).coerceIn(0.0, 999999.999)
        }
    }

    private fun handleSortChange(intent: Intent.SortChange) {
        localSortFlow.update { intent.uiSortMode }
    }

    private fun handleFilterProductClick() {
        val detailedFilter = localDetailedFilterFlow.value
        // The filter screen starts from the current detailed filter, which may be null, and its
        // result comes back as FilterProductChange.
        route(Route.FilterProduct(detailedFilter) { postIntent(Intent.FilterProductChange(it)) })
    }

    private fun handleScannerResult(intent: Intent.ScannerResult) {
        // Task data is not loaded yet: ask the user to wait
        if (state.value.contentState.dataOrNull() == null) {
            // getString is a suspend function, so the snackbar is built and shown inside a
            // coroutine.
            launch {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        message = getString(Res.string.local_inventory__wait_for_task_loading)
                    )
                )
            }
            // Returns so the scan is discarded rather than queued until loading finishes.
            return
        }

        // Ignore scans while a previous one is still being processed
        if (isScanInFlight) return

        // Only EMPTY-origin tasks use the empty-task scan handler, and every other origin type
        // falls through to the manual-task handler.
        when (state.value.originTypeLITask) {
            OriginTypeLITask.EMPTY -> handleScannerResultForEmptyTask(intent)
            else -> handleScannerResultForManualTask(intent)
        }
    }
}

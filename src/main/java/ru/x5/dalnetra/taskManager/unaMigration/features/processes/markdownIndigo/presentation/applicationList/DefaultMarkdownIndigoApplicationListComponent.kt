/*
 * Drives a list screen of markdown applications. It loads them with the current filters, takes
 * pages from a pager flow into state, routes to view, edit, filter, scanner and create screens,
 * and turns scanned barcodes into a product lookup. While the lifecycle is active, page collection
 * runs. Each start posts a load, restarts the scan-event subscription and applies a
 * directors-group state update. Filters sit in a private field and are applied again to every
 * received page. The filtered result is kept so clicks can find the tapped application.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import androidx.compose.runtime.toMutableStateList
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__products_not_found_gk
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.mapper.MarkdownIndigoApplicationCreationParametersMapper
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.AppendApplicationsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetApplicationsPagerUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.GetProductsFromGkWithPhotoUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.usecase.LoadApplicationsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent.Route

/**
 * Routes passed to route() go to onRoute. The screen starts from a default State.
 */
class DefaultMarkdownIndigoApplicationListComponent(
    componentContext: ComponentContext,
    onRoute: (route: MarkdownIndigoApplicationListComponent.Route) -> Unit
) : DefaultScreenMviComponent<MarkdownIndigoApplicationListComponent.Intent, MarkdownIndigoApplicationListComponent.State, UiEffect, MarkdownIndigoApplicationListComponent.Route>(
    componentContext,
    MarkdownIndigoApplicationListComponent.State(),
    onRoute
), MarkdownIndigoApplicationListComponent {

    /**
     * The first init block uses this recorder, and it runs after this property because members
     * initialise in declaration order.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val loadApplicationsUseCase: LoadApplicationsUseCase by inject()
    private val getApplicationsPagerUseCase: GetApplicationsPagerUseCase by inject()
    private val appendApplicationsUseCase: AppendApplicationsUseCase by inject()
    /**
     * Resolved through scope.inject, unlike the other dependencies, which use plain inject.
     */
    private val userInfoStorage: UserInfoStorage by scope.inject()

    internal val getProductsFromGkWithPhotoUseCase: GetProductsFromGkWithPhotoUseCase by inject()

    /**
     * Holds the last filtered page list, and click handling looks applications up here. It stays
     * empty until the first Append or successful Refresh, so a click before that routes nowhere.
     */
    private var applications: List<MarkdownApplication> = emptyList()
    /**
     * The current filters go to the load use case, to filterList and to the filters route. A fresh
     * ApplicationFilters is the starting value.
     */
    private var filters = ApplicationFilters()
    /**
     * Kept so each start can cancel the scan-event collector started on the previous start.
     */
    private var outcomingEventsJob: Job? = null

    /**
     * The role is read once, at construction, by blocking on the storage. A null role fails the
     * directors-group check, so clicks then open the view screen.
     */
    internal val role: Role? = runBlocking { userInfoStorage.get()?.role }

    /**
     * The child context uses the fixed key "scanHardware", which must stay unique among this
     * component's children.
     */
    internal val scanHardwareComponent = DefaultScanHardwareComponent(
        childContext("scanHardware")
    )

    init {
        // repeatOnLifecycle cancels the pager collection when the lifecycle leaves its active
        // state and starts a new one on return.
        launch {
            repeatOnLifecycle {
                subscribeOnApplications()
            }
        }

        // isOneTime = false makes the block run on every start, not only the first. The scan
        // collector of the previous start is cancelled and started again, so only one runs.
        lifecycle.doOnStart(isOneTime = false) {
            // Posting Load on every start refreshes the list with the current filters, for example
            // after coming back from another screen.
            postIntent(Intent.Load)
            outcomingEventsJob?.cancel()
            outcomingEventsJob = launch { OutcomingEventsSubscription(this@DefaultMarkdownIndigoApplicationListComponent).subscribe() }
            updateState(DirectorsGroupStateUpdate(this))
        }
    }

    override fun handleIntent(intent: MarkdownIndigoApplicationListComponent.Intent) {
        // Each intent goes to exactly one handler, and most handlers only issue a route.
        when (intent) {
            Intent.Back -> handleBack()
            is Intent.Load -> handleLoad()
            is Intent.Schedule -> handleSchedule()
            is Intent.OpenFilters -> handleOpenFilters()
            is Intent.Scan -> handleScan()
            is Intent.OnApplicationClick -> handleApplicationClick(intent)
            is Intent.FiltersSelected -> handleFilterSelected(intent)
            is Intent.ScannedBarcodeList -> handleScannedBarcodeList(intent)
            is Intent.Append -> handleAppend()
        }
    }

    private fun handleSchedule() {
        route(Route.Schedule)
    }

    /**
     * Suppose application 7 has state.id 1 and the role is in the directors group: this routes
     * EditApplication(7). With state.id 1 and another or null role, or with any other state, it
     * routes ViewApplication(7). An id absent from applications routes nothing.
     */
    private fun handleApplicationClick(intent: Intent.OnApplicationClick) {
        applications.find {
            it.id == intent.id
        }?.let { application ->
            route(
                if (application.state.id == ON_APPROVAL_DM_STATE_ID
                    && role?.isDirectorsGroup() == true
                ) {
                    Route.EditApplication(application.id)
                } else Route.ViewApplication(application.id)
            )
        }
    }

    internal fun handleScannedBarcodeList(intent: Intent.ScannedBarcodeList) {
        // The retry snackbar calls this method again with the same intent, which repeats the whole
        // lookup.
        val showConfig =
            ShowErrorConfig.SnackbarRetry { handleScannedBarcodeList(intent = intent) }
        launchWithError(this, showConfig = showConfig) {
            updateState(ShowLoadingState)
            // The loading indicator is cleared on success and on a failed request alike.
            val products = try {
                // Barcodes are sent as their value strings, in scan order.
                getProductsFromGkWithPhotoUseCase.invoke(intent.barcodeList.map { it.value })
            } finally {
                updateState(ClearLoadingState)
            }
            when {
                // With no products found only a snackbar is posted, and nothing is opened.
                products.isEmpty() -> postMessage(SnackbarMessage(getString(Res.string.features_markdown__products_not_found_gk)))
                else -> route(Route.CreateApplication(MarkdownIndigoApplicationCreationParametersMapper(products)))
            }
        }
    }

    private fun handleScan() {
        route(Route.Scanner)
    }

    /**
     * The load result itself is not used. New items reach the screen through the pager flow
     * collected in subscribeOnApplications.
     */
    private fun handleLoad() {
        launch {
            runCatching {
                loadApplicationsUseCase.invoke(filters.states, filters.creationDate)
            }.onFailure { e ->
                Logger.e("", e)
                // ensureActive throws again only if this coroutine is itself cancelled. Otherwise
                // the exception goes on to the error handler like any other failure.
                if (e is CancellationException) currentCoroutineContext().ensureActive()
            }.legacyHandleGkError { error ->
                LoadErrorHandler(this@DefaultMarkdownIndigoApplicationListComponent).handle(error)
            }
        }
    }

    /**
     * Append events and successful Refresh events replace the list with the filtered items. A
     * Refresh error clears loading and posts a snackbar, a Refresh in progress sets loading, and
     * Prepend events are ignored.
     */
    internal suspend fun subscribeOnApplications() {
        getApplicationsPagerUseCase.invoke().collect { pageProduct ->
            when (val event = pageProduct.event) {
                is PagingEvent.Append -> {
                    // The items are copied into a Compose snapshot state list, and the field and
                    // the UI state share that same list.
                    val applications = filterList(pageProduct.items).toMutableStateList()
                    this@DefaultMarkdownIndigoApplicationListComponent.applications =
                        applications
                    updateState { prevState ->
                        prevState.copy(
                            isLoading = event.loadState is PagingLoadState.Loading,
                            pagingUiState = PagingUiState(
                                event = event,
                                items = applications
                            )
                        )
                    }
                }

                is PagingEvent.Prepend -> Unit
                is PagingEvent.Refresh -> when (event.loadState) {
                    is PagingLoadState.Error -> {
                        updateState { state -> state.copy(isLoading = false) }
                        val error = event.loadState.error
                        // The snackbar text is null when the error or its throwable is missing.
                        postMessage(SnackbarMessage(error?.throwable?.message))
                    }

                    is PagingLoadState.Loading -> {
                        updateState { it.copy(isLoading = true) }
                    }

                    is PagingLoadState.Success -> {
                        val applications = filterList(pageProduct.items).toMutableStateList()
                        updateState { prevState ->
                            this@DefaultMarkdownIndigoApplicationListComponent.applications =
                                applications
                            prevState.copy(
                                isLoading = false,
                                pagingUiState = PagingUiState(
                                    event = event,
                                    items = applications
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading more pages shows its result through the pager flow as an Append event. Here only
     * failures are handled.
     */
    private fun handleAppend() {
        launch {
            runCatching {
                appendApplicationsUseCase.invoke()
            }.onFailure { e ->
                Logger.e("", e)
                // If ensureActive throws, the exception leaves the chain, and the second onFailure
                // does not run for an active cancellation.
                if (e is CancellationException) currentCoroutineContext().ensureActive()
            }.onFailure {
                updateState { state -> state.copy(isLoading = false) }
                postMessage(SnackbarMessage(it.message))
            }
        }
    }

    private fun handleOpenFilters() {
        route(Route.OpenFilters(filters))
    }

    private fun handleFilterSelected(intent: Intent.FiltersSelected) {
        // Both criteria are replaced together. Null or empty states mean no state filter, and a
        // null creationDate means no date filter.
        filters = ApplicationFilters(intent.selectedStates, intent.creationDate)

        // The menu is highlighted when either criterion is set, because shouldHighlightFilters
        // checks both.
        updateState { it.copy(isHighlightFiltersMenu = shouldHighlightFilters()) }

        // A new load is posted so the use case gets the new filters, and filterList applies them
        // to the resulting pages.
        postIntent(Intent.Load)
    }

    private fun handleBack() {
        route(Route.Back)
    }

    /**
     * Example with states [1, 3] and a creationDate: an item in state 2 is dropped. An item in
     * state 1 is kept only if its creationDate has the same date part. An item with a null
     * creationDate is dropped whenever a date filter is set.
     */
    private fun filterList(list: List<MarkdownApplication>): List<MarkdownApplication> {
        return list.filter {
            (filters.states.isNullOrEmpty() || filters.states!!.contains(it.state.id))
                .and(filters.creationDate?.let { date -> date.date == it.creationDate?.date } ?: true)
        }
    }

    /**
     * Each event runs in its own coroutine through ScanOutcomeHandler, so a slow handling does not
     * hold back later events.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            ScanOutcomeHandler(outcomingEvent, this@DefaultMarkdownIndigoApplicationListComponent).handle()
        }
    }

    private fun shouldHighlightFilters(): Boolean {
        // Suppose states is [2] and there is no date: the result is true. With null or empty
        // states and a null date it is false.
        return filters.states.isNullOrEmpty().not() || filters.creationDate != null
    }

    companion object {
        /**
         * The state id that, together with a directors-group role, opens the edit screen instead
         * of the view screen.
         */
        private const val ON_APPROVAL_DM_STATE_ID = 1
    }
}

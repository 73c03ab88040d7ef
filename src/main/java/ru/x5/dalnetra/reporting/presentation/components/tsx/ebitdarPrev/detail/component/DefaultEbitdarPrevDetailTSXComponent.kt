/*
 * Runs a detail screen with a header summary and an expandable table for a chosen month, loading
 * each through injected use cases and writing the results into state with updateState.
 * handleIntent routes UI intents: Init first picks a default month from the calendar if none is
 * set, and then both header and table load. A period chosen in the bottom sheet reloads only the
 * table. Table loads share one tracked job, and each new load cancels the previous one. Whether
 * orientation is unlocked is computed once, at construction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.usecase.LoadEbitdarPrevDetailTSXUseCase
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.widget.usecase.LoadEbitdarPrevTSXUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.analytics.EbitdarPrevTSXComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model.EbitdarPrevTSXDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.widget.model.toUi

/**
 * monthsDepth is passed unchanged to the month selection sheet as its depth, and onBack is invoked
 * only after the back analytics event.
 */
class DefaultEbitdarPrevDetailTSXComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
    private val monthsDepth: Int = 3
) :
    DefaultBaseComponent<EbitdarPrevDetailTSXIntent, EbitdarPrevDetailTSXState, EbitdarPrevDetailTSXEffect>(
        componentContext,
        EbitdarPrevDetailTSXState()
    ),
    EbitdarPrevDetailTSXComponent {

    // The header use case is called with no arguments, so the header does not follow the selected
    // period; only the table use case receives dates.
    private val loadHeaderUseCase: LoadEbitdarPrevTSXUseCase by scope.inject()
    private val loadTableUseCase: LoadEbitdarPrevDetailTSXUseCase by scope.inject()

    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject()

    // The analytics object is resolved with the screen as a parameter, so its events are bound to
    // that screen.
    private val analytics: EbitdarPrevTSXComponentAnalytics by scope.inject { parametersOf(screen) }

    private val auraDevice: AuraDevice by scope.inject()

    // Unlike the other dependencies, this one is injected through the plain Koin component rather
    // than the component scope.
    private val featureFlags: FeatureFlags by inject()

    // Holds only the latest table load so that a new period or refresh can cancel the one still
    // running.
    private var tableJob: Job? = null

    init {
        isOrientationUnlocked()
    }

    // The sheet host is given this component as its context. Its period callback feeds
    // updatePeriodFilter, which is how a month picked in the sheet reaches the filter state and
    // the table.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = { selectedPeriod -> updatePeriodFilter(selectedPeriod) }
    )

    // Despite the name, this returns nothing: it launches a coroutine and stores the computed flag
    // in state.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState {
                it.copy(isOrientationUnlocked = isOrientationUnlocked)
            }
        }
    }

    // RetryClicked, Refresh and Init share one load path; the remaining intents each map to a
    // single action.
    override fun handleIntent(intent: EbitdarPrevDetailTSXIntent) {
        when (intent) {
            is EbitdarPrevDetailTSXIntent.RetryClicked,
            is EbitdarPrevDetailTSXIntent.Refresh,
            is EbitdarPrevDetailTSXIntent.Init -> refresh(intent)

            is EbitdarPrevDetailTSXIntent.OpenOrCloseTableRow -> openOrCloseRow(intent.code)
            EbitdarPrevDetailTSXIntent.OpenMonthSheet -> showMonthWeekSelection()
            EbitdarPrevDetailTSXIntent.BackClicked -> onBackClick()
            EbitdarPrevDetailTSXIntent.PullToRefresh -> pullToRefresh()
        }
    }

    // initialPeriod is a suspend call and finishes before loadTable reads the filter, so on Init
    // the table request already carries the default month's dates. Only Init sends contentReady;
    // the retry and refresh intents send the refresh event instead.
    private fun refresh(intent: EbitdarPrevDetailTSXIntent) {
        launch {
            when (intent) {
                is EbitdarPrevDetailTSXIntent.Init -> {
                    analytics.contentReady()
                    initialPeriod()
                }

                else -> analytics.refresh()
            }
            loadHeader()
            loadTable()
        }
    }

    // An existing selection is kept, so a repeated Init does not replace a month the user chose.
    private suspend fun initialPeriod() {
        if (state.value.filterState.selectedPeriod != null) {
            return
        }

        // Asks the calendar for depth 1 and takes the first converted item. On failure or an empty
        // list the period stays null, and the table then loads with null dates.
        loadCalendarUseCase(
            slice = CalendarSlice.MONTH,
            depth = 1
        ).onSuccess { calendarModels ->
            val defaultMonth = calendarModels
                .toUiModel()
                .firstOrNull()
            if (defaultMonth != null) {
                updateState { currentState ->
                    currentState.updateFilters { filter ->
                        filter.copy(selectedPeriod = defaultMonth)
                    }
                }
            }
        }
    }

    // This calls the imported refresh helper, not the private one: it passes a setter for the
    // pullRefreshing flag and a block that starts both loads and sends the refresh event.
    // loadHeader and loadTable only launch their own coroutines, so the block returns as soon as
    // they have started.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { isRefreshing ->
                    updateState { it.copy(pullRefreshing = isRefreshing) }
                },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                }
            )
        }
    }

    private fun openOrCloseRow(code: String) {
        updateState { currentState ->
            val tableState = currentState.tableState
            // Row toggles are applied only to loaded content. A tap while the table is loading,
            // empty or in error leaves state unchanged.
            if (tableState is EbitdarPrevTableTSXState.Content) {
                currentState.copy(tableState = tableState.copy(data = toggleRow(tableState.data, code)))
            } else {
                currentState
            }
        }
    }

    // Flips the open state of the row with the given code, leaving other rows as they are
    private fun toggleRow(items: List<EbitdarPrevTSXDetailUI>, code: String): List<EbitdarPrevTSXDetailUI> =
        items.map { item ->
            if (item.pnlCode == code) item.copy(isRowOpen = !item.isRowOpen) else item
        }

    private fun loadHeader() {
        // Loading is set synchronously, before the coroutine starts, so the UI leaves any previous
        // content or error immediately.
        updateState { it.copy(headerState = EbitdarPrevHeaderTSXState.Loading) }

        launch {
            runCatching { loadHeaderUseCase() }
                .onFailure {
                    updateState {
                        it.copy(
                            headerState = EbitdarPrevHeaderTSXState.Error
                        )
                    }
                }
                .onSuccess { response ->
                    updateState {
                        it.copy(
                            headerState = EbitdarPrevHeaderTSXState.Content(data = response.toUi())
                        )
                    }
                }
        }
    }

    private fun loadTable() {
        updateState { it.copy(tableState = EbitdarPrevTableTSXState.Loading) }

        // Each bound is trimmed to its first ten characters, so a 19-character timestamp becomes a
        // 10-character string. With no selected period both bounds are null and are passed on as
        // null.
        val startDt = state.value.filterState.selectedPeriod?.startDt?.take(10)
        val endDt = state.value.filterState.selectedPeriod?.endDt?.take(10)

        // Cancelling the earlier job stops a slower request for a previous period from writing its
        // result after the newer one.
        tableJob?.cancel()
        tableJob = launch {
            runCatching {
                loadTableUseCase(
                    dateFrom = startDt,
                    dateTo = endDt
                )
            }
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    updateState {
                        it.copy(
                            tableState = if (throwable.isEmptyDataError()) EbitdarPrevTableTSXState.Empty else EbitdarPrevTableTSXState.Error
                        )
                    }
                }
                .onSuccess { response ->
                    updateState {
                        it.copy(
                            tableState = EbitdarPrevTableTSXState.Content(data = response.map { model -> model.toUi() })
                        )
                    }
                }
        }
    }

    private fun updatePeriodFilter(selectedPeriod: CalendarItemUi? = null) {
        // The analytics event is sent before the filter changes. Passing null, the default, clears
        // the selected period.
        analytics.applyPeriod()
        updateState { currentState ->
            currentState.updateFilters { filter ->
                filter.copy(selectedPeriod = selectedPeriod)
            }
        }
        // Only the table reloads after a period change; the header keeps its current state.
        loadTable()
    }

    private fun showMonthWeekSelection() {
        // The sheet opens in month-only mode with the current selection preselected, monthsDepth
        // as its depth and skip set to 1.
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                title = "Месяц",
                selectedPeriod = state.value.filterState.selectedPeriod,
                mode = CalendarMode.MONTH_ONLY,
                widgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
                monthsDepth = monthsDepth,
                skip = 1
            )
        )
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    override fun onException(exception: Exception) {
        // Exceptions reaching the component are only logged at error level; state is not changed
        // here.
        Logger.e(tag = "DefaultEbitdarPrevDetailComponent", messageString = "onException", throwable = exception)
    }
}

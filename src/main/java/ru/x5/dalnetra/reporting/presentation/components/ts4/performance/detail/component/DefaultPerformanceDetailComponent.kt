/*
 * Drives a performance detail screen with a header widget and a paged, sortable table, both
 * published through immutable state updates. At creation it picks a default period from the latest
 * calendar month when none is selected, then launches the header and table loads as separate
 * coroutines. Intents route to refresh, sort cycling, sort setting, pull-to-refresh and a
 * month/week bottom sheet whose selection comes back through updatePeriodFilter. Every sort or
 * period change reloads only the table, cancelling the previous table job first. Analytics events
 * accompany refreshes, content readiness, sorting, period application and back navigation.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformanceLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model.PerformancePeriod
import ru.x5.dalnetra.reporting.domain.ts4.performance.detail.usecase.LoadPerformanceDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.usecase.LoadPerformanceWidgetUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.analytics.PerformanceDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.mapper.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.mapper.toTableUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceSortUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceTableItemUI

/**
 * monthsDepth and weeksDepth are used only to configure the month/week sheet; onBack runs after
 * the back analytics event in onBackClick.
 */
class DefaultPerformanceDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
    private val monthsDepth: Int = 3,

    private val weeksDepth: Int = 8,
) : PerformanceDetailComponent,
    DefaultBaseComponent<PerformanceDetailIntent, PerformanceDetailState, PerformanceDetailEffect>(
        componentContext,
        initialState = PerformanceDetailState()
    ) {
    // Lazy SYNCHRONIZED delegates resolve each dependency from the component scope once, on first
    // access, whichever thread touches it first.
    private val loadTableUseCase by scope.inject<LoadPerformanceDetailUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val loadHeaderUseCase by scope.inject<LoadPerformanceWidgetUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val analytics by scope.inject<PerformanceDetailComponentAnalytics>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val loadCalendarUseCase by scope.inject<LoadCalendarUseCase>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val auraDevice: AuraDevice by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val featureFlags: FeatureFlags by inject()

    // Holds the in-flight table load so the next loadTable can cancel it; null until the first
    // load starts.
    private var tableJob: Job? = null

    // initialPeriod is awaited before loadContent in the same coroutine, so the first table
    // request already carries the default period; the orientation check runs on its own.
    init {
        launch {
            initialPeriod()
            loadContent()
        }
        isOrientationUnlocked()
    }

    // A period picked in the sheet goes straight to updatePeriodFilter, which records analytics
    // and reloads the table.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = { period -> updatePeriodFilter(period) },
    )

    fun isOrientationUnlocked() {
        launch {
            val isUnlocked = computeOrientationUnlocked(
                featureFlags = featureFlags,
                auraDevice = auraDevice
            )
            // Only the orientation flag changes; filters and loaded data are untouched.
            updateState { it.copy(isOrientationUnlocked = isUnlocked) }
        }
    }

    // The sheet opens preselected with the current period, in month/week mode, without its filter
    // controls.
    private fun showMonthWeekSelection() {
        sheetHost.show(
            config = SheetConfig.MonthWeekSelection(
                selectedPeriod = state.value.filterState.selectedPeriod,
                mode = CalendarMode.MONTH_WEEK,
                widgetType = WidgetType.PERFORMANCE_TSHD,
                monthsDepth = monthsDepth,
                weeksDepth = weeksDepth,
                showFilters = false,
            )
        )
    }

    override fun handleIntent(intent: PerformanceDetailIntent) {
        when (intent) {
            // Refresh shows the regular Loading states, while PullToRefresh drives the separate
            // pullRefreshing flag.
            PerformanceDetailIntent.Refresh -> refresh()
            is PerformanceDetailIntent.ToggleSort -> toggleSort(intent)
            is PerformanceDetailIntent.SetFilter -> setFilters(intent)
            PerformanceDetailIntent.PullToRefresh -> pullToRefresh()
            PerformanceDetailIntent.OpenMonthWeekSheet -> showMonthWeekSelection()
        }
    }

    // loadHeader and loadTable only launch coroutines and return at once, so the loadingData block
    // finishes before any data arrives; how long pullRefreshing stays set is decided by the shared
    // refresh helper.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing ->
                    updateState { it.copy(pullRefreshing = refreshing) }
                },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                },
            )
        }
    }

    // Case-insensitive match: a slice of "month" or "MONTH" yields WEEKS; any other slice, a null
    // slice or a null item yields DAYS.
    private fun CalendarItemUi?.toPerformancePeriod(): PerformancePeriod {
        val sliceLower = this?.slice?.lowercase()
        return when (sliceLower) {
            "month" -> PerformancePeriod.WEEKS
            else -> PerformancePeriod.DAYS
        }
    }

    private fun refresh() {
        analytics.refresh()
        loadContent()
    }

    private suspend fun initialPeriod() {
        // Если период уже выбран, не сбрасываем
        if (state.value.filterState.selectedPeriod != null) return

        // Requests a single month; the first mapped item becomes the period. A failure or empty
        // list leaves selectedPeriod null, so the table loads without dates and with DAYS.
        loadCalendarUseCase(
            slice = CalendarSlice.MONTH,
            depth = 1,
        ).onSuccess { calendarData ->
            val lastMonth = calendarData.toUiModel().firstOrNull() ?: return@onSuccess
            // Only selectedPeriod is set here, not currentPeriod; load params still work because
            // they derive the period from selectedPeriod.
            updateState {
                it.updateFilters {
                    it.copy(
                        selectedPeriod = lastMonth,
                    )
                }
            }
        }
    }

    private fun loadHeader() {
        // Loading is set before the coroutine starts, so the UI switches immediately even if the
        // request is slow.
        updateState { it.updateHeader { PerformanceHeaderState.Loading } }
        launch {
            runCatching { loadHeaderUseCase() }
                .onFailure { updateState { it.updateHeader { PerformanceHeaderState.Error } } }
                .onSuccess { data ->
                    updateState { it.copy(headerState = PerformanceHeaderState.Content(data.toHeaderUi())) }
                }
        }
    }

    private fun loadTable() {
        // Cancelling first keeps a slower, superseded request from writing its result after the
        // newer one.
        tableJob?.cancel()
        updateState { it.copy(tableState = PerformanceTableState.Loading) }
        // Params are read from state when the coroutine runs, so the filter change each caller
        // applies just before loadTable is included.
        tableJob = launch {
            loadTableUseCase(state.value.toLoadParams())
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    updateState {
                        it.copy(
                            tableState = if (throwable.isEmptyDataError()) {
                                PerformanceTableState.Empty
                            } else {
                                PerformanceTableState.Error
                            }
                        )
                    }
                }
                .onSuccess { data ->
                    updateState {
                        it.updateTable {
                            PerformanceTableState.Content(
                                PerformanceTableItemUI(
                                    items = data.toTableUI(),
                                ),
                            )
                        }
                    }
                }
        }
    }

    // Replaces the sort outright with the mapped intent value; a null sort clears sorting. Unlike
    // toggleSort, no analytics event is sent.
    private fun setFilters(intent: PerformanceDetailIntent.SetFilter) {
        updateState {
            it.updateFilters { it.copy(sort = intent.sort?.toUi()) }
        }
        loadTable()
    }

    // The null default clears the selection, which also resets the period to DAYS through
    // toPerformancePeriod.
    private fun updatePeriodFilter(
        selectedPeriod: CalendarItemUi? = null,
    ) {
        analytics.applyPeriod()
        updateState {
            it.updateFilters {
                it.copy(
                    selectedPeriod = selectedPeriod,
                    currentPeriod = selectedPeriod.toPerformancePeriod(),
                )
            }
        }
        loadTable()
    }

    private fun toggleSort(intent: PerformanceDetailIntent.ToggleSort) {
        // The next sort is computed from the state before the update, and the same value is both
        // reported and stored.
        val next = nextSort(state.value.filterState.sort, intent.field)
        analytics.clickSort(
            parameter = intent.field,
            order = next?.direction ?: UISortOrder.DEFAULT,
        )

        updateState {
            it.updateFilters { it.copy(sort = next) }
        }
        loadTable()
    }

    // Date strings are cut at the first "T", keeping only the part before it; a string without "T"
    // is passed whole, and a missing period gives null dates.
    private fun PerformanceDetailState.toLoadParams(): PerformanceLoadParams =
        PerformanceLoadParams(
            paging = PagingParams(
                page = this.filterState.page,
                size = this.filterState.pageSize,
            ),
            sort = this.filterState.sort?.toDomain(),
            startDt = this.filterState.selectedPeriod?.startDt?.substringBefore("T"),
            endDt = this.filterState.selectedPeriod?.endDt?.substringBefore("T"),
            period = this.filterState.selectedPeriod.toPerformancePeriod(),
        )

    // Cycles one field through three states: a new field, or no sort, starts ASCENDING; ASCENDING
    // becomes DESCENDING; anything else clears the sort. Tapping the same field three times gives
    // ascending, descending, then unsorted.
    private fun nextSort(
        current: PerformanceSortUi?,
        field: PerformanceOrderFieldUi,
    ): PerformanceSortUi? = when {
        current == null || current.field != field ->
            PerformanceSortUi(field, UISortOrder.ASCENDING)

        current.direction == UISortOrder.ASCENDING ->
            current.copy(direction = UISortOrder.DESCENDING)

        else -> null
    }

    private fun loadContent() {
        loadHeader()
        loadTable()
        // contentReady is reported right after the loads are launched, not after they complete.
        analytics.contentReady()
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    override fun onException(exception: Exception) {
        // Exceptions passed here are only logged at error level with the class name as tag; state
        // is not changed.
        Logger.e("onException", exception, "DefaultPerformanceDetailComponent")
    }
}

/*
 * Drives an NPS detail screen by keeping the header, table and chart load states and the filters
 * (selected period, current month, start month, sort) in one state object changed only through
 * updateState. handleIntent dispatches UI intents. Init first resolves a starting period from the
 * calendar use case and then starts all three loads. Pull-to-refresh and retry reload all three,
 * while a period picked in the bottom sheet or a sort toggle changes the filters and reloads only
 * the table. Each new table load cancels the previous one, so an older response cannot overwrite a
 * newer one.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until
import kotlin.time.Clock
import kotlin.time.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.ui.chart.model.ChartListUIMapper
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.usecase.LoadNpsTSHDChartUseCase
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.usecase.LoadNpsTSHDDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.usecase.LoadNpsTSHDUseCase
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
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.analytics.NpsTSHDDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDSortUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.model.toUI

class DefaultNpsTSHDDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<NpsTSHDDetailIntent, NpsTSHDDetailState, NpsTSHDDetailEffect>(
    componentContext = componentContext,
    initialState = NpsTSHDDetailState(),
), NpsTSHDDetailComponent {
    // The loaders and analytics are resolved lazily through Koin on first access, and the
    // analytics instance is built with this screen as its parameter.
    val loadHeaderUseCase: LoadNpsTSHDUseCase by inject()
    val loadDetailUseCase: LoadNpsTSHDDetailUseCase by inject()
    val loadChartUseCase: LoadNpsTSHDChartUseCase by inject()
    private val loadCalendarUseCase: LoadCalendarUseCase by inject()
    private val analytics: NpsTSHDDetailComponentAnalytics by inject { parametersOf(screen) }

    // The sheet host shares this component's context, and every period confirmed in the sheet is
    // routed to selectItem.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = ::selectItem
    )

    private val auraDevice: AuraDevice by inject()
    private val featureFlags: FeatureFlags by (this as KoinComponent).inject()
    // Holds the most recent table load so that loadTable can cancel it before starting another.
    private var tableJob: Job? = null

    // The orientation flag is computed in a coroutine when the component is created, so the state
    // starts with its default value until that finishes.
    init {
        isOrientationUnlocked()
    }

    fun isOrientationUnlocked() {
        launch {
            val unlocked = computeOrientationUnlocked(featureFlags, auraDevice)

            updateState { it.copy(isOrientationUnlocked = unlocked)}
        }
    }

    // The three loads run independently, and contentReady is reported right after they are
    // launched, not after any of them completes.
    private fun loadData() {
        loadHeader()
        loadTable()
        loadChart()
        analytics.contentReady()
    }

    private fun loadHeader() {
        updateState { it.copy(headerState = NpsTSHDHeaderState.Loading) }

        // Any failure, including a thrown exception from the use case, turns the header into
        // Error. Success maps the response to its UI model.
        launch {
            runCatching { loadHeaderUseCase() }
                .onFailure {updateState { it.copy(headerState = NpsTSHDHeaderState.Error) }}
                .onSuccess { response ->
                    updateState { it.copy(headerState = NpsTSHDHeaderState.Content(response.toUI())) }
                }
        }
    }

    private fun loadTable() {
        updateState { it.copy(tableState = NpsTSHDTableState.Loading) }

        // Cancelling the previous job means only the load for the newest filters can write
        // tableState.
        tableJob?.cancel()
        tableJob = launch {
            runCatching {
                // Filters are read when the coroutine runs, so the request uses whatever period
                // and sort are in state at that moment.
                loadDetailUseCase(state.value.toLoadParams())
            }
                .onFailure { error ->
                    if (error is CancellationException) throw error
                    // Cancellation is rethrown just above, so a superseded load leaves the state
                    // alone. Other failures become Empty when isEmptyDataError matches and Error
                    // otherwise.
                    updateState {
                        it.copy(
                            tableState = if (error.isEmptyDataError()) {
                                NpsTSHDTableState.Empty
                            } else {
                                NpsTSHDTableState.Error
                            },
                        )
                    }
                }
                .onSuccess { model ->
                    val ui = model.toUI()
                    updateState { it.copy(tableState = NpsTSHDTableState.Content(ui)) }
                }
        }
    }

    private fun loadChart() {
        updateState { it.copy(chartState = NpsTSHDChartState.Loading) }

        launch {
            // The chart range runs from startMonth's start to currentMonth's end. If either month
            // is still unset, the non-null assertion throws inside runCatching and the chart shows
            // Error.
            runCatching {
                loadChartUseCase(
                    startDt = state.value.filterState.startMonth?.startDt!!,
                    endDt = state.value.filterState.currentMonth?.endDt!!,
                )
            }
                .onFailure { updateState { it.copy(chartState = NpsTSHDChartState.Error) } }
                .onSuccess { response ->
                    val chart = response.chartData

                    updateState {
                        it.copy(
                            chartState = if (chart.isEmpty()) {
                                NpsTSHDChartState.Empty
                            } else {
                                NpsTSHDChartState.Content(
                                    chart = ChartListUIMapper.invoke(chart),
                                    periods = response.periods,
                                    intervals = response.intervals,
                                )
                            }
                        )
                    }
                }
        }
    }

    // PullToRefresh and RetryClicked do the same thing: report a refresh and reload header, table
    // and chart.
    override fun handleIntent(intent: NpsTSHDDetailIntent) {
        when (intent) {
            is NpsTSHDDetailIntent.Init -> refresh(intent)
            NpsTSHDDetailIntent.BackClicked -> onBackClick()
            NpsTSHDDetailIntent.PullToRefresh -> {
                analytics.refresh()
                loadData()
            }
            NpsTSHDDetailIntent.RetryClicked -> {
                analytics.refresh()
                loadData()
            }
            NpsTSHDDetailIntent.OpenMonthSheet -> showMonthSelection()
            is NpsTSHDDetailIntent.ToggleSort -> toggleSort(intent)
        }
    }

    // Runs in one coroutine, so initialPeriod finishes before the loads start and they see the
    // resolved period and months. handleIntent only calls this with Init.
    private fun refresh(intent: NpsTSHDDetailIntent) {
        launch {
            if (intent is NpsTSHDDetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            } else {
                analytics.refresh()
            }
            loadHeader()
            loadTable()
            loadChart()
        }
    }

    // A period already in state is kept, so a repeated Init does not replace the user's choice.
    // Otherwise the method asks the detail use case with no filters for its first item's month,
    // and any failure there just yields null.
    private suspend fun initialPeriod() {
        if (state.value.filterState.selectedPeriod != null) return

        val firstDayOfMonthDt =
            runCatching { loadDetailUseCase(NpsTSHDLoadParams(null, null, null)) }.getOrNull()?.items?.firstOrNull()?.firstDayOfMonthDt

        loadCalendarUseCase(
            slice = CalendarSlice.MONTH,
            depth = calculateMonthsDepth(),
        ).onSuccess { apiResponse ->
            val currentMonth = apiResponse.toUiModel().firstOrNull()
            // The start month is the entry at index depth−1, or the last entry if fewer came back.
            // For example, with depth 5 it is the fifth month in the list.
            val startMonth = apiResponse.toUiModel().let { it.getOrNull(calculateMonthsDepth() - 1) ?: it.lastOrNull() }

            // This return leaves initialPeriod with the filters untouched when the calendar has no
            // months.
            if (currentMonth == null) return

            // Months between the latest detail data and the current calendar month
            val monthsAgo = firstDayOfMonthDt?.let { detailMonthStr ->
                currentMonth.startDt?.let { calendarMonthStr ->
                    val dtFrom = LocalDate.parse(detailMonthStr)
                    // The detail month is a plain ISO date, while the calendar start is an instant
                    // converted to a date in the device time zone. If the detail month is three
                    // months before the current calendar month, monthsAgo is 3. Missing data gives
                    // 0, and negative gaps are clamped to 0.
                    val dtTo = Instant.parse(calendarMonthStr).toLocalDateTime(TimeZone.currentSystemDefault()).date
                    dtFrom.until(dtTo, DateTimeUnit.MONTH)
                }
            }?.coerceAtLeast(0)?.toInt() ?: 0

            // When the latest data falls in the current month, that month becomes the selected
            // period directly.
            if (monthsAgo <= 0) {
                updateState { it.updateFilters { copy(selectedPeriod = currentMonth, currentMonth = currentMonth, startMonth = startMonth) } }
                return
            }

            // Otherwise the month bounds are stored first, and a single calendar month is fetched
            // by skipping monthsAgo entries to become the selection. If that fetch fails or is
            // empty, selectedPeriod stays null and the loads run without a range.
            updateState { it.updateFilters { copy(currentMonth = currentMonth, startMonth = startMonth) } }

            loadCalendarUseCase(
                slice = CalendarSlice.MONTH,
                skip = monthsAgo,
                depth = 1,
            ).onSuccess { apiResponse ->
                apiResponse.toUiModel().firstOrNull()?.let { selectedPeriod ->
                    updateState { state ->
                        state.updateFilters {
                            copy(
                                selectedPeriod = selectedPeriod,
                                currentMonth = currentMonth,
                                startMonth = startMonth,
                            )
                        }
                    }
                }
            }
        }
    }

    // Only the table reloads for a new period; the header and chart keep their current data.
    private fun selectItem(selectedPeriod: CalendarItemUi? = null) {
        analytics.applyPeriod(selectedPeriod)
        updateState {
            it.updateFilters {
                copy(selectedPeriod = selectedPeriod)
            }
        }
        loadTable()
    }

    // The sheet opens with the current selection preselected and uses the same month depth as the
    // initial calendar request.
    private fun showMonthSelection() {
        val selectedPeriod = state.value.filterState.selectedPeriod
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                title = "Период",
                selectedPeriod = selectedPeriod,
                mode = CalendarMode.MONTH_ONLY,
                widgetType = WidgetType.NPS_TSHD,
                monthsDepth = calculateMonthsDepth(),
            )
        )
    }

    // Depth follows the current local month: January gives 2, February through June give their
    // month number (March gives 3), and July through December give 7.
    private fun calculateMonthsDepth(): Int {
        val currentDate = Instant.parse(Clock.System.now().toString()).toLocalDateTime(TimeZone.currentSystemDefault())
        val currentMonth = currentDate.month.number
        return if (currentMonth < 7) {
            if (currentMonth == 1) 2 else currentMonth
        } else {
            7
        }
    }

    // The analytics event receives the new direction, or DEFAULT when sorting is cleared. Only the
    // table is reloaded.
    private fun toggleSort(intent: NpsTSHDDetailIntent.ToggleSort) {
        val next = intent.field.nextSort(state.value.filterState.sort)
        analytics.clickSort(parameter = intent.field, order = next?.direction ?: UISortOrder.DEFAULT)

        updateState { state ->
            state.updateFilters {
                copy(sort = next)
            }
        }
        loadTable()
    }

    // Cycles the sort for a field. A field other than the current one starts ASCENDING, the
    // current field in ASCENDING switches to DESCENDING, and any other state clears the sort to
    // null.
    private fun NpsTSHDOrderFieldUI.nextSort(current: NpsTSHDSortUI?): NpsTSHDSortUI? {
        return when {
            current?.field != this -> NpsTSHDSortUI(field = this, direction = UISortOrder.ASCENDING)
            current.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)
            else -> null
        }
    }

    // With no selected period, both dates are null. With no sort, the domain sort is null too.
    private fun NpsTSHDDetailState.toLoadParams() = with(this.filterState) {
        NpsTSHDLoadParams(
            startDt = selectedPeriod?.startDt,
            endDt = selectedPeriod?.endDt,
            sort = sort?.toDomain(),
        )
    }

    // The back event is reported before the navigation callback runs.
    override fun onBackClick(){
        analytics.back()
        onBack()
    }

    // Exceptions reaching this handler are only logged under this component's tag and do not
    // change state.
    override fun onException(exception: Exception){
        Logger.e("onException", exception, tag = "DefaultNpsTSHDDetailComponent")
    }
}

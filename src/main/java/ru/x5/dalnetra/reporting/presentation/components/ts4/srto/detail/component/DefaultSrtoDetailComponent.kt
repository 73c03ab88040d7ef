/*
 * Runs a detail screen that shows a monthly average-RTO header widget and a table filtered by a
 * date range. It is built on a base component that holds state, receives intents and launches
 * coroutines. On creation it fills any missing filter dates with a default range, starts the table
 * and header loads in separate coroutines, and works out whether orientation is unlocked. A date
 * pick stores the new range and reloads only the table, while Refresh and PullToRefresh reload
 * both. The calendar sheet hosted here sends the chosen range back through applyPickedRange, which
 * posts a DatePicker intent, so picks take the same path as any other intent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.model.SrtoLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.srto.detail.usecase.LoadSrtoTableUseCase
import ru.x5.dalnetra.reporting.domain.ts4.srto.widget.usecase.LoadSrtoWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.defaultRange
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.normalizeRange
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.todayLocal
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.analytics.SrtoDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.model.SrtoWidgetUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.DateBounds

/**
 * The screen is handed in by the caller and passed on to both the analytics binding and the sheet
 * host. onBack defaults to a no-op, so a caller that omits it gets no navigation on back.
 */
class DefaultSrtoDetailComponent(
    componentContext: ComponentContext,
    val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<SrtoDetailIntent, SrtoDetailState, SrtoDetailEffect>(
    componentContext,
    initialState = SrtoDetailState(),
), SrtoDetailComponent {

    // These four come from the component scope, while featureFlags uses the plain Koin inject. The
    // analytics object receives the screen as an injection parameter.
    private val loadWidgetUseCase: LoadSrtoWidgetUseCase by scope.inject()
    private val loadTable: LoadSrtoTableUseCase by scope.inject()
    private val analytics: SrtoDetailComponentAnalytics by scope.inject { parametersOf(screen) }
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // defaultRangeCalendar must come before loadTableInfo so the table's load params are built
    // from a complete range. sheetHost is declared below this block and is not yet assigned while
    // it runs, so nothing here may touch it.
    init {
        analytics.contentReady()
        defaultRangeCalendar()
        loadTableInfo()
        loadHeaderInfo()
        isOrientationUnlocked()
    }

    // The callback receives the range picked in the calendar sheet and sends it back into this
    // component.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        this,
        screen,
        { dateFrom, dateTo -> applyPickedRange(dateFrom, dateTo) },
    )

    // The flag starts at the state default and changes only once the coroutine finishes, so the UI
    // may briefly see the old value.
    fun isOrientationUnlocked() {
        launch {
            val unlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = unlocked) }
        }
    }


    private fun loadHeaderInfo() {
        // Loading is set synchronously, before the coroutine starts, so the header never shows
        // stale content during a reload.
        updateState { it.copy(headerState = SrtoHeaderState.Loading) }
        launch {
            runCatching { loadWidgetUseCase() }
                .onFailure {
                    updateState { it.copy(headerState = SrtoHeaderState.Error) }
                }.onSuccess { header ->
                    updateState {
                        // planCompleted treats a null factPercent as 0, so a missing value counts
                        // as not completed. For example, 99.9 gives false and 100.0 gives true.
                        it.copy(
                            headerState = SrtoHeaderState.Content(
                                SrtoWidgetUI(
                                    monthName = header.monthName.toUi(),
                                    avgRto = header.avgRto.toUi().toMoneyWithSign(),
                                    plan = header.plan.toUi().toMoneyWithSign(),
                                    factPercent = header.factPercent.toUi().toPercentageWithSign(),
                                    updatedAt = header.updatedAt.toUiWithTime(),
                                    planCompleted = (header.factPercent ?: 0.0) >= 100.0
                                )
                            )
                        )
                    }
                }
        }
    }

    private fun loadTableInfo() {
        // Loading is set before launching; the params are read inside the coroutine, so they
        // reflect the filter state at the time the load actually runs.
        updateState { it.copy(tableState = SrtoTableState.Loading) }
        launch {
            val params = state.value.toLoadParams()
            val result = loadTable(params)
            // An empty-data failure is shown as the Empty state rather than Error. Any other
            // failure is logged and shown as Error.
            result.onFailure { throwable ->
                Logger.e("DefaultSrtoDetailComponent ${throwable.message}")
                updateState {
                    it.copy(
                        tableState = if (throwable.isEmptyDataError())
                            SrtoTableState.Empty
                        else
                            SrtoTableState.Error
                    )
                }
            }
            // Only one of onFailure and onSuccess runs for a given result, so the table ends in
            // exactly one of Content, Empty or Error.
            result.onSuccess { table ->
                updateState { it.copy(tableState = SrtoTableState.Content(table.toUi())) }
            }
        }
    }

    // If one end of the range is missing, the other end fills both. For example, dateFrom null
    // with dateTo D gives the pair D, D before normalizeRange.
    private fun SrtoDetailState.toLoadParams(): SrtoLoadParams {
        val effectiveFrom = filterState.dateFrom ?: filterState.dateTo
        val effectiveTo = filterState.dateTo ?: filterState.dateFrom
        val effectiveRange = normalizeRange(effectiveFrom, effectiveTo)
        return SrtoLoadParams(
            dateFrom = effectiveRange.first,
            dateTo = effectiveRange.second
        )
    }

    override fun handleIntent(intent: SrtoDetailIntent) {
        when (intent) {
            // Refresh reloads both parts, whereas DatePicker below reloads only the table, leaving
            // the header widget untouched.
            SrtoDetailIntent.Refresh -> {
                analytics.refresh()
                loadHeaderInfo()
                loadTableInfo()
            }

            is SrtoDetailIntent.DatePicker -> {
                // The whole filter state is replaced with both dates from the intent, not merged
                // with the previous values.
                updateState {
                    it.copy(
                        filterState = SrtoDateTableState(
                            dateFrom = intent.dateFrom,
                            dateTo = intent.dateTo
                        )
                    )
                }
                loadTableInfo()
            }

            SrtoDetailIntent.OpenCalendarSheetPeriod -> {
                analytics.openCalendar()
                openCalendarRange()
            }

            SrtoDetailIntent.PullToRefresh -> {
                pullToRefresh()
            }
        }
    }

    // Selectable range: from three months ago up to yesterday
    private fun calendarBounds(today: LocalDate = todayLocal()) = DateBounds(
        minDate = today.minus(DatePeriod(months = 3)),
        maxDate = today.minus(DatePeriod(days = 1))
    )

    // The bounds are recomputed on every opening, so they follow the current day. The initial
    // selection is the same effective range the table loads with.
    private fun openCalendarRange() {
        val bounds = calendarBounds()
        val (initFrom, initTo) = currentEffectiveRange()

        sheetHost.show(
            SheetConfig.Calendar(
                initialFrom = initFrom,
                initialTo = initTo,
                minDate = bounds.minDate,
                maxDate = bounds.maxDate,
                widgetType = WidgetType.AVG_RTO_TSHD,
            )
        )
    }

    // The range is normalized here and then routed through postIntent, so the state change and
    // reload happen in handleIntent's DatePicker branch.
    private fun applyPickedRange(from: LocalDate, to: LocalDate) {
        val (rangeFrom, rangeTo) = normalizeRange(from, to)
        postIntent(SrtoDetailIntent.DatePicker(dateFrom = rangeFrom, dateTo = rangeTo))
    }

    // This uses the same fallback as toLoadParams, but the result can still hold nulls when both
    // dates are unset.
    private fun currentEffectiveRange(): Pair<LocalDate?, LocalDate?> {
        val fs = state.value.filterState
        val effFrom = fs.dateFrom ?: fs.dateTo
        val effTo = fs.dateTo ?: fs.dateFrom
        return normalizeRange(effFrom, effTo)
    }

    private fun defaultRangeCalendar() {
        val fs = state.value.filterState
        // This only fills the missing ends and keeps any date already set. If both dates are
        // present it changes nothing.
        if (fs.dateFrom == null || fs.dateTo == null) {
            val (defFrom, defTo) = defaultRange()
            updateState {
                it.copy(
                    filterState = SrtoDateTableState(
                        dateFrom = fs.dateFrom ?: defFrom,
                        dateTo = fs.dateTo ?: defTo
                    )
                )
            }
        }
    }

    // The refresh helper gets a setter for pullRefreshing and a loading block. That block only
    // starts the two loads, which run in their own coroutines, so it returns before any data
    // arrives.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing ->
                    updateState {
                        it.copy(pullRefreshing = refreshing)
                    }
                },
                loadingData = {
                    analytics.contentReady()
                    loadTableInfo()
                    loadHeaderInfo()
                }
            )
        }
    }

    // The back analytics event is sent before the caller's callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack.invoke()
    }


    // Exceptions reported by the base component are only logged here; the state is left unchanged.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, tag = "DefaultSrtoDetailComponent")
    }
}

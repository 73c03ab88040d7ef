/*
 * Drives an online sales detail screen by keeping one state with a header, a table and a period
 * filter, and updating it from intents. The Init intent first fills in a month from the calendar
 * when no period is set, then loads the header and the table. Retry and pull-to-refresh reload
 * both parts, while picking a month in the bottom sheet reloads only the table. Use cases,
 * analytics and the device are fetched lazily from the scope on first use, and each table load
 * cancels the one before it through a stored job.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model.OnlineSalesLoadParams
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.usecase.LoadOnlineSalesDetailUseCase
import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.widget.usecase.LoadOnlineSalesWidgetUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.analytics.OnlineSalesDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.model.toUiModel

class DefaultOnlineSalesDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {}
) : DefaultBaseComponent<OnlineSalesDetailIntent, OnlineSalesDetailState, OnlineSalesDetailEffect>(
    componentContext,
    OnlineSalesDetailState()
), OnlineSalesDetailComponent {
    val loadHeaderUseCase: LoadOnlineSalesWidgetUseCase by lazy { scope.get() }
    val loadDetailUseCase: LoadOnlineSalesDetailUseCase by lazy { scope.get() }
    private val loadCalendarUseCase: LoadCalendarUseCase by lazy { scope.get() }

    // The analytics instance is built with the current screen as its parameter, so its events are
    // tied to that screen.
    private val analytics: OnlineSalesDetailComponentAnalytics by lazy { scope.get { parametersOf(screen) } }

    private val auraDevice: AuraDevice by lazy { scope.get() }

    private val featureFlags: FeatureFlags by inject()

    // Holds the most recent table load so that loadTable can cancel it before starting another
    // one.
    private var tableJob: Job? = null

    // Returns nothing; it launches the orientation check and writes the result into the state when
    // that check completes.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(
                featureFlags = featureFlags,
                auraDevice = auraDevice
            )

            updateState {
                it.copy(isOrientationUnlocked = isOrientationUnlocked)
            }
        }
    }

    init {
        isOrientationUnlocked()
    }

    // A month chosen in the sheet goes to selectItem, which stores it in the filter and reloads
    // the table.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = { period -> selectItem(period) }
    )

    // contentReady fires as soon as both loads are launched, not when they finish, because
    // loadHeader and loadTable only start coroutines.
    private fun loadData() {
        loadHeader()
        loadTable()
        analytics.contentReady()
    }

    private fun loadHeader() {
        // The header is set to Loading before the coroutine starts, so the UI shows loading
        // straight away.
        updateState { 
            it.copy(headerState = OnlineSalesHeaderState.Loading)
        }
        launch {
            runCatching { loadHeaderUseCase() }
                .onSuccess { model ->
                    updateState {
                        it.copy(headerState = OnlineSalesHeaderState.Content(ui = model.toUiModel()))
                    }
                }
                .onFailure {
                    updateState { 
                        it.copy(headerState = OnlineSalesHeaderState.Error)
                    }
                }
        }
    }

    fun loadTable() {
        updateState {
            it.copy(
                tableState = OnlineSalesTableState.Loading
            )
        }

        // Cancelling the previous job stops an older, slower request from overwriting the result
        // of a newer one.
        tableJob?.cancel()
        tableJob = launch {

            // The load parameters are read inside the coroutine, so they reflect the filter as it
            // is when the coroutine runs.
            runCatching { loadDetailUseCase(state.value.toLoadParams()) }
                .onSuccess { model ->
                    updateState { it.copy(tableState = OnlineSalesTableState.Content(data = model.toUI())) }
                }
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    updateState {
                        // A failure that signals empty data shows the Empty state, and any other
                        // failure shows Error.
                        it.copy(tableState = if (throwable.isEmptyDataError()) OnlineSalesTableState.Empty else OnlineSalesTableState.Error)
                    }
                }
        }
    }

    override fun handleIntent(intent: OnlineSalesDetailIntent) {
        when(intent) {
            is OnlineSalesDetailIntent.Init -> refresh(intent)
            OnlineSalesDetailIntent.BackClicked -> onBackClick()
            // Retry and pull-to-refresh take the same path: they log a refresh event and then
            // reload both the header and the table.
            OnlineSalesDetailIntent.RetryClicked -> {
                analytics.refresh()
                loadData()
            }
            OnlineSalesDetailIntent.PullToRefresh -> {
                analytics.refresh()
                loadData()
            }
            OnlineSalesDetailIntent.OpenMonthSheet -> showMonthSelection()
        }
    }

    // For Init, initialPeriod is awaited inside the coroutine before the loads start, so the first
    // table request already sees the chosen month.
    private fun refresh(intent: OnlineSalesDetailIntent) {
        launch {
            if(intent is OnlineSalesDetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            }
            else {
                analytics.refresh()
            }

            loadHeader()
            loadTable()
        }
    }

    private suspend fun initialPeriod() {
        // A period that is already selected is kept, so a repeated Init does not reset the user's
        // choice.
        if(state.value.filterState.selectedPeriod != null) return

        // Requests a month slice with depth 1, and the first item becomes the period. If the call
        // fails or returns no items, selectedPeriod stays null and the table loads with null
        // dates.
        loadCalendarUseCase(
            slice = CalendarSlice.MONTH,
            depth = 1
        ).onSuccess { model ->
            model.toUiModel().firstOrNull()?.let { period ->
                updateState {
                    it.updateFilters { copy(selectedPeriod = period) }
                }
            }
        }
    }

    // Only the table is reloaded here; the header keeps whatever it last loaded.
    private fun selectItem(selectedPeriod: CalendarItemUi? = null) {
        analytics.applyPeriod(selectedPeriod)
        updateState {
            it.updateFilters { copy(selectedPeriod = selectedPeriod) }
        }

        loadTable()
    }

    private fun showMonthSelection() {
        val currentSelectedDate = state.value.filterState.selectedPeriod

        // Opens a month-only picker covering three months, with the current period preselected.
        sheetHost.show(SheetConfig.MonthWeekSelection(
            title = "Месяц",
            selectedPeriod = currentSelectedDate,
            mode = CalendarMode.MONTH_ONLY,
            widgetType = WidgetType.ONLINE_SALES_TSHD,
            monthsDepth = 3
        ))
    }


    // When no period is selected, both startDt and endDt are sent as null.
    private fun OnlineSalesDetailState.toLoadParams() = OnlineSalesLoadParams(
        startDt = filterState.selectedPeriod?.startDt,
        endDt = filterState.selectedPeriod?.endDt
    )

    // The back event is logged before the callback runs, so it is recorded even if the callback
    // tears down this component.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions reported to this component are only logged and do not change the state.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultOnlineSalesDetailComponent")
    }
}

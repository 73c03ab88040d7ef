/*
 * Drives a detail screen that shows a header widget and a table for one card report, optionally
 * scoped by sap. Intents arrive through handleIntent. Init and Refresh run refresh, which on Init
 * first fills in the selected period from the calendar, then starts the header and table loads,
 * each writing its own Loading, Content or Error sub-state. The table load reads the selected
 * period from state, so the period has to be set before it runs. A period chosen in the bottom
 * sheet comes back through updatePeriodFilter and reloads only the table, while orientation and
 * the YTD-hiding flag are read once at construction.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.usecase.LoadApelsinCardTS5DetailUseCase
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.widget.usecase.LoadApelsinCardTS5WidgetUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model.ApelsinCardTS5LoadParams
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.analytics.ApelsinCardTS5DetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.mapper.ApelsinCardTS5DomainToUI

/**
 * sap is passed unchanged to both the widget load and the detail load and is null by default;
 * onBack runs after the back analytics event.
 */
class DefaultApelsinCardTS5DetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    private val sap: String? = null,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<ApelsinCardTS5DetailIntent, ApelsinCardTS5DetailState, ApelsinCardTS5DetailEffect>(
    componentContext = componentContext,
    initialState = ApelsinCardTS5DetailState()
),
    ApelsinCardTS5DetailComponent {

    // Holds the running table load so that a newer load can cancel it, which stops a slower
    // response for an old period from overwriting the table for the new one.
    private var tableJob: Job? = null
    private val auraDevice: AuraDevice by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val featureFlags: FeatureFlags by inject()
    val loadWidgetUseCase: LoadApelsinCardTS5WidgetUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val loadDetailUseCase: LoadApelsinCardTS5DetailUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    // The screen is handed to Koin as a parameter, so analytics events are built for the screen
    // this component was created with.
    private val analytics: ApelsinCardTS5DetailComponentAnalytics by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(screen)
    }

    // Both calls only launch coroutines, so construction does not wait for the flag lookups; until
    // they finish, the state keeps the defaults of ApelsinCardTS5DetailState().
    init {
        isOrientationUnlocked()
        loadHideYtdFeatureFlag()
    }

    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = ::updatePeriodFilter
    )

    private fun loadHideYtdFeatureFlag() {
        launch {
            val hideApelsinYtd = featureFlags.isEnabled(AnalyticsFeatures.HideApelsinYtd, true)
            updateState { currentState ->
                currentState.copy(
                    hideYtd = hideApelsinYtd,
                )
            }
        }
    }

    fun isOrientationUnlocked() {
        launch {
            val isUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { currentState -> currentState.copy(isOrientationUnlocked = isUnlocked) }
        }
    }

    // On Init, initialPeriod is awaited inside this coroutine before loadTable, so the table sees
    // the chosen period; Refresh keeps whatever period is set. loadHeader and loadTable each
    // launch their own coroutine, so they run side by side and this coroutine does not wait for
    // them.
    private fun refresh(intent: ApelsinCardTS5DetailIntent) {
        launch {
            if (intent is ApelsinCardTS5DetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            } else {
                analytics.refresh()
            }
            loadHeader()
            loadTable()
        }
    }

    private fun loadHeader() {
        // Loading is set before launching, so the header shows loading at once, even before the
        // coroutine starts.
        updateState { s -> s.copy(headerState = ApelsinCardTS5HeaderState.Loading) }
        launch {
            runCatching {
                loadWidgetUseCase(sap = sap)
            }.onFailure {
                updateState { s -> s.copy(headerState = ApelsinCardTS5HeaderState.Error) }
            }.onSuccess {
                updateState { s ->
                    s.copy(headerState = ApelsinCardTS5HeaderState.Content(ApelsinCardTS5DomainToUI(it)))
                }
            }
        }
    }

    private fun loadTable() {
        // For example, picking a new month while a load is still running drops the old request
        // before the new one starts.
        tableJob?.cancel()
        updateState { s -> s.copy(tableState = ApelsinCardTS5TableState.Loading) }
        tableJob = launch {
            // The parameters are read from state when the coroutine runs, not when loadTable is
            // called; a null selected period gives null startDt and endDt.
            runCatching { loadDetailUseCase(state.value.toLoadParams()) }
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    // Errors that isEmptyDataError recognises become Empty, and every other
                    // failure becomes Error.
                    updateState { s ->
                        s.copy(
                            tableState = if (throwable.isEmptyDataError())
                                ApelsinCardTS5TableState.Empty
                            else ApelsinCardTS5TableState.Error
                        )
                    }
                }
                .onSuccess { response ->
                    updateState { s -> s.copy(tableState = ApelsinCardTS5TableState.Content(response.toUI())) }
                }
        }
    }

    override fun handleIntent(intent: ApelsinCardTS5DetailIntent) {
        when (intent) {
            is ApelsinCardTS5DetailIntent.Init, ApelsinCardTS5DetailIntent.Refresh -> refresh(intent)
            ApelsinCardTS5DetailIntent.BackClicked -> onBackClick()
            ApelsinCardTS5DetailIntent.ShowMonths -> showMonthWeekSelection()
            ApelsinCardTS5DetailIntent.PullToRefresh -> pullToRefresh()
        }
    }

    // Uses the imported refresh helper, whose setRefreshing callback toggles pullRefreshing. It
    // does not call initialPeriod, so the current period is kept.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { value ->
                    updateState { currentState -> currentState.copy(pullRefreshing = value) }
                },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                }
            )
        }
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultApelsinCardTS5DetailComponent")
    }

    private fun showMonthWeekSelection() {
        // The current selectedPeriod is passed so the sheet opens on it; MONTH_ONLY and
        // monthsDepth go to the sheet unchanged.
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                title = "Месяц",
                selectedPeriod = state.value.filterState.selectedPeriod,
                mode = CalendarMode.MONTH_ONLY,
                widgetType = WidgetType.APELSIN_TS5,
                monthsDepth = 8
            )
        )
    }

    // Called by the sheet host through onPeriodSelected. Only the table reloads, because the
    // header load takes only sap and does not depend on the period.
    private fun updatePeriodFilter(selectedPeriod: CalendarItemUi? = null) {
        analytics.applyPeriod()
        updateState { state ->
            state.updateFilters { filters ->
                filters.copy(selectedPeriod = selectedPeriod)
            }
        }
        loadTable()
    }

    // Picks the latest month as the period when none has been selected yet.
    private suspend fun initialPeriod() {
        // Returning early keeps a period that is already selected when Init comes again.
        if (state.value.filterState.selectedPeriod != null) return
        // Asks for a single month slice, and the first item of the UI list becomes the period. If
        // the call fails or the list is empty, selectedPeriod stays null and the table then loads
        // with null dates.
        loadCalendarUseCase(
            slice = CalendarSlice.MONTH,
            depth = 1
        )
            .onSuccess { response ->
                val initialPeriod = response
                    .toUiModel().firstOrNull()
                if (initialPeriod != null) {
                    updateState { state ->
                        state.updateFilters { filters ->
                            filters.copy(selectedPeriod = initialPeriod)
                        }
                    }
                }
            }
    }

    // Maps the current filter and sap to the request used by loadDetailUseCase; both dates come
    // from the same selected period.
    private fun ApelsinCardTS5DetailState.toLoadParams() =
        ApelsinCardTS5LoadParams(
            startDt = filterState.selectedPeriod?.startDt,
            endDt = filterState.selectedPeriod?.endDt,
            sap = sap
        )

}

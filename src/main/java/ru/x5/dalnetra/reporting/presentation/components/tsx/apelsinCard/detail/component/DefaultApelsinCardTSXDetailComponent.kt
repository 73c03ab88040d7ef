/*
 * Drives a detail screen with a header and a table. The header comes from the widget use case and
 * the table from the detail use case for a chosen month; two feature flags set extra state fields.
 * Intents enter through handleIntent. Init first picks a starting month from the calendar if none
 * is chosen, then loads the header and the table, while Refresh and PullToRefresh reload both. A
 * month picked in the bottom sheet goes to updatePeriodFilter, which stores it and reloads only
 * the table. Every result is written through updateState copies of one state object.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.isOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isIOSDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model.ApelsinCardTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.usecase.LoadApelsinCardTSXDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.widget.usecase.LoadApelsinCardTSXWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.analytics.ApelsinCardTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.mapper.ApelsinCardTSXDomainToUI

/**
 * sap is optional and goes to both use cases unchanged; onBack is called after the back analytics
 * event.
 */
class DefaultApelsinCardTSXDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    private val sap: String? = null,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<
    ApelsinCardTSXDetailIntent,
    ApelsinCardTSXDetailState,
    ApelsinCardTSXDetailEffect
    >(componentContext, ApelsinCardTSXDetailState()), ApelsinCardTSXDetailComponent {

    // Holds the last orientation flag value and is written only inside the isOrientationUnlocked
    // coroutine.
    private var isFeatureFlagEnabled = false
    // Handle of the running table load, kept so a newer load can cancel it before a stale result
    // replaces fresher state.
    private var tableJob: Job? = null
    private val auraDevice: AuraDevice by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val featureFlags: FeatureFlags by inject()
    val loadWidgetUseCase: LoadApelsinCardTSXWidgetUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )
    val loadDetailUseCase: LoadApelsinCardTSXDetailUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )
    // The analytics object is built with the screen as its parameter, so its events are tied to
    // that screen.
    private val analytics: ApelsinCardTSXDetailComponentAnalytics by scope.inject(
        parameters = { parametersOf(screen) },
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    // Both flag lookups are launched separately and each writes its own state field, so their
    // finishing order does not matter.
    init {
        isOrientationUnlocked()
        loadHideYtdFeatureFlag()
    }

    // The sheet host shares this component's context, and its period callback feeds straight into
    // updatePeriodFilter.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = this::updatePeriodFilter,
    )

    private fun loadHideYtdFeatureFlag() {
        launch {
            // true is passed as the default for this flag.
            val hideYtd = featureFlags.isEnabled(
                feature = AnalyticsFeatures.HideApelsinYtd,
                default = true,
            )
            updateState {
                it.copy(hideYtd = hideYtd)
            }
        }
    }

    fun isOrientationUnlocked() {
        launch {
            isFeatureFlagEnabled = featureFlags.isEnabled(
                feature = AnalyticsFeatures.OrientationFeature,
                default = true,
            )
            updateState {
                it.copy(
                    isOrientationUnlocked =
                        isOrientationUnlocked(
                            isFeatureFlagEnabled,
                            auraDevice.isIOSDevice(),
                        ),
                )
            }
        }
    }

    private fun refresh(intent: ApelsinCardTSXDetailIntent) {
        launch {
            // Only Init sends contentReady and may pick a starting period; Refresh sends the
            // refresh event instead.
            val isInit = intent is ApelsinCardTSXDetailIntent.Init
            if (isInit) {
                analytics.contentReady()
                // initialPeriod suspends and is awaited, so the first table request already
                // carries the chosen month rather than null dates.
                initialPeriod()
            } else {
                analytics.refresh()
            }
            // loadHeader and loadTable each launch their own coroutine, so the two requests run
            // independently and fail independently.
            loadHeader()
            loadTable()
        }
    }

    private fun loadHeader() {
        // Loading is set at once, before the request starts, so the UI switches right away.
        updateState { it.copy(headerState = ApelsinCardTSXHeaderState.Loading) }
        launch {
            // The header depends only on sap, not on the period; any failure maps to Error.
            runCatching { loadWidgetUseCase.invoke(sap) }
                .onFailure { updateState { it.copy(headerState = ApelsinCardTSXHeaderState.Error) } }
                .onSuccess { response ->
                    updateState {
                        it.copy(
                            headerState = ApelsinCardTSXHeaderState.Content(
                                ApelsinCardTSXDomainToUI.invoke(response),
                            ),
                        )
                    }
                }
        }
    }

    fun loadTable() {
        // Cancelling first means that, for example, two quick month picks leave only the second
        // request able to fill the table.
        tableJob?.cancel()
        updateState { it.copy(tableState = ApelsinCardTSXTableState.Loading) }
        tableJob = launch {
            // Params are read from state when the coroutine runs, so they include a period stored
            // just before loadTable was called.
            runCatching { loadDetailUseCase.invoke(state.value.toLoadParams()) }
                .onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    updateState {
                        it.copy(
                            tableState = if (throwable.isEmptyDataError()) {
                                ApelsinCardTSXTableState.Empty
                            } else {
                                ApelsinCardTSXTableState.Error
                            },
                        )
                    }
                }
                .onSuccess { response ->
                    updateState {
                        it.copy(
                            tableState = ApelsinCardTSXTableState.Content(
                                response.toUI(),
                            ),
                        )
                    }
                }
        }
    }

    override fun handleIntent(intent: ApelsinCardTSXDetailIntent) = when (intent) {
        is ApelsinCardTSXDetailIntent.Init -> refresh(intent)
        is ApelsinCardTSXDetailIntent.Refresh -> refresh(intent)
        is ApelsinCardTSXDetailIntent.BackClicked -> onBackClick()
        is ApelsinCardTSXDetailIntent.PullToRefresh -> pullToRefresh()
        is ApelsinCardTSXDetailIntent.ShowMonths -> showMonthWeekSelection()
    }

    private fun pullToRefresh() {
        launch {
            // The shared refresh helper gets a setter for pullRefreshing and a reload block that
            // restarts the header and table loads and sends the refresh event.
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

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    private fun showMonthWeekSelection() {
        // The current selection is handed to the sheet together with the config.
        val selectedPeriod = state.value.filterState.selectedPeriod

        // The sheet allows only whole months for this widget type, with monthsDepth set to 8.
        sheetHost.show(
            config = SheetConfig.MonthWeekSelection(
                title = "Месяц",
                selectedPeriod = selectedPeriod,
                mode = CalendarMode.MONTH_ONLY,
                widgetType = WidgetType.APELSIN_TSX,
                monthsDepth = 8,
            ),
        )
    }

    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultApelsinCardTSXDetailComponent")
    }

    // Calling it with null clears the period, which makes the next table request send null dates.
    private fun updatePeriodFilter(selectedPeriod: CalendarItemUi? = null) {
        analytics.applyPeriod()
        updateState {
            it.updateFilters {
                it.copy(selectedPeriod = selectedPeriod)
            }
        }
        // Only the table is reloaded, because the header request does not use the period.
        loadTable()
    }

    private suspend fun initialPeriod() {
        // A period that is already set is kept, so a later Init does not overwrite the user's
        // pick.
        if (state.value.filterState.selectedPeriod != null) return
        // Asks for one month slice and takes the first UI item. An empty list or a failed call
        // leaves the period null.
        loadCalendarUseCase(
            slice = CalendarSlice.MONTH,
            depth = 1,
        ).onSuccess { response ->
            val selectedPeriod = response
                .toUiModel()
                .firstOrNull() ?: return
            updateState {
                it.updateFilters {
                    it.copy(selectedPeriod = selectedPeriod)
                }
            }
        }
    }

    // With no selected period, both dates are null and only sap is set.
    private fun ApelsinCardTSXDetailState.toLoadParams(): ApelsinCardTSXLoadParams = ApelsinCardTSXLoadParams(
        startDt = filterState.selectedPeriod?.startDt,
        endDt = filterState.selectedPeriod?.endDt,
        sap = sap,
    )
}

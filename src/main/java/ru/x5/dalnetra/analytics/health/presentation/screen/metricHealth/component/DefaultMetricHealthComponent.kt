/*
 * Drives the screen for one health block of a store, holding the header score, chart, metrics
 * table and week picker in a single state that every method changes through updateState. Each
 * resume sets the widget type and runs loadPage. loadPage fills the week list, sets the analogue
 * flag and starts the score and table loads, each in its own coroutine. UI intents edit the week
 * bottom sheet. Confirming a different week reloads only the scores and the table, and the loads
 * read the current week and analogue flag back from state.value.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.analytics.health.domain.mapper.CommercialNetworkType
import ru.x5.dalnetra.analytics.health.domain.mapper.CommercialNetworkTypeMapper
import ru.x5.dalnetra.analytics.health.domain.mapper.toWidgetType
import ru.x5.dalnetra.analytics.health.domain.model.lastAvailableWeekMonday
import ru.x5.dalnetra.analytics.health.domain.model.getPreviousMondays
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreBlockScoresUseCase
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreMetricsTableUseCase
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.analytics.MetricHealthComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.mapper.toUI
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.toUI
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

/**
 * sapCode and blockId seed the initial state and the loads. week must be an ISO date string,
 * because loadWeeks parses it with LocalDate.parse. onBack is called after the back analytics
 * event.
 */
internal class DefaultMetricHealthComponent(
    componentContext: ComponentContext,
    sapCode: String,
    blockId: Int,
    commercialNetwork: String,
    week: String,
    private val onBack: () -> Unit,
) : DefaultMviComponent<MetricHealthIntent, MetricHealthState, MetricHealthEffect>(
    componentContext,
    MetricHealthState.initial(sapCode, blockId),
), MetricHealthComponent {

    /**
     * These copies of the constructor arguments are what the load methods read, so the coroutines
     * use them rather than the constructor parameters.
     */
    private var targetSapCode = sapCode
    private var targetBlockId = blockId
    private var targetWeek = week
    private var targetCommercialNetwork = commercialNetwork
    /**
     * Feature flags come from the global Koin container, while the dependencies below come from
     * the component's own scope.
     */
    private val featureFlags: FeatureFlags by inject()

    private val loadStoreMetricsTableUseCase: LoadStoreMetricsTableUseCase by scope.inject()
    private val loadStoreBlockScoresUseCase: LoadStoreBlockScoresUseCase by scope.inject()
    private val analytics: MetricHealthComponentAnalytics by scope.inject()
    private val auraDevice : AuraDevice by scope.inject()

    init {
        // doOnResume fires on every resume, not only the first, so coming back to this screen
        // refetches the whole page.
        lifecycle.doOnResume {
            // The widget type is picked from the commercial network string, choosing between the
            // TSX and TS5 cluster health variants.
            updateState {
                it.copy(
                    widgetType = targetCommercialNetwork.toWidgetType(
                        HealthWidgetType.CLUSTER_HEALTH_TSX,
                        HealthWidgetType.CLUSTER_HEALTH_TS5
                    )
                )
            }
            loadPage()
        }
        // Orientation is worked out once, at creation. Unlike the page data, it is not recomputed
        // on resume.
        isOrientationUnlocked()
    }

    fun isOrientationUnlocked() {
        launch {
            // This runs inside launch, so isOrientationUnlocked stays at its initial value until
            // this result is written.
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    override fun handleIntent(intent: MetricHealthIntent) {
        when (intent) {
            MetricHealthIntent.BackClicked -> onBackClicked()
            MetricHealthIntent.RetryClicked -> loadPage()
            MetricHealthIntent.PullToRefresh -> pullToRefresh()

            // Confirm takes the temporary choice from the sheet. If there is none, the sheet just
            // closes and keeps the old week.
            MetricHealthIntent.ConfirmWeeksSelection -> {
                val newSelectedWeek = state.value.weeksBottomSheetState.tempSelectedWeek
                // A reload happens only for a real change. If the temporary week is null or equals
                // the selected one, nothing is refetched and no analytics event is sent.
                val isUpdateRequired =
                    newSelectedWeek != null && newSelectedWeek != state.value.weeksBottomSheetState.selectedWeek
                updateState {
                    it.copy(
                        weeksBottomSheetState = state.value.weeksBottomSheetState.copy(
                            selectedWeek = newSelectedWeek ?: state.value.weeksBottomSheetState.selectedWeek,
                            isVisible = false
                        )
                    )
                }
                if (isUpdateRequired) {
                    // The new week is passed in explicitly, so these loads do not depend on
                    // reading the just-written selectedWeek back from state. The week list itself
                    // is not reloaded.
                    loadInfo(newSelectedWeek)
                    loadTableInfo(newSelectedWeek)
                    analytics.selectWeek()
                }
            }

            // Hiding throws away the temporary choice, so reopening the sheet starts from the
            // confirmed week.
            MetricHealthIntent.HideWeeksSelection -> updateState {
                it.copy(
                    weeksBottomSheetState = state.value.weeksBottomSheetState.copy(
                        isVisible = false, tempSelectedWeek = null
                    )
                )
            }

            is MetricHealthIntent.SelectWeek -> updateState {
                // Choosing a week only stores it as temporary. Nothing loads until
                // ConfirmWeeksSelection.
                it.copy(
                    weeksBottomSheetState = state.value.weeksBottomSheetState.copy(
                        tempSelectedWeek = intent.week
                    )
                )
            }

            MetricHealthIntent.ShowWeekSelection -> updateState {
                it.copy(
                    weeksBottomSheetState = state.value.weeksBottomSheetState.copy(
                        isVisible = true
                    )
                )
            }
        }
    }

    override fun onBackClicked() {
        analytics.back()
        onBack()
    }

    /**
     * loadCommercialNetwork runs before loadInfo because loadInfo reads isAnalogueEnabled from
     * state to decide withAnalogue. contentReady is reported right after the loads are launched,
     * not when they finish.
     */
    private fun loadPage() {
        loadWeeks()
        loadCommercialNetwork()
        loadInfo()
        loadTableInfo()
        analytics.contentReady()
    }

    /**
     * On success this builds a new WeeksBottomSheetState instead of copying the old one. The
     * selected week is newSelectedWeek when given, otherwise the parsed constructor week.
     */
    private fun loadWeeks(newSelectedWeek: LocalDate? = null) {
        updateState { it.copy(weeksState = HealthWeeksState.Loading) }
        launch {
            // A malformed week string or a failure while building the Monday list lands in
            // onFailure and shows the weeks error state.
            runCatching {
                val weeks = lastAvailableWeekMonday.getPreviousMondays()
                val initialWeek = LocalDate.parse(targetWeek)
                weeks to initialWeek
            }.onFailure {
                updateState { it.copy(weeksState = HealthWeeksState.Error) }
            }.onSuccess { (weeks, initialWeek) ->
                updateState {
                    it.copy(
                        weeksState = HealthWeeksState.Content,
                        weeksBottomSheetState = WeeksBottomSheetState(
                            isLoading = false,
                            availableWeeks = weeks,
                            selectedWeek = newSelectedWeek ?: initialWeek,
                        )
                    )
                }
            }
        }
    }

    private fun loadCommercialNetwork() {
        updateState {
            // The analogue comparison is on for the TSX network type only. Every other value maps to
            // false.
            val type = CommercialNetworkTypeMapper(targetCommercialNetwork)
            it.copy(
                isAnalogueEnabled = type == CommercialNetworkType.TSX
            )
        }
    }

    /**
     * The week used is the explicit argument, then the sheet's selected week, then the first of
     * the previous Mondays. If all three are null, the use case is skipped and the table shows
     * Content with an empty list.
     */
    private fun loadTableInfo(newSelectedWeek: LocalDate? = null) {
        updateState { it.copy(tableState = MetricHealthTableState.Loading) }
        launch {
            runCatching {
                val currentWeek = newSelectedWeek
                    ?: state.value.weeksBottomSheetState.selectedWeek
                    ?: lastAvailableWeekMonday.getPreviousMondays().firstOrNull()
                currentWeek?.let {
                    loadStoreMetricsTableUseCase(sapCode = targetSapCode, week = currentWeek)
                }
            }.onFailure {
                updateState { it.copy(tableState = MetricHealthTableState.Error) }
            }.onSuccess { newWeeks ->
                updateState {
                    it.copy(
                        tableState = MetricHealthTableState.Content(
                            items = newWeeks?.filter { it.blockId == targetBlockId }?.map { storeScoreTable ->
                                storeScoreTable.toUI()
                            } ?: emptyList()
                        )
                    )
                }
            }
        }
    }

    /**
     * The same three-step week fallback as loadTableInfo applies here. Header and chart share one
     * fetch, so they go to Loading and Error together.
     */
    private fun loadInfo(newSelectedWeek: LocalDate? = null) {
        updateState {
            it.copy(
                headerState = MetricHealthHeaderState.Loading,
                chartState = MetricHealthChartState.Loading,
            )
        }
        launch {
            runCatching {
                val currentWeek = newSelectedWeek
                    ?: state.value.weeksBottomSheetState.selectedWeek
                    ?: lastAvailableWeekMonday.getPreviousMondays().firstOrNull()
                currentWeek?.let {
                    loadStoreBlockScoresUseCase(
                        sapCode = targetSapCode,
                        week = currentWeek,
                        withAnalogue = state.value.isAnalogueEnabled == true,
                        blockIds = listOf(targetBlockId)
                    )
                }
            }.onFailure {
                updateState {
                    it.copy(
                        headerState = MetricHealthHeaderState.Error,
                        chartState = MetricHealthChartState.Error,
                    )
                }
            }.onSuccess { storeScoreBlocks ->
                updateState { prevState ->
                    val storeScoreBlock = storeScoreBlocks?.firstOrNull()?.toUI()
                    prevState.copy(
                        title = storeScoreBlocks?.firstOrNull()?.name,
                        headerState = MetricHealthHeaderState.Content(
                            health = storeScoreBlocks?.firstOrNull()?.score,
                            analogue = storeScoreBlocks?.firstOrNull()?.deltaAnalogue,
                        ),
                        chartState = when {
                            // Empty is chosen when both chart values are null or empty. A null or
                            // empty result list also ends here, so the !! below is reached only
                            // when at least one block exists. For example, an empty chart with a
                            // non-empty analogue chart gives Content.
                            storeScoreBlock?.chart?.value.isNullOrEmpty() && storeScoreBlock?.chartAnalogue?.value.isNullOrEmpty() -> MetricHealthChartState.Empty
                            else -> {
                                MetricHealthChartState.Content(
                                    chart = storeScoreBlocks!!.first().toUI().chart,
                                    analogueChart = storeScoreBlocks.first().toUI().chartAnalogue,
                                )
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * The pull-refresh flag setter and a full loadPage are handed to the shared refresh helper,
     * which runs inside a launched coroutine.
     */
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing -> updateState { prevState -> prevState.copy(pullRefreshing = refreshing) } },
                loadingData = { loadPage() },
            )
        }
    }
}

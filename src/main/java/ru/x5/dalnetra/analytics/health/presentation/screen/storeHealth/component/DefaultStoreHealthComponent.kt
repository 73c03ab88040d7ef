/*
 * Drives the store health screen as an MVI component: UI intents arrive through handleIntent, and
 * every result is written into StoreHealthState through updateState. Each resume sets the widget
 * type and runs loadPage. loadPage checks the latest health score, then starts separate loads for
 * the filter, the week list, the health widget, block scores and metric scores. Each of those owns
 * its own slice of state and moves it through Loading to Content or Error. The week for a request
 * is always resolved in the same order: an explicit argument, then the confirmed week in the
 * bottom sheet, then targetWeek. Week picking has two steps: SelectWeek stores a tentative week,
 * and ConfirmWeeksSelection commits it and reloads.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.health.domain.mapper.CommercialNetworkType
import ru.x5.dalnetra.analytics.health.domain.mapper.CommercialNetworkTypeMapper
import ru.x5.dalnetra.analytics.health.domain.mapper.toWidgetType
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey
import ru.x5.dalnetra.analytics.health.domain.model.lastAvailableWeekMonday
import ru.x5.dalnetra.analytics.health.domain.model.getPreviousMondays
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreBlockScoresUseCase
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreMetricScoresUseCase
import ru.x5.dalnetra.analytics.health.domain.store.usecase.LoadStoreWidgetDataUseCase
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.analytics.StoreHealthComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.toUI
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

/**
 * onBack defaults to a no-op, so without a callback a back press only reports analytics.
 */
internal class DefaultStoreHealthComponent(
    componentContext: ComponentContext,
    sapCode: String,
    commercialNetwork: String,
    week: String,
    val onBack: () -> Unit = {},
) : DefaultMviComponent<StoreHealthIntent, StoreHealthState, StoreHealthEffect>(
    componentContext, StoreHealthState.initial(sapCode),
), StoreHealthComponent {

    // rootNavigation and featureFlags come from the global Koin scope; the use cases, analytics
    // and device come from the component's own scope.
    private val rootNavigation: RootNavigation by inject()
    private val loadStoreWidgetDataUseCase: LoadStoreWidgetDataUseCase by scope.inject()
    private val loadStoreBlockScoresUseCase: LoadStoreBlockScoresUseCase by scope.inject()
    private val loadStoreMetricScoresUseCase: LoadStoreMetricScoresUseCase by scope.inject()
    private val analytics: StoreHealthComponentAnalytics by scope.inject()
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // These are the request parameters; in this class only targetWeek is ever reassigned, by the
    // fallback in loadPage.
    private var targetSapCode: String = sapCode
    // LocalDate.parse expects ISO yyyy-MM-dd, so a malformed week string throws here, while the
    // component is being constructed.
    private var targetWeek: LocalDate = LocalDate.parse(week)
    private var targetCommercialNetwork: String = commercialNetwork

    init {
        // doOnResume runs on every resume, not only the first, so returning from a detail screen
        // reloads the whole page for the currently selected week.
        lifecycle.doOnResume {
            updateState { state ->
                state.copy(
                    widgetType = targetCommercialNetwork.toWidgetType(
                        tsx = HealthWidgetType.STORE_HEALTH_TSX,
                        ts5 = HealthWidgetType.STORE_HEALTH_TS5
                    )
                )
            }
            loadPage()
        }
        // Orientation is computed once per component, not on each resume.
        isOrientationUnlocked()
    }

    fun isOrientationUnlocked() {
        // The result is stored once the coroutine finishes; until then the state keeps its initial
        // isOrientationUnlocked value.
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(
                featureFlags = featureFlags,
                auraDevice = auraDevice
            )
            updateState { state ->
                state.copy(isOrientationUnlocked = isOrientationUnlocked)
            }
        }
    }

    private fun loadPage() {
        launch {
            // This request only decides whether to step back a week; loadHealth fetches the widget
            // data again. A failure sets Error and returns before any section load below, so the
            // week list, blocks and metrics keep their previous state.
            val result = try {
                loadStoreWidgetDataUseCase(sapCode = targetSapCode, week = targetWeek)
            } catch (e: Throwable) {
                updateState { state ->
                    state.copy(finalHealthState = StoreHealthFinalState.Error)
                }
                return@launch
            }

            // The score counts as empty when there is no Health metric, when it has no values, or
            // when its first value's value is null.
            val isHealthScoreEmpty =
                result.metrics[MetricKey.Health]?.values.orEmpty().firstOrNull()?.value == null
            // No health score for the latest week yet: fall back to the week before it
            if (isHealthScoreEmpty && targetWeek == lastAvailableWeekMonday) {
                // The check only matches while targetWeek is still the latest Monday, so after one
                // fallback, later reloads keep the earlier week instead of stepping back again.
                targetWeek = lastAvailableWeekMonday.getPreviousMondays()[1]
            }

            // Apart from loadCommercialNetwork, these calls only launch coroutines and return. The
            // sections therefore load concurrently, and contentReady is reported once they are
            // started, not when their data arrives.
            loadCommercialNetwork()
            loadWeeks()
            loadHealth()
            loadBlockScores()
            loadMetricScores()
            analytics.contentReady()
        }
    }

    private fun loadCommercialNetwork() {
        updateState { state ->
            state.copy(
                filterState = state.filterState.copy(
                    // The all/operation filter is offered outside TSX only.
                    isFilterVisible =
                        CommercialNetworkTypeMapper(targetCommercialNetwork) != CommercialNetworkType.TSX,
                )
            )
        }
    }

    // No call in this class passes selectedWeek. On the first load the selection comes from
    // targetWeek; after that, the week already confirmed in the sheet is kept. The list itself is
    // always built back from lastAvailableWeekMonday.
    private fun loadWeeks(selectedWeek: LocalDate? = null) {
        updateState { state ->
            state.copy(weeksState = HealthWeeksState.Loading)
        }

        launch {
            val weeks = lastAvailableWeekMonday.getPreviousMondays()
            updateState {
                // The previous selection is read from state.value, not from the lambda's it, in
                // the same resolution order the load methods use.
                val targetSelectedWeek = selectedWeek
                    ?: state.value.weeksBottomSheetState.selectedWeek
                    ?: targetWeek
                it.copy(
                    weeksState = HealthWeeksState.Content,
                    weeksBottomSheetState = WeeksBottomSheetState(
                        isLoading = false,
                        availableWeeks = weeks,
                        selectedWeek = targetSelectedWeek,
                    )
                )
            }
        }
    }

    // Only ConfirmWeeksSelection passes currentWeek; loadPage calls this without one.
    private fun loadHealth(currentWeek: LocalDate? = null) {
        updateState { state ->
            state.copy(finalHealthState = StoreHealthFinalState.Loading)
        }
        launch {
            // The week is resolved inside the coroutine, so a selectedWeek already written by
            // loadWeeks or by the sheet takes precedence over targetWeek.
            val targetWeek = currentWeek
                ?: state.value.weeksBottomSheetState.selectedWeek
                ?: targetWeek
            val result = try {
                loadStoreWidgetDataUseCase(sapCode = targetSapCode, week = targetWeek)
            } catch (e: Throwable) {
                updateState { state ->
                    state.copy(finalHealthState = StoreHealthFinalState.Error)
                }
                return@launch
            }

            // The mapped store also supplies the screen title through its name.
            val store = result.toUI()
            updateState { state ->
                state.copy(
                    finalHealthState = StoreHealthFinalState.Content(healthContent = store),
                    title = store.name
                )
            }
        }
    }

    private fun loadBlockScores(currentWeek: LocalDate? = null) {
        // This snapshot is taken before Loading replaces blocksState; afterwards the expanded
        // flags would be gone. If a previous reload is still running, the snapshot is Loading, so
        // it becomes null and no expansion is carried over.
        val currentState = state.value.blocksState as? StoreHealthBlocksState.Content
        updateState { state ->
            state.copy(
                blocksState = StoreHealthBlocksState.Loading
            )
        }
        launch {
            val targetWeek = currentWeek
                ?: state.value.weeksBottomSheetState.selectedWeek
                ?: targetWeek
            val result = try {
                loadStoreBlockScoresUseCase(sapCode = targetSapCode, week = targetWeek)
            } catch (e: Throwable) {
                updateState { state ->
                    state.copy(blocksState = StoreHealthBlocksState.Error)
                }
                return@launch
            }

            // Expansion is carried over by position, not by id, and only when the block count is
            // unchanged. Example: three blocks with the second expanded, reloaded as three blocks,
            // keep the second expanded. A reload that returns four blocks takes every flag from
            // toUI().
            val newBlocks = if (currentState?.blocks?.size == result.size) {
                result.mapIndexed { index, durableMetric ->
                    durableMetric.toUI()
                        .copy(isExpanded = currentState.blocks.getOrNull(index)?.isExpanded == true)
                }
            } else {
                result.map { it.toUI() }
            }
            updateState { state ->
                state.copy(
                    blocksState = StoreHealthBlocksState.Content(newBlocks)
                )
            }
        }
    }

    // Unlike block scores, metric rows keep no UI flags across reloads; each result is mapped
    // fresh.
    private fun loadMetricScores(currentWeek: LocalDate? = null) {
        updateState { state ->
            state.copy(metricsState = StoreHealthMetricsState.Loading)
        }
        launch {
            val targetWeek = currentWeek
                ?: state.value.weeksBottomSheetState.selectedWeek
                ?: targetWeek
            val result = try {
                loadStoreMetricScoresUseCase(sapCode = targetSapCode, week = targetWeek)
            } catch (_: Throwable) {
                updateState { state ->
                    state.copy(metricsState = StoreHealthMetricsState.Error)
                }
                return@launch
            }

            updateState { state ->
                state.copy(
                    metricsState = StoreHealthMetricsState.Content(result.map { it.toUI() })
                )
            }
        }
    }

    override fun handleIntent(intent: StoreHealthIntent) {
        when (intent) {
            StoreHealthIntent.BackClicked -> onBackClicked()
            // Retry reruns the whole of loadPage, including the latest-week fallback check.
            StoreHealthIntent.RetryClicked -> loadPage()
            StoreHealthIntent.PullToRefresh -> pullToRefresh()
            StoreHealthIntent.OpenWebView -> onWebViewButtonClicked()
            StoreHealthIntent.ConfirmWeeksSelection -> {
                // isUpdateRequired is computed before the state update, because afterwards
                // selectedWeek already equals the tentative week. Example: with A confirmed and B
                // tentative, the page reloads for B; with a tentative of null or A, the sheet only
                // closes.
                val tempSelectedWeek = state.value.weeksBottomSheetState.tempSelectedWeek
                val isUpdateRequired =
                    tempSelectedWeek != null && tempSelectedWeek != state.value.weeksBottomSheetState.selectedWeek
                updateState {
                    it.copy(
                        weeksBottomSheetState = state.value.weeksBottomSheetState.copy(
                            isVisible = false,
                            selectedWeek = tempSelectedWeek ?: state.value.weeksBottomSheetState.selectedWeek
                        )
                    )
                }

                // Only the three data sections reload; the week list stays as it is.
                // tempSelectedWeek stays set after confirming, and only HideWeeksSelection clears
                // it.
                if (isUpdateRequired) {
                    loadHealth(tempSelectedWeek)
                    loadBlockScores(tempSelectedWeek)
                    loadMetricScores(tempSelectedWeek)
                    analytics.selectWeek()
                }
            }

            StoreHealthIntent.HideWeeksSelection -> {
                // Closing without confirming drops the tentative pick and leaves selectedWeek
                // unchanged.
                updateState {
                    it.copy(
                        weeksBottomSheetState = state.value.weeksBottomSheetState.copy(
                            isVisible = false,
                            tempSelectedWeek = null,
                        )
                    )
                }
            }

            is StoreHealthIntent.ChangeExpanded -> {
                // This expects blocksState to be Content when the intent arrives, since the cast
                // uses as rather than as?. The copy is built from this snapshot, not from the
                // lambda's state.
                val currentState = state.value.blocksState as StoreHealthBlocksState.Content
                updateState { state ->
                    state.copy(
                        blocksState = currentState.copy(
                            blocks = currentState.blocks.map { block ->
                                if (block.id == intent.block.id) {
                                    // Analytics fire only when a collapsed block with an id is
                                    // being expanded; collapsing is not reported.
                                    if (!block.isExpanded) {
                                        intent.block.id?.let {
                                            analytics.expandBlock(
                                                id = it,
                                                name = intent.block.name
                                            )
                                        }
                                    }
                                    block.copy(isExpanded = !block.isExpanded)
                                } else {
                                    block
                                }
                            }
                        )
                    )
                }
            }

            is StoreHealthIntent.SelectWeek -> {
                // This only records the tentative week; nothing reloads until
                // ConfirmWeeksSelection.
                updateState {
                    it.copy(
                        weeksBottomSheetState = state.value.weeksBottomSheetState.copy(
                            tempSelectedWeek = intent.week
                        )
                    )
                }
            }

            StoreHealthIntent.ShowWeekSelection -> {
                // Opening the sheet leaves tempSelectedWeek as it was.
                updateState {
                    it.copy(
                        weeksBottomSheetState = state.value.weeksBottomSheetState.copy(
                            isVisible = true
                        )
                    )
                }
            }

            is StoreHealthIntent.NavigateToMetricHealth -> {
                // A block without an id neither reports the click nor navigates.
                intent.block.id?.let { analytics.clickBlock(it, intent.block.name) }
                // LocalDate.toString gives ISO yyyy-MM-dd, the same form the constructor parses,
                // so the detail screen gets the week shown here, or targetWeek if none is
                // confirmed.
                intent.block.id?.let { blockID ->
                    rootNavigation.navigateToStoreHealth(
                        HealthMetricsRoute.MetricHealthDetail(
                            sapCode = targetSapCode,
                            blockId = blockID,
                            week = (state.value.weeksBottomSheetState.selectedWeek
                                ?: targetWeek).toString(),
                            commercialNetwork = targetCommercialNetwork,
                        )
                    )
                }
            }

            is StoreHealthIntent.SetCompleteFilter -> {
                // No request is made here; only filterState.isFiltered changes.
                updateCompletedFilter(intent.isFiltered)
            }
        }
    }

    private fun pullToRefresh() {
        launch {
            // loadingData returns as soon as loadPage has launched its coroutine, so it does not
            // wait for the requests to finish.
            refresh(
                setRefreshing = { isRefreshing ->
                    updateState { state ->
                        state.copy(pullRefreshing = isRefreshing)
                    }
                },
                loadingData = {
                    loadPage()
                })
        }
    }

    private fun updateCompletedFilter(isFiltered: Boolean) {
        // The new filter value is reported before it is written to state.
        analytics.clickCompletedFilter(isFiltered = isFiltered)
        updateState { state ->
            state.copy(
                filterState = state.filterState.copy(
                    isFiltered = isFiltered,
                )
            )
        }
    }

    private fun onWebViewButtonClicked() {
        // sapId comes from state, which StoreHealthState.initial seeds with the constructor
        // sapCode. The week uses the same fallback as navigation to block details.
        val sapId = state.value.sapCode
        val selectedWeek = state.value.weeksBottomSheetState.selectedWeek ?: targetWeek

        analytics.clickWebViewButton()

        rootNavigation.navigateToStoreHealth(
            HealthMetricsRoute.HealthWebViewDetail(
                sapId = sapId,
                weekDt = selectedWeek.toString(),
                ouSourceId = null,
            )
        )
    }


    // Analytics are reported first, then onBack is called; with the default onBack nothing else
    // happens.
    override fun onBackClicked() {
        analytics.back()
        onBack()
    }

}

/*
 * Drives a forecast detail screen: it loads a widget summary and a paged table through the
 * interactor, and reacts to intents for refresh, paging, sorting and period choice. All results go
 * into one immutable state through updateState. Each reload rebuilds its request from the current
 * state, so callers write sort and period into state before calling loadData. Paging appends pages
 * only while a Content table is shown. An identity check drops pages that arrive after a reload.
 * The period picker is a bottom sheet whose choice returns through selectItem.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.RtoForecastDetailTSXInteractor
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.PeriodSelection
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastDetailTSXLoadParams
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.getAllPeriodStrings
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.toPeriodSelection
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.toPeriodString
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.analytics.RtoForecastDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.mapper.toTableUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.mapper.mapToRtoForecastWidgetUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXSortUI

class DefaultRtoForecastDetailComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit = {},
    private val sap: String? = null,
) : DefaultBaseComponent<RtoForecastDetailIntent, RtoForecastDetailState, RtoForecastDetailEffect>(
    componentContext = componentContext,
    initialState = RtoForecastDetailState()
), RtoForecastDetailComponent {

    private val interactor: RtoForecastDetailTSXInteractor by inject()
    private val analytics: RtoForecastDetailComponentAnalytics by inject()
    // Resolved from the component scope on first access rather than injected; the synchronized
    // lazy guards against the orientation coroutine and other callers racing on first use.
    private val auraDevice: AuraDevice by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<AuraDevice>() }
    private val featureFlags: FeatureFlags by inject()

    // This block runs before the sheetHost initializer further down, so nothing started here may
    // touch sheetHost synchronously.
    init {
        loadData()
        isOrientationUnlocked()
    }

    fun isOrientationUnlocked() {
        // The result is written to state asynchronously, so isOrientationUnlocked keeps its
        // initial state value until this coroutine finishes.
        launch {
            val isUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isUnlocked) }
        }
    }

    // The request is built from state.value inside the coroutine, not from period. The period
    // argument only sets the selectedPeriod string on success, so callers must store their sort
    // and period in state first.
    private fun loadData(period: PeriodSelection = PeriodSelection.YESTERDAY) {
        // Setting Loading first makes loadMore ignore scroll-to-end intents until this load
        // resolves.
        updateState { it.copy(tableState = RtoForecastTableUIState.Loading) }

        launch {
            // Failures thrown while handling the result are swallowed here
            runCatching {
                // The interactor returns a pair of widget and table results. A null next link on
                // the table page means there are no further pages.
                interactor.initialLoad(
                    state.value.toLoadParams()
                ).fold(
                    onSuccess = { (widgetResult, tableResult) ->
                        updateState {
                            it.copy(
                                widgetState = RtoForecastWidgetUIState.Content(
                                    mapToRtoForecastWidgetUi(widgetResult)
                                ),
                                tableState = RtoForecastTableUIState.Content(
                                    items = tableResult.items.toTableUI(),
                                    nextUrl = tableResult.next,
                                    endReached = tableResult.next == null,
                                ),
                                selectedPeriod = period.toPeriodString()
                            )
                        }
                    },
                    onFailure = { e ->
                        Logger.e("Error loading forecast data: $e")
                        updateState {
                            // An empty-data error keeps the previous widget and shows an Empty
                            // table. Any other failure puts both widget and table into Error.
                            it.copy(
                                widgetState = if (e.isEmptyDataError()) {
                                    it.widgetState
                                } else RtoForecastWidgetUIState.Error,
                                tableState = if (e.isEmptyDataError()) {
                                    RtoForecastTableUIState.Empty
                                } else RtoForecastTableUIState.Error,
                            )
                        }
                    }
                )
            }
        }
        analytics.contentReady()
    }

    // Each guard below exits silently, so repeated scroll-end intents are cheap. Only the
    // endReached case reports to analytics.
    private fun loadMore() {
        if (state.value.tableState is RtoForecastTableUIState.Loading) return
        val tableState =
            state.value.tableState as? RtoForecastTableUIState.Content
                ?: return

        // Prevents two concurrent requests for the same nextUrl, which would append the same page
        // twice.
        if (tableState.isAppending) return
        if (tableState.endReached) {
            analytics.trackEndList()
            return
        }

        val nextUrl = tableState.nextUrl
            ?: return

        analytics.pagingScroll()

        // This exact instance is kept so the callbacks can compare by reference (!==) and detect
        // that a reload has replaced the table.
        val appendingState = tableState.copy(isAppending = true)
        updateState { it.copy(tableState = appendingState) }

        launch {
            runCatching {
                interactor.loadNextTablePage(nextUrl).fold(
                    onSuccess = { next ->
                        // A reload (sort, refresh, period change) replaced the table meanwhile;
                        // this page belongs to the old list and must not touch the new one.
                        if (state.value.tableState !== appendingState) return@fold
                        updateState {
                            // Builds on the captured tableState.items, not on the current state.
                            // For example, 20 shown items plus a 20-item page gives 40. A page
                            // whose next is null sets endReached, so the next scroll-end call only
                            // tracks the end of the list.
                            it.copy(
                                tableState = RtoForecastTableUIState.Content(
                                    items = tableState.items + next.items.toTableUI(),
                                    nextUrl = next.next,
                                    isAppending = false,
                                    endReached = next.next == null
                                )
                            )
                        }
                    },
                    onFailure = { e ->
                        Logger.e("Error loading next page: $e")
                        if (state.value.tableState !== appendingState) return@fold
                        updateState { it.copy(tableState = tableState.copy(isAppending = false)) }
                    },
                )
            }
        }
    }

    private fun applySort(sort: RtoForecastTSXSortUI?) {
        // The sort is stored before loadData so toLoadParams picks it up. The table restarts from
        // its first page.
        updateState { it.copy(sortState = RtoForecastSortState(sort = sort)) }
        loadData(state.value.selectedPeriod.toPeriodSelection())
    }

    // indexOf returns -1 when item is not one of the period strings, which leaves no entry marked
    // as selected.
    private fun openSelection(item: String) {
        sheetHost.show(
            config = SheetConfig.SelectionList(
                selectedItemIndex = getAllPeriodStrings().indexOf(item),
                items = getAllPeriodStrings(),
                widgetType = WidgetType.RTO_FORECAST_TSX
            )
        )
    }

    private fun selectItem(item: String) {
        // Converting to a period and back turns the sheet title into the canonical period string
        // before it is stored and sent in the request.
        val period = item.toPeriodSelection()
        updateState { it.copy(selectedPeriod = period.toPeriodString()) }
        loadData(period)
    }

    override fun handleIntent(intent: RtoForecastDetailIntent) {
        when (intent) {
            RtoForecastDetailIntent.Refresh -> {
                analytics.refresh()
                loadData(state.value.selectedPeriod.toPeriodSelection())
            }
            RtoForecastDetailIntent.OnReachedTableEnd -> loadMore()
            is RtoForecastDetailIntent.OnSortApplied -> {
                // The cycle on repeated taps of one field is ascending, then descending, then null
                // (unsorted). Tapping a different field starts again at ascending.
                val nextSort = nextSort(state.value.sortState.sort, intent.field)
                analytics.clickSort(
                    parameter = intent.field,
                    order = nextSort?.direction ?: UISortOrder.DEFAULT
                )
                // Analytics receives DEFAULT for the unsorted step, because nextSort yields null
                // there.
                applySort(nextSort)
            }
            is RtoForecastDetailIntent.OnOpenSelectionList -> openSelection(intent.selectionItem)
            RtoForecastDetailIntent.PullToRefresh -> pullToRefresh()
        }
    }

    private fun pullToRefresh() {
        launch {
            // The refreshing flag is toggled through the shared refresh helper. loadData launches
            // its own coroutine for the actual request.
            refresh(
                setRefreshing = { refreshing -> updateState { state -> state.copy(pullRefreshing = refreshing) } },
                loadingData = {
                    val selected = state.value.selectedPeriod.toPeriodSelection()
                    loadData(selected)
                },
            )
        }
    }

    // Sheet selections call back into selectItem with the chosen item's title, which reloads data
    // for that period.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = ReportingScreen.RtoForecastDetailTSX,
        onSelectionApplied = { selectItem(it.title) }
    )

    // A null current sort counts as a different field, so the first tap on any column sorts
    // ascending.
    private fun nextSort(
        current: RtoForecastTSXSortUI?,
        field: RtoForecastTSXOrderFieldUI
    ): RtoForecastTSXSortUI? = when {
        current?.field != field -> RtoForecastTSXSortUI(
            field = field,
            direction = UISortOrder.ASCENDING
        )

        current.direction == UISortOrder.ASCENDING -> RtoForecastTSXSortUI(
            field = field,
            direction = UISortOrder.DESCENDING
        )

        else -> null
    }

    // A null sort maps to a null domain sort, meaning no ordering. The optional sap value from the
    // constructor is passed through unchanged.
    private fun RtoForecastDetailState.toLoadParams() =
        RtoForecastDetailTSXLoadParams(
            sort = sortState.sort?.toDomain(),
            period = selectedPeriod.toPeriodSelection(),
            sap = sap
        )

    // Exceptions routed here by the base component are only logged; state is not changed.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultRtoForecastDetailComponent")
    }

    // The back event is recorded before the navigation callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }
}

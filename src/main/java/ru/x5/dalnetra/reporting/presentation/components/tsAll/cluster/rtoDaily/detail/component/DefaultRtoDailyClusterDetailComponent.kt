/*
 * Drives a paged, sortable detail screen made of a header widget and a store table. The header and
 * the table load in separate coroutines, and each writes only its own slice of the shared UI
 * state. Sorting and the last loaded page live in the sorting state, and request parameters are
 * built from that state when each load starts. The table grows by appending pages. A generation
 * counter discards table responses that come back after a newer full reload has begun. Intents
 * from the UI arrive through handleIntent, which records analytics and then starts loads or posts
 * navigation effects.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.LoadRtoDailyClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.detail.RtoDailyClusterReqParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget.LoadRtoDailyClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.analytics.RtoDailyClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterSortField
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.toApiOrderParam
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.toHeaderUi

class DefaultRtoDailyClusterDetailComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit = {}
) : DefaultMviComponent<RtoDailyClusterDetailComponent.Intent, RtoDailyClusterDetailComponent.State, RtoDailyClusterDetailComponent.Effect>(
    componentContext = componentContext,
    initialState = RtoDailyClusterDetailComponent.State()
),
    RtoDailyClusterDetailComponent {

    private val loadUseCase: LoadRtoDailyClusterDetailUseCase by inject()
    private val loadWidgetUseCase: LoadRtoDailyClusterUseCase by inject()
    private val analytics: RtoDailyClusterDetailAnalytics by inject()
    // Bumped only by full table reloads. Each load captures the value and ignores its own result
    // if the value has changed. For example, page 3 is requested at generation 1, then a sort
    // click raises it to 2, so the late page 3 response is dropped.
    private var tableGeneration = 0

    init {
        loadingStates()
        analytics.contentReady()
    }

    // Starts the header and table loads side by side. A failed header load only marks the header
    // as Error and leaves the table as it is.
    private fun loadingStates() {
        loadHeader()
        loadTable(page = FIRST_PAGE, replaceExisting = true)
    }

    private fun loadHeader() {
        updateState {
            it.copy(uiModel = it.uiModel.copy(headerState = RtoDailyClusterHeaderState.Loading))
        }
        launch {
            runCatching { loadWidgetUseCase() }
                .onFailure {
                    updateState {
                        it.copy(uiModel = it.uiModel.copy(headerState = RtoDailyClusterHeaderState.Error))
                    }
                }
                .onSuccess { domain ->
                    val ui = domain.toHeaderUi()
                    updateState {
                        it.copy(
                            uiModel = it.uiModel.copy(headerState = RtoDailyClusterHeaderState.Content(data = ui))
                        )
                    }
                }
        }
    }

    // With replaceExisting set, the table is reset to Loading and the response replaces all rows.
    // Without it, the response is appended to the rows already shown.
    private fun loadTable(page: Int, replaceExisting: Boolean = false) {
        if (replaceExisting) {
            tableGeneration++
            updateState { it.copy(uiModel = it.uiModel.copy(tableState = RtoDailyClusterTableState.Loading)) }
        }
        val generation = tableGeneration
        launch {
            loadUseCase(buildParams(page))
                .onFailure { error ->
                    if (generation != tableGeneration) return@onFailure
                    Logger.e(TAG, error)
                    // An empty-data error shows the Empty state instead of the generic Error
                    // state.
                    val newState = if (error.isEmptyDataError()) {
                        RtoDailyClusterTableState.Empty
                    } else {
                        RtoDailyClusterTableState.Error
                    }
                    updateState { it.copy(uiModel = it.uiModel.copy(tableState = newState)) }
                }
                .onSuccess { domain ->
                    if (generation != tableGeneration) return@onSuccess
                    val rightSide = domain.toUi()
                    val pageInfo = domain.pagination
                    updateState { state ->
                        val currentTable = state.uiModel.tableState
                        state.copy(
                            uiModel = state.uiModel.copy(
                                tableState = if (!replaceExisting && currentTable is RtoDailyClusterTableState.Content) {
                                    RtoDailyClusterTableState.Content(
                                        data = RtoDailyClusterDetailTableModel(
                                            stores = (currentTable.data.stores.orEmpty() + rightSide.stores.orEmpty()).filterNotNull()
                                        ),
                                        isPaging = false,
                                        endReached = pageInfo?.isLast ?: true
                                    )
                                } else {
                                    RtoDailyClusterTableState.Content(
                                        data = rightSide,
                                        isPaging = false,
                                        endReached = pageInfo?.isLast ?: true
                                    )
                                },
                                sortingState = state.uiModel.sortingState.copy(page = page)
                            )
                        )
                    }
                }
        }
    }

    private fun buildParams(page: Int): RtoDailyClusterReqParams {
        // Sorting is read from the state when the call happens. Callers must therefore store a new
        // sort before calling loadTable, as OnSortBy does.
        val sort = state.value.uiModel.sortingState
        // Gives an empty order list when no sort is set, and a single entry otherwise.
        val orderJoin = sort.sort?.let { listOf(it.toApiOrderParam()) }.orEmpty()
        return RtoDailyClusterReqParams(
            paginationParams = PagingParams(
                page = page,
                size = sort.pageSize
            ),
            orderParams = orderJoin
        )
    }

    // Cycles the sorting of a column: ascending, descending, then none.
    private fun sortBy(
        current: RtoDailyClusterSortModel?,
        field: RtoDailyClusterSortField
    ): RtoDailyClusterSortModel? {
        // With current null and field X, the result is X ascending. X ascending clicked on X
        // becomes X descending, and X descending becomes null. X in either direction clicked on Y
        // becomes Y ascending.
        return when {
            current?.field != field -> {
                RtoDailyClusterSortModel(
                    field = field,
                    direction = UISortOrder.ASCENDING
                )
            }

            current.direction == UISortOrder.ASCENDING -> {
                RtoDailyClusterSortModel(
                    field = field,
                    direction = UISortOrder.DESCENDING
                )
            }

            else -> null
        }
    }

    // The refresh helper reports refreshing through the callback, which is copied into
    // isRefreshing. The block then reloads both the header and the table.
    private fun pullToRefresh() {
        launch {
            refresh(setRefreshing = { refreshing ->
                updateState { it.copy(uiModel = it.uiModel.copy(isRefreshing = refreshing)) }
            }) {
                loadingStates()
            }
        }
    }

    private fun loadMore() {
        // Pages can only be added to a table that already shows content.
        val current = state.value.uiModel.tableState as? RtoDailyClusterTableState.Content ?: return
        // The isPaging guard stops repeated LoadMore intents from firing duplicate requests for
        // the same page. The endReached guard stops requests after the last page.
        if (current.isPaging || current.endReached) return
        // isPaging stays true until a successful load builds new Content, which sets it back to
        // false.
        updateState { it.copy(uiModel = it.uiModel.copy(tableState = current.copy(isPaging = true))) }
        loadTable(page = state.value.uiModel.sortingState.page + 1)
    }

    // Calls the constructor callback directly, while Intent.OnBack posts a NavigateBack effect
    // instead.
    override fun onBackClicked() {
        onBack()
        analytics.back()
    }

    override fun handleIntent(intent: RtoDailyClusterDetailComponent.Intent) {
        when (intent) {
            RtoDailyClusterDetailComponent.Intent.OnBack -> {
                postEffect(RtoDailyClusterDetailComponent.Effect.NavigateBack)
            }
            RtoDailyClusterDetailComponent.Intent.Refresh -> {
                analytics.refresh()
                loadingStates()
            }
            RtoDailyClusterDetailComponent.Intent.PullToRefresh -> {
                analytics.contentReady()
                pullToRefresh()
            }
            RtoDailyClusterDetailComponent.Intent.LoadMore -> {
                analytics.loadMore()
                loadMore()
            }
            is RtoDailyClusterDetailComponent.Intent.OnSortBy -> {
                val newSort =
                    sortBy(current = state.value.uiModel.sortingState.sort, field = intent.field)
                // When the cycle clears sorting, the event is logged with the DEFAULT order.
                analytics.clickSort(parameterName = intent.field.name, order = newSort?.direction ?: UISortOrder.DEFAULT)
                // The new sort is stored and the page reset to the first one before loading,
                // because buildParams reads both from the state.
                updateState {
                    it.copy(
                        uiModel = it.uiModel.copy(
                            sortingState = it.uiModel.sortingState.copy(
                                sort = newSort,
                                page = FIRST_PAGE
                            )
                        )
                    )
                }
                // This is a full reload, so it bumps the generation and any page still loading
                // under the old sort is ignored.
                loadTable(page = FIRST_PAGE, replaceExisting = true)
            }
            is RtoDailyClusterDetailComponent.Intent.OnNextDetail -> {
                analytics.clickStore(sap = intent.sapCode)
                Logger.e("RTODAILYCLUSTER: CLICKED ${intent.sapCode}")
                postEffect(RtoDailyClusterDetailComponent.Effect.NavigateToStoreDetail(intent.sapCode))
            }
        }
    }

    companion object {
        /**
         * Pages are numbered from 1, and loadMore asks for the saved page plus one.
         */
        private const val FIRST_PAGE = 1
        private const val TAG = "DefaultRtoDailyClusterDetailComponent"
    }
}

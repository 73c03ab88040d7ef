/*
 * Runs a screen with a header widget and a paged table of stores. The header and the table load in
 * separate coroutines and write into one shared state through updateState. Sorting and pagination
 * settings live in filterState, which buildParams reads when a request is sent. A reset of the
 * list bumps tableGeneration, and responses carrying an older generation are dropped. Intents for
 * back and store taps become effects, while retry, refresh, load-more and sort intents start new
 * loads.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.LoadLossesClusterUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.model.LossesTS5ClusterParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.detail.usecase.LoadLossesTS5ClusterDetailUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.analytics.LossesTS5ClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.toApiOrderParam
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.model.toUi

/**
 * onBack defaults to a no-op and runs only from onBackClicked, not from the OnBack intent.
 */
class DefaultLossesTS5ClusterDetailComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit = {},
) : DefaultBaseComponent<LossesTS5ClusterDetailComponent.Intent,
        LossesTS5ClusterDetailComponent.State,
        LossesTS5ClusterDetailComponent.Effect>(
    componentContext = componentContext,
    initialState = LossesTS5ClusterDetailComponent.State(),
), LossesTS5ClusterDetailComponent {

    // The use cases and analytics are resolved from the component's scope through property
    // delegation.
    private val loadDetailUseCase: LoadLossesTS5ClusterDetailUseCase by scope.inject()
    private val loadWidgetUseCase: LoadLossesClusterUseCase by scope.inject()
    private val analytics: LossesTS5ClusterDetailAnalytics by scope.inject()
    // Incremented on every list reset so pages requested for an older list are dropped.
    private var tableGeneration = 0

    init {
        // Starting the loads only launches coroutines, so contentReady is reported before any data
        // has arrived.
        loadDetailPage()
        analytics.contentReady()
    }

    // The header and the table have separate states, so a failure in one leaves the other
    // untouched.
    private fun loadDetailPage() {
        loadHeader()
        loadTable(page = DEFAULT_PAGE, replaceExisting = true)
    }

    // The header moves from Loading to either Content with the mapped widget or Error, and any
    // exception from the use case is caught.
    private fun loadHeader() {
        updateState {
            it.copy(uiModel = it.uiModel.copy(headerState = LossesTS5ClusterHeaderState.Loading))
        }

        launch {
            runCatching { loadWidgetUseCase() }
                .onSuccess { widgetDomain ->
                    updateState {
                        it.copy(
                            uiModel = it.uiModel.copy(
                                headerState = LossesTS5ClusterHeaderState.Content(widgetDomain.toUi()),
                            ),
                        )
                    }
                }
                .onFailure {
                    updateState {
                        it.copy(
                            uiModel = it.uiModel.copy(
                                headerState = LossesTS5ClusterHeaderState.Error,
                            ),
                        )
                    }
                }
        }
    }

    // A call with replaceExisting shows Loading and starts a new generation. An append keeps the
    // current generation. For example, a load-more captures generation 3; if a sort change then
    // makes it 4, the returning page from generation 3 is ignored.
    private fun loadTable(
        page: Int,
        replaceExisting: Boolean = false,
    ) {
        if (replaceExisting) {
            updateState {
                it.copy(uiModel = it.uiModel.copy(tableState = LossesTS5ClusterTableState.Loading))
            }
        }

        val generation = if (replaceExisting) ++tableGeneration else tableGeneration
        launch {
            // Params are built inside the coroutine from the state at that moment, so a sort that
            // was stored just before this call is included.
            val params = buildParams(page)

            // This use case returns a Result, so failures come through onFailure rather than being
            // thrown.
            loadDetailUseCase(params)
                .onSuccess { domainData ->
                    if (generation != tableGeneration) return@onSuccess
                    val uiData = domainData.toUi()

                    updateState { state ->
                        val currentTable = state.uiModel.tableState

                        // Appends the new page to the already loaded stores
                        val mergedData =
                            if (!replaceExisting && currentTable is LossesTS5ClusterTableState.Content) {
                                LossesTS5ClusterDetailUI(
                                    stores = currentTable.data.stores + uiData.stores,
                                )
                            } else {
                                uiData
                            }

                        // A missing isLast is treated as the last page, which blocks further
                        // loadMore. The page number is recorded only on success. Storing a Content
                        // state also clears the isPaging flag that loadMore set.
                        state.copy(
                            uiModel = state.uiModel.copy(
                                tableState = LossesTS5ClusterTableState.Content(
                                    data = mergedData,
                                    isPaging = false,
                                    endReached = domainData.isLast ?: true,
                                ),
                                filterState = state.uiModel.filterState.copy(
                                    page = page,
                                ),
                            ),
                        )
                    }
                }
                .onFailure { error ->
                    if (generation != tableGeneration) return@onFailure
                    Logger.e(TAG, error)
                    // A failure on an appended page also replaces the whole table, so the rows
                    // already loaded give way to Empty or Error. Empty is used only when the error
                    // is an empty-data error.
                    updateState {
                        it.copy(
                            uiModel = it.uiModel.copy(
                                tableState = if (error.isEmptyDataError()) {
                                    LossesTS5ClusterTableState.Empty
                                } else {
                                    LossesTS5ClusterTableState.Error
                                },
                            ),
                        )
                    }
                }
        }
    }

    // The page comes from the argument and the page size comes from filterState. A null sort gives
    // an empty order list; otherwise the list holds a single entry.
    private fun buildParams(page: Int): LossesTS5ClusterParams {
        val filterState = state.value.uiModel.filterState

        return LossesTS5ClusterParams(
            paginationParams = PagingParams(
                page = page,
                size = filterState.pageSize,
            ),
            orderParams = filterState.sort
                ?.let { sort -> listOf(sort.toApiOrderParam()) }
                ?: emptyList(),
        )
    }

    // Cycles a field through ascending, descending and no sorting
    private fun calculateNextSort(
        currentSort: LossesTS5ClusterSortUI?,
        field: LossesTS5ClusterOrderFieldUI,
    ): LossesTS5ClusterSortUI? =
        when {
            // No current sort, or a sort on another field, starts the tapped field at ascending.
            // For example, tapping B while A is descending gives B ascending.
            currentSort?.field != field -> {
                LossesTS5ClusterSortUI(
                    field = field,
                    direction = UISortOrder.ASCENDING,
                )
            }

            // A second tap on the same field goes from ascending to descending, and a third tap
            // clears the sort. So field A cycles through null, A ascending, A descending and back
            // to null.
            currentSort.direction == UISortOrder.ASCENDING -> {
                LossesTS5ClusterSortUI(
                    field = field,
                    direction = UISortOrder.DESCENDING,
                )
            }

            else -> null
        }

    // The refresh helper gets a setter for the pull-to-refresh flag and a block that reloads the
    // header and the first page.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing ->
                    updateState {
                        it.copy(uiModel = it.uiModel.copy(pullRefreshing = refreshing))
                    }
                },
                loadingData = {
                    loadDetailPage()
                },
            )
        }
    }

    private fun loadMore() {
        // Pages are added only to a table in the Content state, so loadMore does nothing while the
        // table is loading, empty or failed.
        val tableState = state.value.uiModel.tableState as? LossesTS5ClusterTableState.Content
            ?: return

        // The isPaging flag is set before the request, so repeated LoadMore intents are ignored
        // until the page arrives.
        if (tableState.isPaging || tableState.endReached) {
            return
        }

        updateState {
            it.copy(uiModel = it.uiModel.copy(tableState = tableState.copy(isPaging = true)))
        }

        // The next page follows the last page loaded. For example, after page 2 succeeds, page 3
        // is requested.
        loadTable(
            page = state.value.uiModel.filterState.page + 1,
            replaceExisting = false,
        )
    }

    // This path calls the callback directly, while the OnBack intent instead posts a NavigateBack
    // effect.
    override fun onBackClicked() {
        onBack()
        analytics.back()
    }

    override fun handleIntent(intent: LossesTS5ClusterDetailComponent.Intent) {
        when (intent) {
            is LossesTS5ClusterDetailComponent.Intent.OnBack -> {
                postEffect(LossesTS5ClusterDetailComponent.Effect.NavigateBack)
            }

            is LossesTS5ClusterDetailComponent.Intent.OnRetry -> {
                // Retry reloads the header as well as the table from the first page.
                analytics.refresh()
                loadDetailPage()
            }

            is LossesTS5ClusterDetailComponent.Intent.PullToRefresh -> {
                analytics.contentReady()
                pullToRefresh()
            }

            is LossesTS5ClusterDetailComponent.Intent.LoadMore -> {
                analytics.loadMore()
                loadMore()
            }

            is LossesTS5ClusterDetailComponent.Intent.OnSortBy -> {
                // The next sort is computed from the sort stored before this intent. The analytics
                // call reports DEFAULT when the cycle clears the sort.
                val nextSort = calculateNextSort(
                    currentSort = state.value.uiModel.filterState.sort,
                    field = intent.field,
                )

                analytics.clickSort(
                    parameterName = intent.field.name,
                    order = nextSort?.direction ?: UISortOrder.DEFAULT,
                )

                // The sort and page are stored before loadTable so that buildParams reads the new
                // sort. The page goes back to the first page because the existing list is
                // replaced.
                updateState {
                    it.copy(
                        uiModel = it.uiModel.copy(
                            filterState = it.uiModel.filterState.copy(
                                sort = nextSort,
                                page = DEFAULT_PAGE,
                            ),
                        ),
                    )
                }

                loadTable(
                    page = DEFAULT_PAGE,
                    replaceExisting = true,
                )
            }

            is LossesTS5ClusterDetailComponent.Intent.OnNextDetail -> {
                // The store's sapCode is passed unchanged to both the analytics call and the
                // navigation effect.
                analytics.clickStore(intent.sapCode)

                postEffect(
                    LossesTS5ClusterDetailComponent.Effect.NavigateToStoreDetail(
                        intent.sapCode,
                    ),
                )
            }
        }
    }

    // Exceptions that reach this handler are only logged and leave the state unchanged.
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = TAG)
    }

    companion object {
        private const val TAG = "DefaultLossesTS5ClusterDetailComponent"
        /**
         * Pages are numbered from 1, and this value is used for every reset of the list.
         */
        private const val DEFAULT_PAGE = 1
    }
}

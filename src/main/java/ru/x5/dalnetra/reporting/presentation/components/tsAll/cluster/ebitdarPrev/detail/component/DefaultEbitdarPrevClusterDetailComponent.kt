/*
 * Drives a detail screen made of a header widget and a paged, sortable table. It is an MVI
 * component whose state changes only through updateState. Creating it starts a header load and a
 * page-1 table load, and intents then trigger sorting, retry, pull-to-refresh, paging or
 * navigation effects. A shared generation counter lets a full table reset discard late results
 * from older loads, while page loads append rows to the existing Content. The current page and
 * sort live in sortingState, which buildParams and loadMore read back.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterReqParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.detail.usecase.LoadEbitdarPrevClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.usecase.LoadEbitdarPrevClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.analytics.EbitdarPrevClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterSortField
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterSortModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.toApiOrderParam
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.model.toUi

/**
 * onBack defaults to a no-op, so onBackClicked then only reports analytics.
 */
class DefaultEbitdarPrevClusterDetailComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit = {},
) : EbitdarPrevClusterDetailComponent,
    DefaultMviComponent<EbitdarPrevClusterDetailComponent.Intent,
            EbitdarPrevClusterDetailComponent.State,
            EbitdarPrevClusterDetailComponent.Effect>(
        componentContext,
        EbitdarPrevClusterDetailComponent.State(),
    ) {

    private val loadUseCase by lazy { scope.get<LoadEbitdarPrevClusterDetailUseCase>() }

    private val loadWidgetUseCase by lazy { scope.get<LoadEbitdarPrevClusterUseCase>() }

    private val analytics by lazy { scope.get<EbitdarPrevClusterDetailAnalytics>() }

    // Incremented on every list reset so pages requested for an older list are dropped.
    private var tableGeneration = 0


    // Loading starts as soon as the component is created, before any intent arrives.
    init {
        loadDetailPage()
        analytics.contentReady()
    }

    // Initial/retry load.
    private fun loadDetailPage() {
        // Header and table load independently, so a failure in one leaves the other's state
        // untouched.
        loadHeader()
        loadTable(page = 1, replaceExisting = true)
    }


    private fun loadHeader() {
        // The header shows Loading at once, then Error or Content when the widget use case
        // returns; runCatching turns any thrown exception into Error.
        updateState { it.copy(it.uiModel.copy(headerState = EbitdarPrevClusterHeaderState.Loading)) }
        launch {
            runCatching { loadWidgetUseCase() }
                .onFailure { updateState { it.copy(it.uiModel.copy(headerState = EbitdarPrevClusterHeaderState.Error)) } }
                .onSuccess { domain -> updateState { it.copy(it.uiModel.copy(headerState = EbitdarPrevClusterHeaderState.Content(domain.toUi()))) } }
        }
    }

    // replaceExisting true is a full reset: the table shows Loading and a new generation is taken.
    // False appends the next page under the current generation. Example: a reset takes generation
    // 3 and a later page-2 load also captures 3; if the user re-sorts before page 2 returns, the
    // counter becomes 4 and that page's result is ignored.
    private fun loadTable(page: Int, replaceExisting: Boolean = false) {
        if (replaceExisting) {
            updateState { it.copy(it.uiModel.copy(tableState = EbitdarPrevClusterTableState.Loading)) }
        }
        val generation = if (replaceExisting) ++tableGeneration else tableGeneration

        launch {
            // Params are built when the coroutine runs, from sortingState as it is then. OnSortBy
            // stores the new sort before calling loadTable, so the request uses it.
            val params = buildParams(page = page)

            loadUseCase(params)
                .onFailure { throwable ->
                    if (generation != tableGeneration) return@onFailure
                    Logger.e(TAG, throwable)
                    updateState {
                        it.copy(it.uiModel.copy(
                            tableState = if (throwable.isEmptyDataError()) {
                                EbitdarPrevClusterTableState.Empty
                            } else {
                                EbitdarPrevClusterTableState.Error
                            }
                        ))
                    }
                }

                .onSuccess { domain ->
                    if (generation != tableGeneration) return@onSuccess
                    val tableModel = domain.toUi()
                    updateState { state ->
                        val currentTableState = state.uiModel.tableState
                        // Rows are appended only when a page load lands on existing Content. A
                        // reset, or a page load when the table is no longer Content, shows the new
                        // page alone. Example: 20 shown rows plus a 20-row page give 40, with null
                        // rows dropped first.
                        val resultTable = if (replaceExisting || currentTableState !is EbitdarPrevClusterTableState.Content) {
                            tableModel
                        } else {
                            EbitdarPrevClusterDetailUI(
                                stores = currentTableState.data.stores.orEmpty()
                                    .filterNotNull() + tableModel.stores.orEmpty().filterNotNull()
                            )
                        }
                        // This clears isPaging and treats a missing isLast as the last page. It
                        // stores the loaded page so loadMore asks for the following one.
                        state.copy(state.uiModel.copy(
                            tableState = EbitdarPrevClusterTableState.Content(
                                data = resultTable,
                                isPaging = false,
                                endReached = domain.isLast ?: true
                            ),
                            sortingState = state.uiModel.sortingState.copy(page = page)
                        ))
                    }
                }
        }
    }

    // Backend filter params.
    private fun buildParams(page: Int): EbitdarPrevClusterReqParams {
        val sorting = state.value.uiModel.sortingState

        return EbitdarPrevClusterReqParams(
            paginationParams = PagingParams(
                page = page,
                size = sorting.pageSize
            ),
            orderParams = sorting.sort?.let { listOf(it.toApiOrderParam()) }.orEmpty(),
        )
    }

    // Cycles a column from ascending to descending to no sort. A different column, or no current
    // sort, starts at ascending.
    private fun sortBy(
        sort: EbitdarPrevClusterSortModel?,
        field: EbitdarPrevClusterSortField
    ) = when {
        sort == null || sort.field != field ->
            EbitdarPrevClusterSortModel(field, UISortOrder.ASCENDING)

        sort.direction == UISortOrder.ASCENDING ->
            EbitdarPrevClusterSortModel(field, UISortOrder.DESCENDING)

        else -> null
    }

    // Reload whole table from page 1, not only one page.
    private fun pullToRefresh() {
        // loadDetailPage only launches coroutines and returns at once. The refresh helper gets it
        // together with a setter for isRefreshing.
        launch {
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(it.uiModel.copy(isRefreshing = refreshing)) } },
                loadingData = { loadDetailPage() }
            )
        }
    }

    // Load next page of the table.
    private fun loadMore() {
        // Paging runs only from Content that is not already paging and has not reached the end.
        // This drops repeated LoadMore intents while a page is in flight.
        val currentTableState =
            state.value.uiModel.tableState as? EbitdarPrevClusterTableState.Content ?: return
        if (currentTableState.isPaging || currentTableState.endReached) return

        updateState { it.copy(it.uiModel.copy(tableState = currentTableState.copy(isPaging = true))) }

        // Takes the page stored by the last successful load. The isPaging flag set above is
        // cleared when this load succeeds.
        val nextPage = state.value.uiModel.sortingState.page + 1
        loadTable(page = nextPage, replaceExisting = false)
    }

    override fun onBackClicked() {
        onBack()
        analytics.back()
    }

    override fun handleIntent(intent: EbitdarPrevClusterDetailComponent.Intent) {
        when (intent) {
            is EbitdarPrevClusterDetailComponent.Intent.OnNextDetail -> {
                analytics.clickStore(intent.sapCode)
                Logger.e("EBITDARPREVCLUSTER: CLICKED ${intent.sapCode}")
                // Navigation to the store goes out as a posted effect carrying the clicked code.
                postEffect(EbitdarPrevClusterDetailComponent.Effect.NavigateToStoreDetail(intent.sapCode))
            }

            is EbitdarPrevClusterDetailComponent.Intent.OnSortBy -> {
                val currentSort = state.value.uiModel.sortingState.sort
                val nextSort = sortBy(currentSort, intent.field)
                // When the sort is cleared, analytics receives UISortOrder.DEFAULT as the
                // direction.
                analytics.clickSort(intent.field.name, nextSort?.direction ?: UISortOrder.DEFAULT)
                updateState {
                    // Resets the page to 1 with the new sort. The reset load that follows bumps
                    // the generation, so pages still in flight for the old sort are dropped.
                    it.copy(it.uiModel.copy(sortingState = it.uiModel.sortingState.copy(sort = nextSort, page = 1)))
                }
                loadTable(page = 1, replaceExisting = true)
            }

            EbitdarPrevClusterDetailComponent.Intent.OnBack -> {
                // This intent only posts an effect. onBackClicked is the path that calls the
                // onBack callback and analytics.
                postEffect(EbitdarPrevClusterDetailComponent.Effect.NavigateBack)
            }

            EbitdarPrevClusterDetailComponent.Intent.OnRetry -> {
                analytics.refresh()
                // Retry reloads both the header and the table from page 1.
                loadDetailPage()
            }

            EbitdarPrevClusterDetailComponent.Intent.PullToRefresh -> {
                analytics.contentReady()
                pullToRefresh()
            }

            EbitdarPrevClusterDetailComponent.Intent.LoadMore -> {
                analytics.loadMore()
                loadMore()
            }
        }
    }

    private companion object {
        private const val TAG = "DefaultEbitdarPrevClusterDetailComponent"
    }
}

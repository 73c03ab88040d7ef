/*
 * Drives a paged store table and a cluster summary header for one screen, keeping both in one
 * state object whose header and table sections each move through loading, content and error.
 * Creation, retry, refresh and pull-to-refresh reload the header and restart the table from page
 * one, while LoadMore appends the next page to the rows already shown. Sorting cycles a single
 * column through ascending, descending and none, then restarts the table. A generation counter
 * makes results of a superseded table load get ignored, and navigation is reported through effects
 * or the back callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.sort.ApelsinTS5ClusterRequestParams
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.detail.usecase.LoadApelsinTS5ClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget.LoadApelsinClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterDetailComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterDetailComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.analytics.ApelsinTS5ClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.toApiOrderParam
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.model.toUi as toClusterUi

/**
 * onBack defaults to a no-op, so onBackClicked only records analytics when no callback is given.
 */
class DefaultApelsinTS5ClusterDetailComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit = {}
) : DefaultBaseComponent<ApelsinTS5ClusterDetailComponent.Intent, ApelsinTS5ClusterDetailComponent.State, ApelsinTS5ClusterDetailComponent.Effect>(
    componentContext,
    initialState = ApelsinTS5ClusterDetailComponent.State()
), ApelsinTS5ClusterDetailComponent {

    private val loadDetailUseCase: LoadApelsinTS5ClusterDetailUseCase by scope.inject()
    private val loadWidgetUseCase: LoadApelsinClusterUseCase by scope.inject()
    private val analytics: ApelsinTS5ClusterDetailAnalytics by scope.inject()

    // Incremented on every list reset so pages requested for an older list are dropped.
    private var tableGeneration = 0

    // contentReady is sent right after the loads are launched, not after they finish, because both
    // loads run in coroutines.
    init {
        loadDetailPage()
        analytics.contentReady()
    }

    // Header and table load independently, so one can show an error while the other shows content.
    private fun loadDetailPage() {
        loadHeader()
        loadTable(page = 1, resetList = true)
    }

    // runCatching turns any exception from the widget use case into the Error header state instead
    // of letting it escape the coroutine.
    private fun loadHeader() {
        updateState { it.copy(uiModel = it.uiModel.copy(headerState = ApelsinTS5ClusterHeaderState.Loading)) }
        launch {
            runCatching { loadWidgetUseCase() }
                .onFailure {
                    updateState {
                        it.copy(uiModel = it.uiModel.copy(headerState = ApelsinTS5ClusterHeaderState.Error))
                    }
                }
                .onSuccess { domain ->
                    updateState {
                        it.copy(uiModel = it.uiModel.copy(headerState = ApelsinTS5ClusterHeaderState.Content(domain.toClusterUi())))
                    }
                }
        }
    }

    // A reset bumps the generation, e.g. from 3 to 4, so a page launched under 3 that finishes
    // later is dropped; an append keeps the current generation and survives unless a reset happens
    // before it returns.
    private fun loadTable(page: Int, resetList: Boolean = false) {
        if(resetList) updateState { it.copy(uiModel = it.uiModel.copy(tableState = ApelsinTS5ClusterTableState.Loading)) }
        val generation = if (resetList) ++tableGeneration else tableGeneration

        launch {
            // Params are built inside the coroutine, so they use the sort and page size in state
            // when the request starts.
            val params = buildParams(page)
            loadDetailUseCase(params)
                .onFailure { throwable ->
                    if (generation != tableGeneration) return@onFailure
                    updateState {
                        val newTableState = when {
                            // An empty-data error shows the Empty state rather than Error; this
                            // also applies to a failed later page, which replaces the rows already
                            // shown.
                            throwable.isEmptyDataError() -> ApelsinTS5ClusterTableState.Empty
                            else -> ApelsinTS5ClusterTableState.Error
                        }
                        it.copy(uiModel = it.uiModel.copy(tableState = newTableState))
                    }
                }
                .onSuccess { data ->
                    if (generation != tableGeneration) return@onSuccess
                    val ui = data.toUi()
                    val endReached = data.isLast
                    updateState {
                        val oldTableState = it.uiModel.tableState
                        // A loaded page is appended to the stores already shown unless the list is reset
                        val combinedData = if (resetList || oldTableState !is ApelsinTS5ClusterTableState.Content) {
                            ui
                        } else {
                            ApelsinTS5ClusterDetailUI(stores = oldTableState.data.stores + ui.stores)
                        }
                        it.copy(
                            uiModel = it.uiModel.copy(
                                tableState = ApelsinTS5ClusterTableState.Content(
                                    data = combinedData,
                                    endReached = endReached ?: true,
                                    isPaging = false
                                ),
                                filterState = it.uiModel.filterState.copy(
                                    page = page
                                )
                            )
                        )
                    }
                }
        }
    }

    private fun buildParams(page: Int): ApelsinTS5ClusterRequestParams {
        // With no sort selected the request carries an empty order list.
        val sort = state.value.uiModel.filterState.sort?.let { listOf(it.toApiOrderParam()) } ?: emptyList()
        return ApelsinTS5ClusterRequestParams(
            paginationParams = PagingParams(
                page = page,
                size = state.value.uiModel.filterState.pageSize
            ),
            orderParams = sort
        )
    }

    // Pressing a column cycles it: a new column gives ascending, the same column ascending gives
    // descending, and a third press clears the sort. For example, three taps on one field give
    // ASC, DESC, then null.
    private fun sortBy(
        old: ApelsinTS5ClusterSortUI?,
        order: ApelsinTS5ClusterOrderFieldUI
    ): ApelsinTS5ClusterSortUI? {
        return when {
            old?.field != order -> ApelsinTS5ClusterSortUI(
                field = order,
                direction = UISortOrder.ASCENDING
            )

            // Here old is non-null, since a null old fails the first branch's comparison.
            old.direction == UISortOrder.ASCENDING -> ApelsinTS5ClusterSortUI(
                field = order,
                direction = UISortOrder.DESCENDING
            )

            else -> null
        }
    }

    private fun pullToRefresh() {
        launch {
            // The shared refresh helper gets a setter for the pullRefreshing flag and uses
            // loadDetailPage as its loading step.
            refresh(
                setRefreshing = { isRefreshing ->
                    updateState { it.copy(uiModel = it.uiModel.copy(pullRefreshing = isRefreshing)) }
                },
                loadingData = {
                    loadDetailPage()
                }
            )
        }
    }

    private fun loadMore() {
        val currentContent =
            state.value.uiModel.tableState as? ApelsinTS5ClusterTableState.Content ?: return
        // These guards stop duplicate page requests while one is in flight and any request once
        // the last page is reached.
        if (currentContent.isPaging || currentContent.endReached) return

        // isPaging is set before the request and cleared by the Content written on success, which
        // blocks repeated LoadMore intents meanwhile.
        updateState { it.copy(uiModel = it.uiModel.copy(tableState = currentContent.copy(isPaging = true))) }

        // After page 2 has loaded this requests page 3.
        val nextPage = state.value.uiModel.filterState.page + 1
        loadTable(page = nextPage, resetList = false)
    }

    override fun onBackClicked() {
        onBack()
        analytics.back()
    }

    // OnBack posts a navigation effect, unlike onBackClicked, which calls the callback directly.
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.OnBack -> postEffect(Effect.NavigateBack)

            is Intent.OnRetry -> loadDetailPage()

            is Intent.Refresh -> {
                analytics.refresh()
                loadDetailPage()
            }

            is Intent.PullToRefresh -> {
                // The pull path records contentReady, not the refresh event used by Refresh.
                analytics.contentReady()
                pullToRefresh()
            }

            is Intent.LoadMore -> {
                analytics.loadMore()
                loadMore()
            }

            is Intent.OnSortBy -> {
                // let is called without a safe call, so sortBy also receives null when no sort is
                // set.
                val newSort = state.value.uiModel.filterState.sort.let {
                    sortBy(old = it, order = intent.field)
                }
                // A cleared sort is reported with the DEFAULT order.
                analytics.clickSort(intent.field.name, newSort?.direction ?: UISortOrder.DEFAULT)
                updateState {
                    // The page resets to 1 before reloading, and the reset load's new generation
                    // discards pages still arriving under the previous sort.
                    it.copy(uiModel = it.uiModel.copy(filterState = it.uiModel.filterState.copy(sort = newSort, page = 1)))
                }
                loadTable(page = 1, resetList = true)
            }

            is Intent.OnNextDetail -> {
                analytics.clickStore(sap = intent.sapCode)
                postEffect(Effect.NavigateToStoreDetail(intent.sapCode))
            }
        }
    }

    // Exceptions passed here are only logged and never change the screen state.
    override fun onException(exception: Exception) {
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultApelsinTS5ClusterDetailComponent"
        )
    }
}

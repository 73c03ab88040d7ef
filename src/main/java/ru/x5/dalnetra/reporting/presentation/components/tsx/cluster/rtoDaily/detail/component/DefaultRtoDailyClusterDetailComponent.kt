/*
 * Drives a cluster detail screen as an MVI component: it loads a header widget and a paged,
 * sortable table of stores, and turns user intents into reloads, paging, sort changes, analytics
 * calls and navigation effects. The header and table loads run in separate coroutines, and each
 * writes only its own part of the state. A generation counter lets a fresh first-page table load
 * discard responses from loads it supersedes. Request parameters are read from the sorting state
 * at call time, so sort and page must be updated before a table load starts.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.LoadRtoDailyClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.detail.RtoDailyClusterReqParams
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget.LoadRtoDailyClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.analytics.RtoDailyClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component.RtoDailyClusterDetailComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component.RtoDailyClusterDetailComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component.RtoDailyClusterDetailComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterSortField
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterSortModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.toApiOrderParam
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.toUi

class DefaultRtoDailyClusterDetailComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit = {},
) : RtoDailyClusterDetailComponent,
    DefaultMviComponent<Intent, State, Effect>(componentContext, State()) {

    private val loadUseCase: LoadRtoDailyClusterDetailUseCase by inject()
    private val loadWidgetUseCase: LoadRtoDailyClusterUseCase by inject()
    private val analytics: RtoDailyClusterDetailAnalytics by inject()
    // Only replacing loads increment this, and every load captures the value at launch. Example:
    // two quick sort clicks start generations 1 and 2, and a late reply for 1 is ignored because
    // the counter is then 2.
    private var tableGeneration = 0

    // The analytics call is made once the loads have been started, without waiting for their
    // results.
    init {
        loadDetailPage()
        analytics.contentReady()
    }

    // Shared by init, retry, refresh and pull-to-refresh, so each of these restarts the table at
    // page 1 and invalidates any table load still in flight.
    private fun loadDetailPage() {
        loadHeader()
        loadTable(page = 1, replace = true)
    }

    private fun loadHeader() {
        updateState { it.copy(uiModel = it.uiModel.copy(headerState = RtoDailyClusterHeaderState.Loading)) }
        // runCatching turns any exception from the widget use case into the Error header state,
        // and that exception is not logged here.
        launch {
            runCatching { loadWidgetUseCase() }.fold(
                onSuccess = { result ->
                    updateState {
                        it.copy(
                            uiModel = it.uiModel.copy(
                                headerState = RtoDailyClusterHeaderState.Content(result.toHeaderUi()),
                            )
                        )
                    }
                },
                onFailure = {
                    updateState { it.copy(uiModel = it.uiModel.copy(headerState = RtoDailyClusterHeaderState.Error)) }
                },
            )
        }
    }

    // With replace, the table shows Loading and the result replaces the rows. Without it, the
    // current rows stay visible and the new page is appended to them.
    private fun loadTable(page: Int, replace: Boolean = false) {
        if (replace) updateState { it.copy(uiModel = it.uiModel.copy(tableState = RtoDailyClusterTableState.Loading)) }
        // Appending loads reuse the current generation, so a replacing load started later also
        // cancels their effect.
        val generation = if (replace) ++tableGeneration else tableGeneration

        launch {
            // The use case returns a Result, so failures arrive through onFailure rather than as
            // thrown exceptions.
            loadUseCase(buildParams(page)).fold(
                onSuccess = { result ->
                    if (generation != tableGeneration) return@fold
                    val ui = result.toUi()
                    val last = result.pagination?.isLast ?: true
                    updateState { current ->
                        val currentTable = current.uiModel.tableState
                        // When paging, append the new stores to the ones already shown
                        val merged = if (!replace && currentTable is RtoDailyClusterTableState.Content) {
                            // Nulls are dropped from both lists, and the merged model is built
                            // from the store list alone.
                            val existing = currentTable.data.stores.orEmpty().filterNotNull()
                            RtoDailyClusterDetailTableModel(existing + ui.stores.orEmpty().filterNotNull())
                        } else {
                            // This branch also covers an append whose table is no longer Content,
                            // for example after a sort switched it to Loading; the page is then
                            // shown on its own.
                            ui
                        }
                        // endReached comes from pagination.isLast, and a missing pagination block
                        // counts as the last page. The page is recorded so that the next loadMore
                        // requests page + 1.
                        current.copy(
                            uiModel = current.uiModel.copy(
                                tableState = RtoDailyClusterTableState.Content(merged, isPaging = false, endReached = last),
                                sortingState = current.uiModel.sortingState.copy(page = page),
                            )
                        )
                    }
                },
                onFailure = { e ->
                    if (generation != tableGeneration) return@fold
                    Logger.e("DefaultRtoDailyClusterDetailComponent", e)
                    updateState {
                        // A failed append also replaces the shown rows with Empty or Error.
                        it.copy(
                            uiModel = it.uiModel.copy(
                                tableState = if (e.isEmptyDataError()) RtoDailyClusterTableState.Empty
                                else RtoDailyClusterTableState.Error,
                            )
                        )
                    }
                },
            )
        }
    }

    // A null sort gives an empty order list, and the page size always comes from the sorting
    // state.
    private fun buildParams(page: Int): RtoDailyClusterReqParams {
        val sortingState = state.value.uiModel.sortingState
        return RtoDailyClusterReqParams(
            paginationParams = PagingParams(page = page, size = sortingState.pageSize),
            orderParams   = sortingState.sort?.let { listOf(it.toApiOrderParam()) }.orEmpty(),
        )
    }

    // Clicks on one field cycle through ascending, descending and no sort. A different field, or
    // no sort yet (null receiver), starts at ascending.
    private fun RtoDailyClusterSortModel?.sortBy(field: RtoDailyClusterSortField): RtoDailyClusterSortModel? =
        when {
            this?.field != field                         -> RtoDailyClusterSortModel(field, UISortOrder.ASCENDING)
            this?.direction == UISortOrder.ASCENDING     -> RtoDailyClusterSortModel(field, UISortOrder.DESCENDING)
            else                                         -> null
        }

    // The refresh helper receives a setter for isRefreshing and loadDetailPage as the work to run.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing ->
                    updateState { it.copy(uiModel = it.uiModel.copy(isRefreshing = refreshing)) }
                },
                loadingData = { loadDetailPage() },
            )
        }
    }

    private fun loadMore() {
        // Only a Content table can page. The isPaging check stops a second request while one is in
        // flight, and endReached stops requests after the last page.
        val content = state.value.uiModel.tableState as? RtoDailyClusterTableState.Content ?: return
        if (content.isPaging || content.endReached) return
        updateState { it.copy(uiModel = it.uiModel.copy(tableState = content.copy(isPaging = true))) }
        // The next page is derived from the last loaded page: after page 3 this requests page 4.
        loadTable(page = state.value.uiModel.sortingState.page + 1)
    }

    // Here the callback runs before the analytics event, whereas Intent.OnBack only posts an
    // effect.
    override fun onBackClicked() { onBack(); analytics.back() }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.OnBack -> postEffect(Effect.NavigateBack)

            Intent.OnRetry -> loadDetailPage()

            Intent.Refresh -> { analytics.refresh(); loadDetailPage() }

            // Pull-to-refresh reports contentReady, while Refresh reports refresh.
            Intent.PullToRefresh -> { analytics.contentReady(); pullToRefresh() }

            Intent.LoadMore -> { analytics.loadMore(); loadMore() }

            is Intent.OnSortBy -> {
                // The new sort is computed from the current state before the update. The update
                // resets the page to 1 so the replacing load starts from the top.
                val newSort = state.value.uiModel.sortingState.sort.sortBy(intent.field)
                analytics.clickSort(intent.field.name, newSort?.direction ?: UISortOrder.DEFAULT)
                updateState { m ->
                    m.copy(uiModel = m.uiModel.copy(sortingState = m.uiModel.sortingState.copy(sort = newSort, page = 1)))
                }
                loadTable(page = 1, replace = true)
            }

            is Intent.OnNextDetail -> {
                analytics.clickStore(intent.sapCode)
                Logger.e("RTODAILYCLUSTER: CLICKED ${intent.sapCode}")
                // Navigation is left to whoever collects effects, and the store's sap code is
                // passed along unchanged.
                postEffect(Effect.NavigateToStoreDetail(intent.sapCode))
            }
        }
    }

}

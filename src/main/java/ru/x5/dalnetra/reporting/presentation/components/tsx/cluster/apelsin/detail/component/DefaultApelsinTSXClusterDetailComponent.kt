/*
 * Drives a paged store-list detail screen: a header loaded from the widget use case, a sortable
 * table loaded page by page from the detail use case, pull-to-refresh, load-more and navigation
 * effects. All screen data lives in the base component's state and changes only through
 * updateState copies. Each load runs in its own launched coroutine. The tableGeneration counter
 * lets a reset of the table discard late results from earlier requests. Startup reads the YTD
 * feature flag, loads the header and first page, then reports content-ready analytics.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterParams
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.detail.usecase.LoadApelsinTSXClusterDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.usecase.LoadApelsinTSXClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.analytics.ApelsinTSXClusterDetailAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.toApiOrderParam
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.model.toUi

class DefaultApelsinTSXClusterDetailComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit = {},
) : DefaultBaseComponent<ApelsinTSXClusterDetailComponent.Intent, ApelsinTSXClusterDetailComponent.State, ApelsinTSXClusterDetailComponent.Effect>(
    componentContext = componentContext,
    initialState = ApelsinTSXClusterDetailComponent.State(),
), ApelsinTSXClusterDetailComponent {

    // Koin's inject() delegates resolve lazily, so each dependency is fetched from the container
    // on first use.
    private val loadDetailUseCase: LoadApelsinTSXClusterDetailUseCase by inject()
    private val loadWidgetUseCase: LoadApelsinTSXClusterUseCase by inject()
    private val featureFlags: FeatureFlags by inject()
    private val analytics: ApelsinTSXClusterDetailAnalytics by inject()

    // Incremented on every list reset so pages requested for an older list are dropped.
    private var tableGeneration = 0

    // The flag read and both loads run in launched coroutines, so analytics.contentReady() is
    // called before any of them finishes.
    init {
        loadHideYtdFeatureFlag()
        loadDetailPage()
        analytics.contentReady()
    }

    private fun loadHideYtdFeatureFlag() {
        launch {
            val feature = AnalyticsFeatures.HideApelsinYtd
            // True is passed as the default, which the flag lookup receives as its fallback value.
            val hideYtd = featureFlags.isEnabled(feature = feature, default = true)
            updateState { it.copy(uiModel = it.uiModel.copy(hideYtd = hideYtd)) }
        }
    }

    private fun loadDetailPage() {
        loadHeader()
        loadTable(page = 1, replaceExisting = true)
    }

    // The header is set to Loading before launching, so a retry or refresh shows progress even
    // over an earlier Content or Error.
    private fun loadHeader() {
        updateState { it.copy(uiModel = it.uiModel.copy(headerState = ApelsinTSXClusterHeaderState.Loading)) }

        launch {
            // runCatching turns any exception from the widget use case into a failure, which
            // becomes the Error header state.
            val result = runCatching { loadWidgetUseCase() }

            result.onFailure {
                updateState { it.copy(uiModel = it.uiModel.copy(headerState = ApelsinTSXClusterHeaderState.Error)) }
            }
            result.onSuccess { domainModel ->
                updateState {
                    it.copy(
                        uiModel = it.uiModel.copy(
                            headerState = ApelsinTSXClusterHeaderState.Content(domainModel.toUi())
                        )
                    )
                }
            }
        }
    }

    // With replaceExisting the table shows Loading and restarts the list; without it the result is
    // appended to the current Content.
    private fun loadTable(page: Int, replaceExisting: Boolean = false) {
        if (replaceExisting) {
            updateState { it.copy(uiModel = it.uiModel.copy(tableState = ApelsinTSXClusterTableState.Loading)) }
        }
        // A reset bumps the counter while an append keeps the current value. Example: page 3 is in
        // flight with generation 1, the user changes sort, and the reset makes it 2, so page 3's
        // result no longer matches and is ignored.
        val generation = if (replaceExisting) ++tableGeneration else tableGeneration

        launch {
            val params = buildParams(page)
            loadDetailUseCase(params)
                .onFailure { e ->
                    if (generation != tableGeneration) return@onFailure
                    // On failure the whole table state is replaced, so a failed append also leaves
                    // the Content state.
                    Logger.e(e) { "DefaultApelsinTSXClusterDetailComponent" }
                    updateState {
                        it.copy(
                            uiModel = it.uiModel.copy(
                                tableState = when {
                                    // An empty-data error shows the Empty state instead of the
                                    // generic Error.
                                    e.isEmptyDataError() -> ApelsinTSXClusterTableState.Empty
                                    else -> ApelsinTSXClusterTableState.Error
                                }
                            )
                        )
                    }
                }
                .onSuccess { domain ->
                    if (generation != tableGeneration) return@onSuccess
                    val data = domain.toUi()
                    // A missing isLast counts as the end of the list, so loadMore stops asking for
                    // more pages.
                    val endReached = domain.isLast ?: true
                    updateState {
                        val existingTableState = it.uiModel.tableState
                        // Rows are appended only for a non-reset load over existing Content.
                        // Example: 20 stores shown and page 2 returns 20 more gives 40. Otherwise
                        // the new page replaces the data.
                        val updatedData = if (replaceExisting || existingTableState !is ApelsinTSXClusterTableState.Content) {
                            data
                        } else {
                            ApelsinTSXClusterDetailUI(
                                stores = existingTableState.data.stores + data.stores,
                            )
                        }
                        // Building a fresh Content clears isPaging, and storing the loaded page
                        // number gives loadMore its base for the next request.
                        it.copy(
                            uiModel = it.uiModel.copy(
                                tableState = ApelsinTSXClusterTableState.Content(
                                    data = updatedData,
                                    isPaging = false,
                                    endReached = endReached
                                ),
                                filterState = it.uiModel.filterState.copy(page = page)
                            )
                        )
                    }
                }
        }
    }

    private fun buildParams(
        page: Int,
    ): ApelsinTSXClusterParams {
        // The filter state is read when the coroutine runs, so the sort and page size stored just
        // before loadTable are included.
        val filterState = state.value.uiModel.filterState
        return ApelsinTSXClusterParams(
            paginationParams = PagingParams(page = page, size = filterState.pageSize),
            orderParams = filterState.sort?.let { listOf(it.toApiOrderParam()) } ?: emptyList()
        )
    }

    // Clicking a column cycles its sort order: a different or absent sort starts ascending,
    // ascending becomes descending, and descending clears the sort.
    private fun toggleSortFor(
        current: ApelsinTSXClusterSortUI?,
        field: ApelsinTSXClusterOrderFieldUI,
    ): ApelsinTSXClusterSortUI? {
        return when {
            current?.field != field -> ApelsinTSXClusterSortUI(field, UISortOrder.ASCENDING)
            // When current is null, the first branch always matches, so current is non-null here.
            current.direction == UISortOrder.ASCENDING -> {
                ApelsinTSXClusterSortUI(field, UISortOrder.DESCENDING)
            }
            else -> null
        }
    }

    // The refresh helper gets a callback that flips pullRefreshing and a loader that reloads the
    // header and first page.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(uiModel = it.uiModel.copy(pullRefreshing = refreshing)) } },
                loadingData = { loadDetailPage() },
            )
        }
    }

    private fun loadMore() {
        val currentTable = state.value.uiModel.tableState
        val currentTableContent = currentTable as? ApelsinTSXClusterTableState.Content ?: return
        // Loading more only happens over Content that is neither already paging nor at its end,
        // which drops repeated LoadMore intents.
        if (currentTableContent.isPaging || currentTableContent.endReached) return

        // isPaging is set before the request starts, so scroll events that arrive during the load
        // hit the guard above.
        updateState {
            it.copy(
                uiModel = it.uiModel.copy(
                    tableState = currentTableContent.copy(isPaging = true)
                )
            )
        }

        // Example: after page 2 has loaded, filterState.page is 2 and page 3 is requested.
        val nextPage = state.value.uiModel.filterState.page + 1
        loadTable(page = nextPage, replaceExisting = false)
    }

    // The onBack callback is invoked directly here, while Intent.OnBack posts a NavigateBack
    // effect instead.
    override fun onBackClicked() {
        onBack()
        analytics.back()
    }

    override fun handleIntent(intent: ApelsinTSXClusterDetailComponent.Intent) {
        when (intent) {
            ApelsinTSXClusterDetailComponent.Intent.OnBack -> postEffect(ApelsinTSXClusterDetailComponent.Effect.NavigateBack)
            ApelsinTSXClusterDetailComponent.Intent.OnRetry -> loadDetailPage()

            ApelsinTSXClusterDetailComponent.Intent.Refresh -> {
                analytics.refresh()
                loadDetailPage()
            }
            ApelsinTSXClusterDetailComponent.Intent.PullToRefresh -> {
                // Pull-to-refresh reports contentReady to analytics, while the Refresh intent
                // reports refresh.
                analytics.contentReady()
                pullToRefresh()
            }
            ApelsinTSXClusterDetailComponent.Intent.LoadMore -> {
                analytics.loadMore()
                loadMore()
            }
            is ApelsinTSXClusterDetailComponent.Intent.OnSortBy -> {
                val currentSort = state.value.uiModel.filterState.sort
                val newSort = toggleSortFor(currentSort, intent.field)
                // A cleared sort is reported as DEFAULT.
                analytics.clickSort(intent.field.name, newSort?.direction ?: UISortOrder.DEFAULT)
                // Storing the new sort and page 1 before the reload lets buildParams pick them up.
                updateState { it.copy(uiModel = it.uiModel.copy(filterState = it.uiModel.filterState.copy(sort = newSort, page = 1))) }
                loadTable(page = 1, replaceExisting = true)
            }
            is ApelsinTSXClusterDetailComponent.Intent.OnNextDetail -> {
                analytics.clickStore(intent.sapCode)
                postEffect(ApelsinTSXClusterDetailComponent.Effect.NavigateToStoreDetail(intent.sapCode))
            }
        }
    }

    // Exceptions routed here are only logged, and state stays as it was.
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = "DefaultApelsinTSXClusterDetailComponent")
    }
}

/*
 * Shows a cluster's daily RTO detail screen. The component extension binds the MVI component: it
 * maps each user action to an Intent and runs navigation only when an effect arrives.
 * RtoDailyClusterDetailContent draws a header and a sortable, paged table of stores, each from its
 * own part of the state: header, table and sorting. A sort tap sends one of five
 * RtoDailyClusterSortField values, a store tap sends the store's sap string, and reaching the end
 * of the list asks for the next page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_title
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.PullToRefreshContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component.RtoDailyClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component.RtoDailyClusterDetailComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component.RtoDailyClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content.header.RtoDailyClusterHeaderBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content.table.rtoDailyClusterDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.content.table.rtoDailyClusterDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterSortField

/**
 * The cluster's daily RTO detail screen. Back and store taps go through the component, which
 * answers with NavigateBack or NavigateToStoreDetail; only then do [onBackClick] and
 * [onNavigateToStoreDetail] run.
 */
@Composable
fun RtoDailyClusterDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClicked,
    onNavigateToStoreDetail: (String) -> Unit = {},
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TS5,
) = MviComponentContent(this) {
    // The sap carried by the store effect is handed to the host unchanged.
    UiEffect { effect ->
        when (effect) {
            is RtoDailyClusterDetailComponent.Effect.NavigateToStoreDetail -> onNavigateToStoreDetail(effect.sap)
            // Without a host callback, onBackClick defaults to the component's own onBackClicked,
            // so back still works when none is passed.
            RtoDailyClusterDetailComponent.Effect.NavigateBack -> onBackClick()
        }
    }
    // Retry and pull-to-refresh post different intents, Refresh and PullToRefresh, so the
    // component can handle a full reload and a swipe differently.
    RtoDailyClusterDetailContent(
        state = uiState.value.uiModel,
        modifier = modifier,
        onBack = { postIntent(Intent.OnBack) },
        onRetry = { postIntent(Intent.Refresh) },
        onPullToRefresh = { postIntent(Intent.PullToRefresh) },
        onLoadMore = { postIntent(Intent.LoadMore) },
        onSort = { field -> postIntent(Intent.OnSortBy(field)) },
        onStoreClick = { sap -> postIntent(Intent.OnNextDetail(sap)) },
        widgetType = widgetType,
    )
}

/**
 * Stateless body: the header block above the stores table, inside pull-to-refresh. Reaching the
 * end of the list asks for the next page.
 */
@Composable
fun RtoDailyClusterDetailContent(
    state: RtoDailyClusterDetailState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onPullToRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onSort: (RtoDailyClusterSortField) -> Unit,
    onStoreClick: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TS5,
) {
    // The same list state drives the scrolling container and OnListEndReached at the bottom, so
    // end detection follows the list the user actually scrolls.
    val lazyListState = rememberLazyListState()
    // Kept across table rebuilds, so the sideways offset survives paging and re-sorting.
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.rto_daily_cluster_detail_title),
                widgetType = widgetType,
                onBack = onBack,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        PullToRefreshContainer(
            onRefresh = onPullToRefresh,
            isRefreshing = state.isRefreshing,
            state = pullRefreshState,
            padding = paddingValues,
        ) {
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = {
                    Column {
                        // Drawn from headerState with no check of tableState, so the header can
                        // show while the table is loading or has failed.
                        RtoDailyClusterHeaderBlock(state = state.headerState, widgetType = widgetType)
                        Spacer(Modifier.height(HaloTheme.spacings.m8))
                    }
                },
                table = {
                    rtoDailyClusterDetailTableBlock(
                        state = state.tableState,
                        onRetryButtonClick = onRetry,
                    ) { data, isPaging ->
                        rtoDailyClusterDetailTableSection(
                            data = data,
                            order = state.sortingState.sort,
                            isPaging = isPaging,
                            onSortStoreName = { onSort(RtoDailyClusterSortField.STORE_NAME) },
                            onSortTurnoverPct = { onSort(RtoDailyClusterSortField.TURNOVER_PCT) },
                            onSortTurnoverRub = { onSort(RtoDailyClusterSortField.TURNOVER_RUB) },
                            onSortDynamicRub = { onSort(RtoDailyClusterSortField.DYNAMIC_RUB) },
                            onSortDynamicPct = { onSort(RtoDailyClusterSortField.DYNAMIC_PCT) },
                            onStoreClick = onStoreClick,
                            widgetType = widgetType,
                            horizontalScrollState = horizontalScrollState,
                        )
                    }
                },
            )
        }
    }
    // Watches the same lazyListState and calls onLoadMore, which posts LoadMore, when the end is
    // reached. Nothing here checks isPaging or the table state, so the component decides whether
    // another page is fetched.
    OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)
}

/*
 * Draws the cluster RTO forecast detail screen and routes the user's actions back into the
 * component. The Content extension reads the component's current UI state and turns navigation
 * effects into the host's callbacks. It hands the stateless RtoForecastClusterDetailContent a set
 * of lambdas that each post one Intent. That inner function lays out a top bar, a pull-to-refresh
 * container and a lazy list with a header and a sortable table, so every action goes from screen
 * to intent to component and returns as new state or an effect.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_cluster_detail_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.PullToRefreshData
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component.RtoForecastClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component.RtoForecastClusterDetailComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component.RtoForecastClusterDetailComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component.RtoForecastClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content.header.RtoForecastClusterHeaderBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content.table.rtoForecastClusterDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.content.table.rtoForecastClusterDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterSortField

/**
 * Entry point for the component: back and store navigation are not performed here directly but
 * arrive as effects, so the host decides what they do. onNavigateToStoreDetail defaults to an
 * empty lambda, so a store click leads nowhere unless the caller supplies one.
 */
@Composable
fun RtoForecastClusterDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClicked,
    onNavigateToStoreDetail: (String) -> Unit = {}
) {
    BaseComponentContent(this) {
        // Read as a snapshot on each recomposition, so a change to uiState re-runs this block with
        // the new model.
        val state = uiState.value
        UiEffect { effect ->
            when (effect) {
                // The top bar's back tap first posts Intent.OnBack, and onBackClick runs only when
                // the component answers with NavigateBack.
                Effect.NavigateBack -> onBackClick()
                is Effect.NavigateToStoreDetail -> onNavigateToStoreDetail(effect.sap)
            }
        }

        // Each sort lambda posts OnSortBy with one fixed field. For example, tapping the store
        // name column sends STORE_NAME, and the resulting sortingState.sort is what the table
        // section receives as its order.
        RtoForecastClusterDetailContent(
            states = state.uiModel,
            modifier = modifier,
            pullToRefreshData = PullToRefreshData(
                state = rememberPullToRefreshState(),
                event = { postIntent(Intent.PullToRefresh) },
                isRefreshing = state.uiModel.isRefreshing
            ),
            onBack = { postIntent(Intent.OnBack) },
            onRetry = { postIntent(Intent.OnRetry) },
            onNextDetail = { sap -> postIntent(Intent.OnNextDetail(sap)) },
            onLoadMore = { postIntent(Intent.LoadMore) },
            onSortStoreName = { postIntent(Intent.OnSortBy(RtoForecastClusterSortField.STORE_NAME)) },
            onSortTurnoverPrc = { postIntent(Intent.OnSortBy(RtoForecastClusterSortField.TURNOVER_PRC)) },
            onSortTurnoverMotivationPlanPrc = { postIntent(Intent.OnSortBy(RtoForecastClusterSortField.TURNOVER_MOTIVATION_PLAN_PRC)) },
        )
    }
}

/**
 * Holds no screen data of its own, only scroll state, and reports every action through its
 * lambdas. widgetType goes to the top bar, the header and the table section alike.
 */
@Composable
fun RtoForecastClusterDetailContent(
    states: RtoForecastClusterDetailState,
    pullToRefreshData: PullToRefreshData,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onNextDetail: (String) -> Unit,
    onLoadMore: () -> Unit,
    onSortStoreName: () -> Unit,
    onSortTurnoverPrc: () -> Unit,
    onSortTurnoverMotivationPlanPrc: () -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_FORECAST_TS5,
) {
    // Passed to both LazyScrollableContainer and OnListEndReached; they need this same object so
    // the load-more check follows the list that is actually displayed.
    val lazyListState = rememberLazyListState()
    val state = rememberPullToRefreshState()
    // Remembered at this level, above the table section, so one horizontal scroll position is
    // handed to the table on every recomposition instead of a new one being created inside it.
    val horizontalScroll = rememberScrollState()
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.rto_forecast_cluster_detail_title),
                widgetType = widgetType,
                onBack = onBack,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        PullToRefreshContainer(
            onRefresh = pullToRefreshData.event,
            isRefreshing = pullToRefreshData.isRefreshing,
            state = state,
            padding = paddingValues,
        ) {
            // The table block is given tableState and the retry callback, and it calls the
            // trailing lambda with the rows and an isPaging flag that the section receives
            // unchanged.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = {
                    RtoForecastClusterHeaderBlock(
                        state = states.headerState,
                        widgetType = widgetType,
                    )
                },
                table = {
                    rtoForecastClusterDetailTableBlock(
                        state = states.tableState,
                        onRetryButtonClick = onRetry,
                    ) { content, isPaging ->
                        rtoForecastClusterDetailTableSection(
                            data = content,
                            order = states.sortingState.sort,
                            isPaging = isPaging,
                            onSortStoreName = onSortStoreName,
                            onSortTurnoverPrc = onSortTurnoverPrc,
                            onSortTurnoverMotivationPlanPrc = onSortTurnoverMotivationPlanPrc,
                            onStoreClick = onNextDetail,
                            widgetType = widgetType,
                            horizontalScrollState = horizontalScroll
                        )
                    }
                }
            )
            // Observes lazyListState and calls onLoadMore, which posts Intent.LoadMore; whether
            // another page is fetched is left to the component.
            OnListEndReached(
                lazyListState = lazyListState,
                onLoadMore = onLoadMore,
            )
        }
    }
}

/*
 * Renders the detail screen for a cluster's previous-period EBITDAR figures and connects it to its
 * component. The component extension reads the component's UI state, maps one-shot effects to
 * navigation callbacks, and turns every user action into an Intent posted back to the component.
 * The stateless content function lays out a top bar, a pull-to-refresh body, a lazy list with a
 * header block and a sortable, pageable table, and a trigger that requests more rows at the end of
 * the list. State flows down from the component and actions flow back up only as intents.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_prev_cluster_detail_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.PullToRefreshData
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component.EbitdarPrevClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component.EbitdarPrevClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content.header.EbitdarPrevClusterHeaderBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content.table.ebitdarPrevClusterDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.content.table.ebitdarPrevClusterDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterSortField

/**
 * Back navigation defaults to the component's own onBackClicked, and store navigation defaults to
 * a no-op, so a caller that passes nothing for it ignores store taps.
 */
@Composable
internal fun EbitdarPrevClusterDetailComponent.Content(
    modifier: Modifier,
    onBackClicked: () -> Unit = this::onBackClicked,
    onNavigateToStoreDetail: (String) -> Unit = { _ -> },
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // The state is read from uiState on each recomposition, so every new UI model the
        // component publishes redraws the screen.
        val state = uiState.value

        // Effects are one-shot navigation events: NavigateBack calls the back callback, and
        // NavigateToStoreDetail passes its sap string to the store-detail callback.
        UiEffect { effect ->
            when (effect) {
                EbitdarPrevClusterDetailComponent.Effect.NavigateBack -> onBackClicked()

                is EbitdarPrevClusterDetailComponent.Effect.NavigateToStoreDetail ->
                    onNavigateToStoreDetail(effect.sap)
            }
        }

        val pullToRefreshState = rememberPullToRefreshState()

        // Each callback only posts an Intent, so the content never changes state directly. The
        // qualified this@Content ensures the intent goes to the component receiver of this
        // extension.
        EbitdarPrevClusterDetailContent(
            state = state.uiModel,
            pullToRefreshData = PullToRefreshData(
                pullToRefreshState,
                {
                    // The refreshing flag comes from the same uiModel, so the indicator stays
                    // visible until the component reports that the refresh is finished.
                    this@Content.postIntent(EbitdarPrevClusterDetailComponent.Intent.PullToRefresh)
                },
                state.uiModel.isRefreshing,
            ),
            modifier = modifier,
            onBack = {
                this@Content.postIntent(EbitdarPrevClusterDetailComponent.Intent.OnBack)
            },
            onRetry = {
                this@Content.postIntent(EbitdarPrevClusterDetailComponent.Intent.OnRetry)
            },
            onNextDetail = { sap ->
                this@Content.postIntent(EbitdarPrevClusterDetailComponent.Intent.OnNextDetail(sap))
            },
            onLoadMore = {
                this@Content.postIntent(EbitdarPrevClusterDetailComponent.Intent.LoadMore)
            },
            onSort = { field ->
                this@Content.postIntent(EbitdarPrevClusterDetailComponent.Intent.OnSortBy(field))
            },
            widgetType = widgetType,
        )
    }
}

/**
 * Holds no business state of its own. Everything it shows comes from state, and every action
 * leaves through the supplied lambdas, which makes it usable with plain values. The widget type
 * defaults to the TS5 cluster variant when none is given.
 */
@Composable
internal fun EbitdarPrevClusterDetailContent(
    state: EbitdarPrevClusterDetailState,
    pullToRefreshData: PullToRefreshData,
    modifier: Modifier,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onNextDetail: (String) -> Unit,
    onLoadMore: () -> Unit,
    onSort: (EbitdarPrevClusterSortField) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_EBITDAR_TS5,
) {
    // This one list state is shared by LazyScrollableContainer and OnListEndReached, so the
    // end-of-list check observes the same scroll position the user sees.
    val listState = rememberLazyListState()
    val pullToRefreshState = rememberPullToRefreshState()
    // Created once here and handed to each table section that is built, so the table's horizontal
    // offset survives rebuilds of the table lambda.
    val tableHorizontalScrollState = rememberScrollState()
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.ebitdar_prev_cluster_detail_title),
                widgetType = widgetType,
                onBack = onBack,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddings ->
        PullToRefreshContainer(
            onRefresh = pullToRefreshData.event,
            isRefreshing = pullToRefreshData.isRefreshing,
            state = pullToRefreshState,
            padding = paddings,
        ) {
            LazyScrollableContainer(
                modifier = modifier,
                lazyListState = listState,
                header = {
                    EbitdarPrevClusterHeaderBlock(
                        state = state.headerState,
                        widgetType = widgetType,
                    )
                },
                table = remember<LazyListScope.() -> Unit>(
                    state,
                    onRetry,
                    onSort,
                    onNextDetail,
                    widgetType,
                    tableHorizontalScrollState,
                ) {
                    {
                        // The table block receives the table state and the retry action. Its
                        // trailing lambda is given the row content and a paging flag, and it
                        // renders the section with the current sort order taken from sortingState.
                        ebitdarPrevClusterDetailTableBlock(
                            state = state.tableState,
                            onRetryButtonClick = onRetry,
                        ) { rowContent, isPaging ->
                            ebitdarPrevClusterDetailTableSection(
                                data = rowContent,
                                order = state.sortingState.sort,
                                isPaging = isPaging,
                                onSort = onSort,
                                onStoreClick = onNextDetail,
                                widgetType = widgetType,
                                horizontalScrollState = tableHorizontalScrollState,
                            )
                        }
                    }
                },
            )
            // Calls onLoadMore when the list is scrolled to its end, which in this screen posts
            // the LoadMore intent so the next page of rows is requested.
            OnListEndReached(
                lazyListState = listState,
                onLoadMore = onLoadMore,
            )
        }
    }
}

@Composable
@Preview
fun EbitdarPrevClusterDetailContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}

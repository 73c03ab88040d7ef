/*
 * Renders a cluster detail screen in Compose and connects it to its component. The Content
 * extension reads the component's UI state, turns each user action into an Intent posted to the
 * component, and handles the Effects it emits by calling the caller's navigation lambdas.
 * ApelsinTS5ClusterDetailContent is stateless apart from remembered scroll and refresh state. It
 * lays out a top bar with a back action, then a pull-to-refresh area holding a header block and a
 * sortable, paged table, and asks for more rows when the list end is reached.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterDetailComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.header.ApelsinTS5ClusterHeaderBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.table.apelsinTS5ClusterTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.table.apelsinTS5ClusterTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model.ApelsinTS5ClusterOrderFieldUI

/**
 * The back button does not call onBackClicked directly: it posts Intent.OnBack, and only an
 * Effect.NavigateBack from the component runs this lambda. Its default is the component's own
 * onBackClicked. Store taps likewise go out as Intent.OnNextDetail and come back as an effect, and
 * onNavigateToStoreDetail defaults to a no-op.
 */
@Composable
fun ApelsinTS5ClusterDetailComponent.Content(
    modifier: Modifier,
    onBackClicked: () -> Unit = this::onBackClicked,
    onNavigateToStoreDetail: (String) -> Unit = { },
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // The uiModel of this state value is what the stateless composable below draws.
        val state = uiState.value
        UiEffect {
            when (it) {
                // The store effect carries the store's sap string, which is passed to the caller
                // unchanged.
                ApelsinTS5ClusterDetailComponent.Effect.NavigateBack -> onBackClicked()
                is ApelsinTS5ClusterDetailComponent.Effect.NavigateToStoreDetail -> onNavigateToStoreDetail(it.sap)
            }
        }
        // Each callback maps to exactly one Intent. The labelled this@Content points at the
        // component that receives the extension, not at the receiver of the BaseComponentContent
        // block.
        ApelsinTS5ClusterDetailContent(
            state = state.uiModel,
            modifier = modifier,
            onLoadMore = { this@Content.postIntent(Intent.LoadMore) },
            onPullRefresh = { this@Content.postIntent(Intent.PullToRefresh) },
            onRetryClicked = { this@Content.postIntent(Intent.OnRetry) },
            onSortClicked = { this@Content.postIntent(Intent.OnSortBy(it)) },
            onBackClicked = { this@Content.postIntent(Intent.OnBack) },
            onNextDetail = { this@Content.postIntent(Intent.OnNextDetail(it)) },
            widgetType = widgetType,
        )
    }
}

@Composable
fun ApelsinTS5ClusterDetailContent(
    state: ApelsinTS5ClusterDetailState,
    modifier: Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClicked: () -> Unit,
    onSortClicked: (ApelsinTS5ClusterOrderFieldUI) -> Unit,
    onBackClicked: () -> Unit,
    onNextDetail: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TS5,
) {
    // The same listState goes to both LazyScrollableContainer and OnListEndReached, so load-more
    // tracks the list the user actually scrolls.
    val listState = rememberLazyListState()
    // One horizontal scroll state is passed to every table section the table lambda builds, so
    // they all share a single horizontal position.
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()
    // The Scaffold paddingValues are forwarded to PullToRefreshContainer as padding, so the
    // content is laid out inside the space the top bar leaves.
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.apelsin_card_widget_name),
                widgetType = widgetType,
                onBack = onBackClicked,
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->

        PullToRefreshContainer(
            isRefreshing = state.pullRefreshing,
            onRefresh = onPullRefresh,
            state = pullRefreshState,
            padding = paddingValues
        ) {
            // The header block is followed by a 10 dp spacer and then the table.
            // apelsinTS5ClusterTableBlock gets the table state and uses onRetryClicked as its
            // refresh action. Its trailing lambda receives the loaded content and a paging flag
            // and builds the rows. The rows show filterState.sort as the active sort, and a tapped
            // sort field is sent on through onSortClicked.
            LazyScrollableContainer(
                modifier = modifier,
                lazyListState = listState,
                header = {
                    ApelsinTS5ClusterHeaderBlock(
                        state.headerState,
                        widgetType = widgetType
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                },
                table = {
                    apelsinTS5ClusterTableBlock(
                        state = state.tableState,
                        onRefresh = onRetryClicked,
                    ) { content, isPaging ->
                        apelsinTS5ClusterTableSection(
                            data = content,
                            isPaging = isPaging,
                            currentSort = state.filterState.sort,
                            onSort = { onSortClicked(it) },
                            onStoreClick = onNextDetail,
                            horizontalScrollState = horizontalScrollState,
                            widgetType = widgetType,
                        )
                    }
                },
            )
        }
        // LoadMore
        OnListEndReached(listState, onLoadMore = onLoadMore)
    }
}

@Preview
@Composable
private fun ApelsinTS5ClusterDetailContentPreview() = HaloThemeFlowColumnPreview {
}

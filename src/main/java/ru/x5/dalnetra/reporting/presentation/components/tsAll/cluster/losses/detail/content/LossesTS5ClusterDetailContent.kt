/*
 * Shows a cluster losses detail screen and links it to its component's intents and effects. The
 * Content extension reads the component's UI model, sends navigation effects to host callbacks,
 * and turns every user action into an Intent posted back to the component.
 * LossesTS5ClusterDetailContent is stateless: it lays out a top bar, a pull-to-refresh container,
 * a header block and a sortable table, and asks for the next page when the list end is reached. A
 * preview renders it with a default state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterHeaderState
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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts5_cluster_detail_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterDetailComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterDetailComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterTableState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.header.LossesTS5ClusterHeaderBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.table.lossesTS5ClusterTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.table.lossesTS5ClusterTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterOrderFieldUI

/**
 * The back callback defaults to the component's own onBackClicked. Store navigation defaults to a
 * no-op, so a NavigateToStoreDetail effect does nothing unless the host passes a handler.
 */
@Composable
fun LossesTS5ClusterDetailComponent.Content(
    modifier: Modifier,
    onBackClicked: () -> Unit = this::onBackClicked,
    onNavigateToStoreDetail: (sap: String) -> Unit = {},
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // Only state.uiModel is handed down, so the stateless content never touches the component
        // itself.
        val state = uiState.value

        // Navigation effects are handed over to the host callbacks
        UiEffect { effect ->
            when (effect) {
                // The back button below posts Intent.OnBack instead of calling onBackClicked
                // directly. In this code the host back callback is reached only through this
                // NavigateBack effect.
                Effect.NavigateBack -> onBackClicked()
                is Effect.NavigateToStoreDetail -> onNavigateToStoreDetail(effect.sap)
            }
        }

        // Each lambda wraps one user event in an Intent. Sort passes the chosen
        // LossesTS5ClusterOrderFieldUI, and next detail passes the row's string as
        // Intent.OnNextDetail. The screen never navigates by itself.
        LossesTS5ClusterDetailContent(
            state = state.uiModel,
            modifier = modifier,
            onLoadMore = { this@Content.postIntent(Intent.LoadMore) },
            onPullRefresh = { this@Content.postIntent(Intent.PullToRefresh) },
            onRetryClicked = { this@Content.postIntent(Intent.OnRetry) },
            onSortClicked = { this@Content.postIntent(Intent.OnSortBy(it)) },
            onBackClicked = { this@Content.postIntent(Intent.OnBack) },
            onNextDetail = { this@Content.postIntent(Intent.OnNextDetail(it)) },
            widgetType = widgetType
        )
    }
}

/**
 * Keeps no state beyond scroll and refresh holders, so it can be previewed with plain callbacks.
 * widgetType defaults to CLUSTER_LOSSES_TS5 when a caller omits it, as the preview does.
 */
@Composable
fun LossesTS5ClusterDetailContent(
    state: LossesTS5ClusterDetailState,
    modifier: Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClicked: () -> Unit,
    onSortClicked: (LossesTS5ClusterOrderFieldUI) -> Unit,
    onBackClicked: () -> Unit,
    onNextDetail: (String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_LOSSES_TS5,
) {
    // This one list state is shared by LazyScrollableContainer and OnListEndReached, so the
    // end-of-list check watches the list that is actually shown.
    val listState = rememberLazyListState()
    // A single horizontal scroll state is created here and handed to the table section.
    val horizontalScrollState = rememberScrollState()
    // Remembered so the pull gesture's progress survives recomposition. Whether a refresh is shown
    // comes from state.pullRefreshing, not from this object.
    val pullRefreshState = rememberPullToRefreshState()

    // The Scaffold's content padding is passed on to PullToRefreshContainer so the content starts
    // below the back bar.
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = (stringResource(Res.string.losses_ts5_cluster_detail_name)),
                widgetType = widgetType,
                onBack = onBackClicked
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { padding ->
        PullToRefreshContainer(
            onRefresh = onPullRefresh,
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = padding
        ) {
            // The header block and a 10 dp spacer come first, then the table. The table block gets
            // the retry callback and a builder that takes the loaded items and the load-more flag.
            // The current sort from filterState marks the active column.
            LazyScrollableContainer(
                lazyListState = listState,
                header = {
                    LossesTS5ClusterHeaderBlock(state.headerState, widgetType)
                    Spacer(Modifier.height(10.dp))
                },
                table = {
                    lossesTS5ClusterTableBlock(state.tableState, onRetryClicked) { items, isLoadingMore ->
                        lossesTS5ClusterTableSection(
                            items,
                            isLoadingMore,
                            state.filterState.sort,
                            onSortClicked,
                            onNextDetail,
                            horizontalScrollState,
                            widgetType
                        )
                    }
                },
                modifier = modifier,
            )
        }

        // Each time the shared list state reports the end of the list, onLoadMore posts
        // Intent.LoadMore.
        OnListEndReached(listState) { onLoadMore() }
    }
}

/**
 * The preview shows the first frame of the screen, with header and table loading.
 */
@Preview
@Composable
private fun LossesTS5ClusterDetailContentPreview() {
    // Uses a default LossesTS5ClusterDetailState with no-op callbacks, so tapping anything in the
    // preview does nothing.
    HaloThemeFlowColumnPreview {
        LossesTS5ClusterDetailContent(
            state = LossesTS5ClusterDetailState(),
            onLoadMore = {},
            onPullRefresh = {},
            onSortClicked = {},
            onRetryClicked = {},
            onBackClicked = {},
            onNextDetail = {},
            modifier = Modifier
        )
    }
}

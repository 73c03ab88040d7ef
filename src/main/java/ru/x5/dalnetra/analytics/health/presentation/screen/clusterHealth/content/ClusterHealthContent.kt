/*
 * Draws the cluster health screen from a ClusterHealthState and turns every user action into a
 * ClusterHealthIntent. The Content extension connects the component to the screen: it reads the
 * current state, sends each callback to postIntent and adds three bottom sheets for choosing
 * blocks, weeks and clusters. ClusterHealthComponentContent has no state of its own beyond scroll
 * and refresh state; it picks between a full-height error view and the normal layout, which holds
 * the selectors, the cluster info slot and the paged store table. The previews call it with fixed
 * states and empty callbacks.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health_store_detailisation
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health_week_base
import dorvelio.healthmetrics.presentation.generated.resources.load_data_error
import dorvelio.healthmetrics.presentation.generated.resources.store_health_web_view_button
import dorvelio.healthmetrics.presentation.generated.resources.unknown_value

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.analytics.health.domain.model.toWeekNumber
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model.UiCluster
import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component.Content
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.HealthSelectionBottomSheet
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.HealthWeekBlock
import ru.x5.dalnetra.analytics.health.presentation.common.ui.BackDetailBlock
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthIntent
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.ClusterHealthState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.isSomeError
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.buttons.ClusterHealthBlockStoresBlock
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.buttons.ClusterSelectionBlock
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.table.ClusterHealthTableBlock
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.table.ClusterHealthTableSection
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthSortUI
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import kotlinx.datetime.LocalDate

/**
 * Entry point used with a ClusterHealthComponent; onBackClick defaults to the component's own
 * onBackClicked, so a caller only passes it to change what happens on back navigation.
 */
@Composable
fun ClusterHealthComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClicked,
) {
    MviComponentContent(this) {
        // The state is read once per recomposition, and this single snapshot feeds the main
        // content and all three sheets, so they all draw from the same state.
        val state = uiState.value

        // The handler body never looks at an effect value; whenever it runs it calls onBackClick.
        // Leaving the screen therefore goes through the component, which must emit an effect after
        // handling BackClicked.
        UiEffect { onBackClick() }

        // Each callback only posts an intent and keeps no local state, so every reaction to a tap
        // is decided by the component. The top-bar back tap posts BackClicked here and does not
        // call onBackClick directly.
        ClusterHealthComponentContent(
            state = state,
            modifier = modifier,
            onBackClick = { postIntent(ClusterHealthIntent.BackClicked) },
            onLoadMore = { postIntent(ClusterHealthIntent.LoadMore) },
            onRetryClick = { postIntent(ClusterHealthIntent.RetryClicked) },
            onStoreClick = { postIntent(ClusterHealthIntent.ToStore(it)) },
            onSortClick = { postIntent(ClusterHealthIntent.ToggleSort(it)) },
            onWeekSelectionButton = { postIntent(ClusterHealthIntent.ShowWeekSelection) },
            onBlockSelectionButton = { postIntent(ClusterHealthIntent.ShowBlockSelection) },
            onClusterSelectionButton = { postIntent(ClusterHealthIntent.ShowClusterSelection) },
            clusterInfoBlock = {
                clusterInfoBlockComponent.Content(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = HaloTheme.spacings.m8),
                )
            },
            onPullToRefresh = { postIntent(ClusterHealthIntent.PullToRefresh) },
            onWebViewButtonClick = { postIntent(ClusterHealthIntent.OpenWebView) }
        )

        // Blocks sheet. onItemSelect gets an untyped item, and the as? cast keeps only
        // ClusterHealthBlockUI values; an item of any other type is dropped without posting an
        // intent.
        HealthSelectionBottomSheet(
            state = state.blocksBottomSheetState,
            onClose = { postIntent(ClusterHealthIntent.HideBlocksSelection) },
            onApply = { postIntent(ClusterHealthIntent.ConfirmBlocksSelection) },
            onItemSelect = { item ->
                (item as? ClusterHealthBlockUI)?.let { block -> postIntent(ClusterHealthIntent.SelectBlock(block)) }
            },
            widgetType = state.widgetType
        )

        // Weeks sheet; items are LocalDate values, and anything else is ignored by the cast.
        // Showing and hiding are driven by weeksBottomSheetState, while the open request comes
        // from ShowWeekSelection.
        HealthSelectionBottomSheet(
            state = state.weeksBottomSheetState,
            onClose = { postIntent(ClusterHealthIntent.HideWeeksSelection) },
            onApply = { postIntent(ClusterHealthIntent.ConfirmWeeksSelection) },
            onItemSelect = { item ->
                (item as? LocalDate)?.let { week -> postIntent(ClusterHealthIntent.SelectWeek(week)) }
            },
            widgetType = state.widgetType
        )

        // Clusters sheet; only UiCluster items become a SelectCluster intent. All three sheets
        // take the same widgetType, so they are styled alike.
        HealthSelectionBottomSheet(
            state = state.clustersBottomSheetState,
            onClose = { postIntent(ClusterHealthIntent.HideClustersSelection) },
            onApply = { postIntent(ClusterHealthIntent.ConfirmClustersSelection) },
            onItemSelect = { item ->
                (item as? UiCluster)?.let { cluster -> postIntent(ClusterHealthIntent.SelectCluster(cluster)) }
            },
            widgetType = state.widgetType
        )
    }
}

/**
 * Has no state of its own beyond what it remembers below; every event leaves through a callback.
 * This is why the previews can drive it with plain states and empty lambdas.
 */
@Composable
fun ClusterHealthComponentContent(
    state: ClusterHealthState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onLoadMore: () -> Unit,
    onStoreClick: (String) -> Unit,
    onSortClick: (ClusterHealthSortUI) -> Unit,
    onWeekSelectionButton: () -> Unit,
    onBlockSelectionButton: () -> Unit,
    onClusterSelectionButton: () -> Unit,
    clusterInfoBlock: @Composable () -> Unit,
    onPullToRefresh: () -> Unit,
    onWebViewButtonClick: () -> Unit = {}
) {
    // The list and horizontal scroll states are remembered at this level, not inside the table.
    // Their positions therefore survive recomposition and the table leaving composition while the
    // error view is shown, for example after a retry.
    val listState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()
    // The pull-to-refresh gesture state lives here, but whether the indicator spins comes from
    // state.pullRefreshing. The indicator stops only after the component clears that flag.
    val pullToRefreshState = rememberPullToRefreshState()
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(resource = Res.string.cluster_health),
                widgetType = state.widgetType,
                onBack = onBackClick,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        PullToRefreshContainer(
            onRefresh = { onPullToRefresh() },
            isRefreshing = state.pullRefreshing,
            state = pullToRefreshState,
            padding = paddingValues
        ) {
            // ScrollableContainer hands the content a tableHeight. That value sets the height of
            // the error box and caps the store table's height.
            ScrollableContainer(
                isOrientationUnlocked = state.isOrientationUnlocked
            ) { tableHeight ->
                if (state.isSomeError()) {
                    // When isSomeError is true, the error view replaces the whole body, selectors
                    // included. Retry posts the same RetryClicked intent as the table's own retry
                    // button.
                    Box(
                        modifier = Modifier.height(tableHeight),
                        contentAlignment = Alignment.Center,
                    ) {
                        HaloErrorState(
                            text = stringResource(resource = Res.string.load_data_error),
                            onButtonClick = onRetryClick,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(HaloTheme.shapes.xxLarge)
                                .background(color = HaloTheme.colors.surface),
                        )
                    }
                } else {
                    // The cluster label shows the name of the cluster selected in the clusters
                    // sheet, or unknown_value when no cluster is selected.
                    ClusterSelectionBlock(
                        state = state.clustersState,
                        selectedText = state.clustersBottomSheetState.selectedCluster?.name
                            ?: stringResource(resource = Res.string.unknown_value),
                        onSelectionButton = onClusterSelectionButton
                    )

                    // With SpaceBetween and a weighted Box on the left, the week block takes all
                    // the width the web button leaves free. When the button is hidden, the week
                    // block fills the row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // The selected week is shown only when availableWeeks is not null. For
                            // example, if selectedWeek is set but availableWeeks is still null,
                            // the label reads unknown_value. Otherwise the week is formatted
                            // through cluster_health_week_base using toWeekNumber().
                            HealthWeekBlock(
                                state = state.weeksState,
                                selectedText = state.weeksBottomSheetState.selectedWeek
                                    ?.takeIf { state.weeksBottomSheetState.availableWeeks != null }
                                    ?.let {
                                        stringResource(
                                            resource = Res.string.cluster_health_week_base,
                                            it.toWeekNumber(),
                                        )
                                    }
                                    ?: stringResource(resource = Res.string.unknown_value),
                                widgetType = state.widgetType,
                                onSelectionButton = onWeekSelectionButton
                            )
                        }

                        // Кнопка веб-версии показывается только для сети TS5
                        if (state.commercialNetwork?.uppercase() == "TS5") {
                            // The network is compared after uppercase(), so "ts5" also shows the
                            // button. A null commercialNetwork gives null, which is never equal to
                            // "TS5", so the button stays hidden.
                            TextButton(
                                onClick = { onWebViewButtonClick() },
                                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                                shape = RoundedCornerShape(8.dp),
                                border = BorderStroke(1.dp, HaloTheme.colors.surfaceContainerLow),
                            ) {
                                Text(
                                    text = stringResource(Res.string.store_health_web_view_button),
                                    style = HaloTheme.typography.titleMedium,
                                    color = HaloTheme.colors.onSurface
                                )
                            }
                        }
                    }

                    // Spacing between the selector row and the cluster info slot, which the caller
                    // fills; Content renders clusterInfoBlockComponent there with m8 start
                    // padding.
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
                    clusterInfoBlock()

                    // Заголовок подраздела детализации
                    Text(
                        text = stringResource(resource = Res.string.cluster_health_store_detailisation),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 20.dp, end = 4.dp, bottom = 12.dp),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.titleSmall
                    )

                    // Unlike the cluster and week labels, the block label reads selectedBlock.name
                    // directly and has no unknown_value fallback.
                    ClusterHealthBlockStoresBlock(
                        state = state.blockState,
                        selectedText = state.blocksBottomSheetState.selectedBlock.name,
                        widgetType = state.widgetType,
                        onSelectionButton = onBlockSelectionButton,
                    )

                    // ClusterHealthTableBlock decides from tableState what to show and calls the
                    // trailing lambda only with loaded content. Its heightIn cap keeps the table
                    // inside tableHeight, so the lazy list scrolls inside a bounded area.
                    ClusterHealthTableBlock(
                        state = state.tableState,
                        onRetryButtonClick = onRetryClick,
                        modifier = Modifier.heightIn(max = tableHeight)
                    ) { content, tableModifier ->
                        ClusterHealthTableSection(
                            modifier = tableModifier,
                            items = content.data.items,
                            currentSort = state.filterState.sort,
                            currentBlock = content.currentBlock,
                            isPaging = content.data.isPaging,
                            onLoadMore = onLoadMore,
                            onStoreClick = onStoreClick,
                            onSortClick = onSortClick,
                            onBlockClick = onBlockSelectionButton,
                            lazyListState = listState,
                            horizontalScrollState = horizontalScrollState,
                            widgetType = state.widgetType
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview of the initial state for cluster 1, with every callback left empty.
 */
@Preview
@Composable
private fun ClusterHealthContentPreview() {
    HaloTheme {
        ClusterHealthComponentContent(
            modifier = Modifier,
            state = ClusterHealthState.initial(clusterId = 1),
            onBackClick = {},
            onRetryClick = {},
            onLoadMore = {},
            onStoreClick = {},
            onSortClick = {},
            onWeekSelectionButton = {},
            onBlockSelectionButton = {},
            onClusterSelectionButton = {},
            clusterInfoBlock = {},
            onPullToRefresh = {},
            onWebViewButtonClick = {}
        )
    }
}

/**
 * Same layout with pullRefreshing set to true to show the refresh indicator. onWebViewButtonClick
 * is left out and falls back to its empty default.
 */
@Preview
@Composable
private fun ClusterHealthLoadingPreview() {
    HaloTheme {
        ClusterHealthComponentContent(
            modifier = Modifier,
            state = ClusterHealthState.initial(clusterId = 1).copy(
                pullRefreshing = true,
            ),
            onBackClick = {},
            onRetryClick = {},
            onLoadMore = {},
            onStoreClick = {},
            onSortClick = {},
            onWeekSelectionButton = {},
            onBlockSelectionButton = {},
            onClusterSelectionButton = {},
            clusterInfoBlock = {},
            onPullToRefresh = {},
        )
    }
}

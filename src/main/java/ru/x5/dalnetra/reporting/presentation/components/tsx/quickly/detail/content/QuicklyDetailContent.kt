/*
 * Draws the detail screen of a DefaultQuicklyDetailComponent from its state: a back header,
 * pull-to-refresh, a header section and a sortable, paged table. The component's state flows down
 * into the UI. User actions go back to the component as posted QuicklyDetailIntent values, except
 * back navigation, which calls onBack.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_detail_screen_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component.DefaultQuicklyDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component.QuicklyDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyOrderFieldUi

/**
 * By default, onBack is bound to the component's own onBackClick. widgetType only reaches the top
 * bar.
 */
@Composable
internal fun DefaultQuicklyDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) = BaseComponentContent(this) {
    // Collecting the state triggers recomposition on each emission, so every read below goes
    // through state.value.
    val state = this@Content.state.collectAsState()

    // These scroll states are remembered here, above the table, so they outlive the table body if
    // it leaves and re-enters composition.
    val lazyListState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()

    // The Unit key runs this once each time the content enters composition, so Init is posted
    // again if the screen is recomposed from scratch.
    LaunchedEffect(Unit) {
        postIntent(QuicklyDetailIntent.Init)
    }

    // Pull-to-refresh posts PullToRefresh, and its spinner follows pullRefreshing. The header
    // retry and the table refresh post the separate Refresh intent instead.
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.quickly_detail_screen_name),
                widgetType = widgetType,
                onBack = onBack,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { padding ->
        PullToRefreshContainer(
            onRefresh = { postIntent(QuicklyDetailIntent.PullToRefresh) },
            isRefreshing = state.value.pullRefreshing,
            state = pullRefreshState,
            padding = padding,
        ) {
            // tableSectionHeight caps the table through heightIn, because a lazy list inside a
            // vertically scrollable parent needs a bounded height.
            ScrollableContainer(
                modifier = modifier,
            ) { tableSectionHeight ->
                QuicklyHeaderSectionBlock(
                    headerState = state.value.headerState,
                    onRetry = { postIntent(QuicklyDetailIntent.Refresh) },
                )
                // The table body gets its data from the table state but reads the active sort from
                // filterState. Each header posts ToggleSort with a fixed field, and reaching the
                // end posts LoadMore.
                QuicklyDetailTableBlock(
                    tableState = state.value.tableState,
                    onRefresh = { postIntent(QuicklyDetailIntent.Refresh) },
                    modifier = Modifier.heightIn(max = tableSectionHeight),
                ) { bodyState, bodyModifier ->
                    QuicklyDetailTableSection(
                        items = bodyState.data.items,
                        totalItems = bodyState.data.totalItems,
                        currentSort = state.value.filterState.sort,
                        isPaging = bodyState.data.isPaging,
                        onLoadMore = { postIntent(QuicklyDetailIntent.LoadMore) },
                        onSortByRto = { postIntent(QuicklyDetailIntent.ToggleSort(QuicklyOrderFieldUi.RTO)) },
                        onSortByQuality = { postIntent(QuicklyDetailIntent.ToggleSort(QuicklyOrderFieldUi.PICKING_QUALITY)) },
                        onSortByPickingCycle = { postIntent(QuicklyDetailIntent.ToggleSort(QuicklyOrderFieldUi.ORDER_CYCLE)) },
                        onSortByStatus = { postIntent(QuicklyDetailIntent.ToggleSort(QuicklyOrderFieldUi.STATUS)) },
                        onSortByCollector = { postIntent(QuicklyDetailIntent.ToggleSort(QuicklyOrderFieldUi.COLLECTOR)) },
                        modifier = bodyModifier,
                        horizontalScrollState = horizontalScrollState,
                        lazyListState = lazyListState,
                    )
                }
            }
        }
    }
}

/*
 * Draws the detail screen of the daily RTO TS5 widget as an extension on its component. It reads
 * the component's state and lays out a back header, a pull-to-refresh area and a scrollable body
 * with a header section and a sortable table. Every user action is sent back to the component as
 * an intent, and the screen shows whatever state the component produces in response.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_detail_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component.DefaultRtoDailyTS5DetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component.RtoDailyTS5DetailIntent

/**
 * The default for onBackClick is a bound reference to the component's own onBackClick, so callers
 * only pass one to override it. The modifier is applied to the inner scrollable container, not to
 * the Scaffold.
 */
@Composable
public fun DefaultRtoDailyTS5DetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {
    // Inside this lambda the local state delegate shadows the component's state, so every later
    // use of state means the collected snapshot, and a new value causes recomposition.
    BaseComponentContent(this) { ->
        val state by state.collectAsState()
        val lazyListState = rememberLazyListState()
        // This single scroll state is handed to the table section, so the table keeps its
        // horizontal position when its content recomposes.
        val horizontalScrollState = rememberScrollState()
        // The indicator follows state.pullRefreshing, so it stays visible until the component
        // clears that flag after the PullToRefresh intent.
        val pullRefreshState = rememberPullToRefreshState()
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(resource = Res.string.rto_daily_ts5_detail_title),
                    widgetType = widgetType,
                    onBack = onBackClick,
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { innerPadding ->
            PullToRefreshContainer(
                onRefresh = { postIntent(intent = RtoDailyTS5DetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = innerPadding,
            ) {
                // The header's retry and the table's refresh both post Refresh, which is separate
                // from PullToRefresh. Sorting marks the column given by filterState.sort, and
                // tapping a column posts ToggleSort with that column's field.
                LazyScrollableContainer(
                    modifier = modifier,
                    lazyListState = lazyListState,
                    header = {
                        HeaderSectionBlock(
                            headerState = state.headerState,
                            onRetry = { postIntent(intent = RtoDailyTS5DetailIntent.Refresh) },
                        )
                    },
                    table = {
                        rtoDailyTS5DetailTableBlock(
                            tableState = state.tableState,
                            onRefresh = { postIntent(intent = RtoDailyTS5DetailIntent.Refresh) },
                            content = { contentState ->
                                rtoDailyTS5DetailTableSection(
                                    items = contentState.data.items,
                                    totalRow = contentState.data.totals,
                                    currentSort = state.filterState.sort,
                                    horizontalScrollState = horizontalScrollState,
                                    onSort = { field ->
                                        postIntent(
                                            intent = RtoDailyTS5DetailIntent.ToggleSort(field = field),
                                        )
                                    },
                                )
                            },
                        )
                    },
                )
            }
        }
    }
}

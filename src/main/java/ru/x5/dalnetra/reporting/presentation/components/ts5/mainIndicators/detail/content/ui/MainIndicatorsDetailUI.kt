/*
 * Builds the main indicators detail screen as a pull-to-refresh wrapper around a lazy scrolling
 * list. The list's header is the common info block, and its body is the indicators table. Refresh,
 * sort and retry callbacks come from the caller and pass straight down, with retry defaulting to
 * the refresh callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.CommonInfoBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.state.MainIndicatorsUIColumns

/**
 * Retry defaults to onPullToRefresh, so a failed table reloads the same way as a pull. Passing
 * null makes retry do nothing, because it is invoked through ?.
 */
@Composable
fun MainIndicatorsContentBlock(
    widgetState: UICommonInfoState,
    tableState: TableUIState<MainIndicatorsUIColumns>,
    onPullToRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    isRefreshing: Boolean = false,
    onSortClick: ((MainIndicatorsUIColumns) -> Unit)? = null,
    onRetryClick: (() -> Unit)? = onPullToRefresh,
    widgetType: WidgetType = WidgetType.MAIN_RTO_TS5
) {
    val pullRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    // Horizontal offset for the table is remembered here, so it survives recomposition of the
    // table block.
    val tableScrollState = rememberScrollState()

    PullToRefreshContainer(
        state = pullRefreshState,
        onRefresh = { onPullToRefresh() },
        isRefreshing = isRefreshing
    ) {
        // Keying on the table state, scroll state and both callbacks keeps the same table lambda
        // until one of them changes. A new tableState rebuilds it.
        val pagesDetailContent = remember(tableState, tableScrollState, onSortClick, onRetryClick) {
            fun LazyListScope.() {
                mainIndicatorsTableBlock(
                    tableState = tableState,
                    horizontalScrollState = tableScrollState,
                    onHeaderRowClick = onSortClick,
                    onRetryClick = { onRetryClick?.invoke() }
                )
            }
        }

        // The caller's modifier goes to the scrollable container rather than to the refresh
        // wrapper.
        LazyScrollableContainer(
            lazyListState = listState,
            header = { CommonInfoBlock(widgetState = widgetState, widgetType = widgetType) },
            table = pagesDetailContent,
            modifier = modifier
        )
    }
}

@Composable
private fun PreviewMainIndicatorsDetail() {
    HaloTheme {
    }
}

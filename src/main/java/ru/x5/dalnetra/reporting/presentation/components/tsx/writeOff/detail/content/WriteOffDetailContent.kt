/*
 * Draws the write-off detail screen for a DefaultWriteOffDetailComponent: a back bar,
 * pull-to-refresh, a header and a sortable, paged table. Data goes one way. The component's
 * uiState is read here, and every user action is sent back to it as a WriteOffDetailIntent through
 * postIntent. Init is posted when the content enters composition, and LoadMore is posted when the
 * list reaches its end, so paging is driven by scrolling and not by this code.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.write_off_widget_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component.DefaultWriteOffDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component.WriteOffDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.component.WriteOffDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.detail.model.WriteOffOrderFieldUi

/**
 * onBack defaults to the component's own onBackClick. widgetType is only passed on to the back
 * bar.
 */
@Composable
fun DefaultWriteOffDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // One snapshot is taken per composition pass, so the header, table, refresh flag and
        // current sort all show the same state.
        val state: WriteOffDetailState = uiState.value
        // The scroll position is remembered across recompositions. This one instance must go to
        // both LazyScrollableContainer and OnListEndReached, so that paging watches the list that
        // is actually on screen.
        val lazyListState = rememberLazyListState()
        // The horizontal scroll position is remembered here and handed to the table section, so it
        // is kept when the table recomposes.
        val horizontalScrollState = rememberScrollState()
        val pullRefreshState = rememberPullToRefreshState()

        // Because the key is Unit, Init is not posted again on later recompositions. It runs again
        // only if the content leaves and re-enters composition.
        LaunchedEffect(Unit) { postIntent(WriteOffDetailIntent.Init) }

        // The Scaffold's padding is passed into the refresh container so the content is laid out
        // below the top bar.
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.write_off_widget_title),
                    widgetType = widgetType,
                    onBack = onBack
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { padding ->
            PullToRefreshContainer(
                onRefresh = {
                    postIntent(WriteOffDetailIntent.PullToRefresh)
                },
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = padding
            ) {
                // Header retry and table refresh both post Refresh, while a pull gesture posts
                // PullToRefresh, which drives the pullRefreshing indicator. Each sort callback
                // posts ToggleSort with its own column, and the highlighted column comes from
                // filterState.sort.
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    header = {
                        HeaderSectionBlock(
                            headerState = state.headerState,
                            onRetry = { postIntent(WriteOffDetailIntent.Refresh) }
                        )
                    },
                    table = {
                        writeOffDetailTableBlock(
                            state = state.tableState,
                            onRefresh = { postIntent(WriteOffDetailIntent.Refresh) },
                        ) { table ->
                            writeOffDetailTableSection(
                                items = table.items,
                                totals = table.totals,
                                currentSort = state.filterState.sort,
                                isPaging = table.isPaging,
                                horizontalScrollState = horizontalScrollState,
                                onSortByYesterday = { postIntent(WriteOffDetailIntent.ToggleSort(WriteOffOrderFieldUi.YESTERDAY)) },
                                onSortByWeek = { postIntent(WriteOffDetailIntent.ToggleSort(WriteOffOrderFieldUi.WEEK)) },
                                onSortByLastWeek = { postIntent(WriteOffDetailIntent.ToggleSort(WriteOffOrderFieldUi.LAST_WEEK)) },
                                onSortByMonth = { postIntent(WriteOffDetailIntent.ToggleSort(WriteOffOrderFieldUi.MONTH)) },
                                onSortByMonthUiPercent = { postIntent(WriteOffDetailIntent.ToggleSort(WriteOffOrderFieldUi.MONTH_UI_PERCENT)) }
                            )
                        }
                    },
                    modifier = modifier
                )
            }
        }

        // This watches the same lazyListState as the container above.
        OnListEndReached(lazyListState) {
            postIntent(WriteOffDetailIntent.LoadMore)
        }
    }
}

/*
 * Renders the detail screen for a DefaultRtoDailyDetailComponent by collecting its state flow and
 * laying out a scaffold with a back bar, a pull-to-refresh area, a lazy list with a header and a
 * sortable table, and the component's bottom-sheet host. Every user action becomes an intent
 * posted to the component, so the UI holds no business state of its own. The one lazy list state
 * is shared between the list and the end-of-list tracker, which drives paging.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component.DefaultRtoDailyDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component.RtoDailyDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyOrderFieldUi

/**
 * Extension on the component so the body can reach its state, postIntent and sheetHost directly;
 * onBack defaults to the component's own back handler but a caller may replace it.
 */
@Composable
fun DefaultRtoDailyDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(component = this) {
        // Each new state emitted by the component causes recomposition, and every block below
        // reads from this one snapshot, so header, table and filters stay consistent with each
        // other.
        val state by this@Content.state.collectAsState()
        // Remembered so the scroll position survives recomposition; the same instance must reach
        // both LazyScrollableContainer and OnListEndReached, or the end tracker would watch a list
        // that is not on screen.
        val lazyState = rememberLazyListState()
        // Kept at this level so the table's horizontal offset is not reset when the table section
        // recomposes with new items or a new sort.
        val tableHorizontalScrollState = rememberScrollState()
        // The indicator follows state.pullRefreshing rather than local state, so it only stops
        // once the component clears that flag; a pull posts PullToRefresh, while the header retry
        // and table refresh post the separate Refresh intent.
        val pullToRefreshState = rememberPullToRefreshState()

        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.rto_daily_detail_title),
                    widgetType = widgetType,
                    onBack = onBack
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            PullToRefreshContainer(
                onRefresh = { this@Content.postIntent(RtoDailyDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = pullToRefreshState,
                padding = paddingValues,
            ) {
                // The content lambda of the table block receives contentState, and only that path
                // renders rows; both sort headers post ToggleSort with the matching
                // RtoDailyOrderFieldUi field, and the current sort comes from the filter state.
                LazyScrollableContainer(
                    lazyListState = lazyState,
                    header = {
                        HeaderSectionBlock(
                            headerState = state.headerState,
                            onRetry = {
                                this@Content.postIntent(RtoDailyDetailIntent.Refresh)
                            }
                        )
                    },
                    table = {
                        rtoDailyDetailTableBlock(
                            tableState = state.tableState,
                            dateFrom = state.filterState.dateFrom,
                            dateTo = state.filterState.dateTo,
                            onRefresh = {
                                this@Content.postIntent(RtoDailyDetailIntent.Refresh)
                            },
                            onOpenPeriod = {
                                this@Content.postIntent(RtoDailyDetailIntent.OpenCalendarSheetPeriod)
                            },
                            content = { contentState ->
                                rtoDailyDetailTableSection(
                                    items = contentState.data.items,
                                    currentSort = state.filterState.sort,
                                    isPaging = contentState.data.isPaging,
                                    onSortByRto = {
                                        this@Content.postIntent(
                                            RtoDailyDetailIntent.ToggleSort(
                                                RtoDailyOrderFieldUi.RTO
                                            )
                                        )
                                    },
                                    onSortByShare = {
                                        this@Content.postIntent(
                                            RtoDailyDetailIntent.ToggleSort(
                                                RtoDailyOrderFieldUi.RTO_SHARE
                                            )
                                        )
                                    },
                                    horizontalScrollState = tableHorizontalScrollState
                                )
                            }
                        )
                    },
                    modifier = modifier,
                    isScreenOrientationUnlocked = state.isOrientationUnlocked,
                )

                // Placed after the list inside the refresh container, so sheets owned by the
                // component's sheetHost draw over the list content.
                BottomSheetHostContent(this@Content.sheetHost)
            }
        }
        // Sits outside the Scaffold but observes the same lazyState; each time the tracker reports
        // the end, a LoadMore intent is posted, and paging progress comes back through
        // contentState.data.isPaging.
        OnListEndReached(lazyState) {
            this@Content.postIntent(RtoDailyDetailIntent.LoadMore)
        }
    }
}

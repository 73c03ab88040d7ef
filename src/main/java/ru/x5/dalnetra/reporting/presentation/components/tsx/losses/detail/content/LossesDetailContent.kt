/*
 * Draws the losses detail screen for a DefaultLossesDetailComponent and turns every user action
 * into a LossesDetailIntent posted back to that component. It collects the component's state flow
 * and reads the header, table, filter, refresh and orientation fields from it on each
 * recomposition. A Scaffold with a back title bar wraps a pull-to-refresh container, which holds a
 * lazy list with a header block, a sortable table and the bottom sheet host. Swiping posts
 * PullToRefresh, retry and refresh buttons post Refresh, each column header posts ToggleSort for
 * its field, and reaching the list end posts LoadMore.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component.DefaultLossesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component.LossesDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi

/**
 * onBack defaults to the component's own onBackClick, so callers override it only for custom back
 * handling; widgetType is passed through to the title bar.
 */
@Composable
fun DefaultLossesDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(component = this@Content) {
        // Reading through the delegate means any state emission recomposes the parts that read its
        // fields, such as the sort passed to the table and the pullRefreshing flag.
        val state by this@Content.state.collectAsState()
        // lazyListState is shared by the scrollable container and OnListEndReached below, so
        // paging watches the same list the user scrolls.
        val lazyListState = rememberLazyListState()
        // Remembered once and passed to the table section, so the table's horizontal offset
        // survives recompositions caused by new state.
        val tableScrollState = rememberScrollState()
        val pullToRefreshState = rememberPullToRefreshState()

        // The Unit key makes Init post once when this content enters composition, not on every
        // recomposition; a changing key would re-post it.
        LaunchedEffect(Unit) { postIntent(LossesDetailIntent.Init) }

        // The Scaffold's innerPadding is forwarded to the pull-to-refresh container so the content
        // starts below the top bar.
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.losses_widget_name),
                    widgetType = widgetType,
                    onBack = onBack
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { innerPadding ->
            PullToRefreshContainer(
                isRefreshing = state.pullRefreshing,
                onRefresh = { postIntent(LossesDetailIntent.PullToRefresh) },
                state = pullToRefreshState,
                padding = innerPadding
            ) {
                // Column headers post ToggleSort with their field, and the table reads
                // state.filterState.sort so the active sort is shown.
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    modifier = modifier,
                    header = {
                        HeaderSectionBlock(
                            headerState = state.headerState,
                            onRetry = { postIntent(LossesDetailIntent.Refresh) }
                        )
                    },
                    isScreenOrientationUnlocked = state.isOrientationUnlocked,
                    table = {
                    lossesDetailTableBlock(
                        tableState = state.tableState,
                        dateFrom = state.filterState.dateFrom,
                        dateTo = state.filterState.dateTo,
                        onRefresh = { postIntent(LossesDetailIntent.Refresh) },
                        onOpenPeriod = { postIntent(LossesDetailIntent.OpenCalendarSheetPeriod) },
                        content = {
                            lossesDetailTableSection(
                                items = it.data.items,
                                currentSort = state.filterState.sort,
                                isPaging = it.data.isPaging,
                                onSortByRto = {
                                    postIntent(LossesDetailIntent.ToggleSort(LossesOrderFieldUi.RTO))
                                },
                                onSortByWriteOff = {
                                    postIntent(LossesDetailIntent.ToggleSort(LossesOrderFieldUi.WRITE_OFF))
                                },
                                onSortByInventories = {
                                    postIntent(LossesDetailIntent.ToggleSort(LossesOrderFieldUi.INVENTORIES))
                                },
                                onSortByLosses = {
                                    postIntent(LossesDetailIntent.ToggleSort(LossesOrderFieldUi.LOSSES))
                                },
                                horizontalScrollState = tableScrollState
                            )
                        }
                    )
                })

                // Drawn inside the refresh container after the list, so sheets from sheetHost
                // appear over the table content.
                BottomSheetHostContent(sheetHost)
            }
        }

        // Sits outside the Scaffold but reads the same lazyListState, posting LoadMore when the
        // list's end is reached.
        OnListEndReached(lazyListState = lazyListState, onLoadMore = {
            postIntent(LossesDetailIntent.LoadMore)
        })
    }
}

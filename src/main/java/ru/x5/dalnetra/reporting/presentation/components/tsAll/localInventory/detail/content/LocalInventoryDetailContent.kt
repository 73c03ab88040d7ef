/*
 * Renders the local inventory detail screen as an extension composable on its component. It
 * collects the component's state, posts an Init intent once, and builds a scaffold with a back
 * header, pull-to-refresh and a lazy list holding a header block and a filterable, sortable table.
 * Refresh, retry, opening the period sheet, the completion filter, sorting and load-more all
 * become LocalInventoryDetailIntent values passed to postIntent, so the component owns every state
 * change and this code only reads state. Sheets from the component's sheetHost are drawn over the
 * list.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.local_inventory_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component.DefaultLocalInventoryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component.LocalInventoryDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component.LocalInventoryHeaderState

/**
 * The opt-in is needed for the Material 3 pull-to-refresh state. onBack defaults to the
 * component's own onBackClick, so a caller passes it only to replace that back handling.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DefaultLocalInventoryDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = ::onBackClick,
) {
    BaseComponentContent(this) {
        // The delegated read makes each new state emitted by the component recompose this body,
        // and every state read below comes from that one snapshot.
        val state by state.collectAsState()
        // One lazy list state is shared by LazyScrollableContainer and OnListEndReached, so paging
        // reacts to the same scroll position the user sees.
        val lazyListState = rememberLazyListState()
        // A single remembered horizontal scroll state is handed to the table section, so its
        // horizontal offset survives recomposition.
        val horizontalScrollState = rememberScrollState()
        val pullToRefreshState = rememberPullToRefreshState()

        // Keyed on Unit, Init is posted once when this content enters composition, not on each
        // recomposition. It is posted again if the content leaves and re-enters composition.
        LaunchedEffect(Unit) {
            postIntent(LocalInventoryDetailIntent.Init)
        }
        // The padding the scaffold reserves for the top bar is forwarded to the refresh container,
        // so the list does not draw under the header.
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.local_inventory_widget_name),
                    widgetType = state.widgetType,
                    onBack = onBack,
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { padding ->

            PullToRefreshContainer(
                onRefresh = { postIntent(LocalInventoryDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = pullToRefreshState,
                padding = padding
            ) {

                // Filters are hidden while the header is in its Error state. With no selected
                // period, the label falls back to the current month's name with its first letter
                // uppercased.
                LazyScrollableContainer(
                    modifier = modifier,
                    lazyListState = lazyListState,
                    isScreenOrientationUnlocked = state.isOrientationUnlocked,
                    header = {
                        HeaderSectionBlock(
                            headerState = state.headerState,
                            onRetry = { postIntent(LocalInventoryDetailIntent.Refresh) },
                        )
                    },
                    table = {

                        localInventoryDetailTableBlock(
                            needShowFilters = state.headerState !is LocalInventoryHeaderState.Error,
                            tableState = state.tableState,
                            periodText = state.filterState.selectedPeriod?.auraStyle
                                ?: YearMonth.now().getMonthDisplayName().uppercaseFirst(),
                            isCompleted = state.filterState.isCompleted,
                            onRefresh = { postIntent(LocalInventoryDetailIntent.Refresh) },
                            onPeriodFilterClick = { postIntent(LocalInventoryDetailIntent.OpenMonthWeekSheet) },
                            onCompleteFilterClick = { isCompleted ->
                                postIntent(LocalInventoryDetailIntent.SetCompleteFilter(isCompleted))
                            },

                            content = {
                                localInventoryDetailTableSection(
                                    items = it.data.items,
                                    currentSort = state.filterState.sort,
                                    isCompleted = state.filterState.isCompleted,
                                    isPaging = it.data.isPaging,
                                    horizontalScrollState = horizontalScrollState,
                                    onSort = { field -> postIntent(LocalInventoryDetailIntent.ToggleSort(field)) },
                                    widgetType = state.widgetType,

                                    )
                            }
                        )
                    }
                )

                // Composed after the list inside the refresh container, so any sheet from
                // sheetHost is drawn above the table.
                Content(sheetHost)
            }

            // This sits outside the refresh container but reads the shared list state, and its
            // load-more callback posts LoadMore to fetch the next page.
            OnListEndReached(
                lazyListState = lazyListState,
                onLoadMore = { postIntent(LocalInventoryDetailIntent.LoadMore) }
            )
        }
    }
}

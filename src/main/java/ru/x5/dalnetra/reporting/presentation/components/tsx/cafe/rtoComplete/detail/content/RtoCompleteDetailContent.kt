/*
 * Renders a detail screen: a scaffold with a back header, a pull-to-refresh wrapper, and a
 * scrollable container holding a header section, a sortable and pageable table, and the bottom
 * sheet host. The component's state flow is collected into a snapshot that drives every child.
 * Most user actions become intents posted to the component, while the back button calls onBack,
 * which defaults to the component's onBackClick. The Init intent is posted once when the content
 * enters composition.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import androidx.compose.foundation.layout.heightIn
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
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component.DefaultRtoCompleteDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component.RtoCompleteDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component.RtoCompleteHeaderState

// region ContentParent

@Composable
fun DefaultRtoCompleteDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) {
    // Everything below runs inside BaseComponentContent, which is given this component as its
    // argument.
    BaseComponentContent(this) {

        // This delegated value shadows the component's state flow, so from here on state means the
        // current snapshot, and each new emission recomposes the block.
        val state by state.collectAsState()

        // The list state is remembered here, above the table content lambda, so the scroll
        // position survives when the table section recomposes or is rebuilt.
        val lazyListState = rememberLazyListState()

        // The horizontal offset is hoisted for the same reason and handed to the table section
        // together with the list state.
        val horizontalScrollState = rememberScrollState()

        // Keyed on Unit, the effect runs only once per entry into composition, so Init is not
        // re-sent on recomposition, though leaving and returning posts it again.
        LaunchedEffect(Unit) {
            postIntent(RtoCompleteDetailIntent.Init)
        }

        // The indicator's isRefreshing comes from state.pullRefreshing, so the spinner follows the
        // component's state, not only the local gesture.
        val pullRefreshState = rememberPullToRefreshState()

        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.cafe_rto_complete_widget_name),
                    onBack = onBack,
                    widgetType = widgetType,
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            PullToRefreshContainer(
                onRefresh = {
                    postIntent(RtoCompleteDetailIntent.PullToRefresh)
                },
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = paddingValues,
            ) {
                // The container supplies tableHeight, which caps the table through heightIn.
                // Filters are hidden while the header is in its Error state. With no selected
                // period, the period text falls back to the current month's display name with its
                // first letter uppercased. Header retry and table refresh both post Refresh, while
                // the pull gesture posts PullToRefresh. The sort callback forwards the value it
                // receives into ToggleSort.
                ScrollableContainer(
                    modifier = modifier,
                    isOrientationUnlocked = state.isOrientationUnlocked,
                    content = { tableHeight ->
                        HeaderSectionBlock(
                            headerState = state.headerState,
                            onRetry = { postIntent(RtoCompleteDetailIntent.Refresh) },
                        )

                        RtoCompleteDetailTableBlock(
                            tableState = state.tableState,
                            needShowFilters = state.headerState !is RtoCompleteHeaderState.Error,
                            periodText = state.filterState.selectedPeriod?.auraStyle
                                ?: YearMonth.now().getMonthDisplayName().uppercaseFirst(),
                            onRefresh = { postIntent(RtoCompleteDetailIntent.Refresh) },
                            onPeriodFilterClick = { postIntent(RtoCompleteDetailIntent.OpenMonthSheet) },
                            modifier = Modifier.heightIn(max = tableHeight),
                            content = { contentState, innerModifier ->
                                RtoCompleteDetailTableSection(
                                    items = contentState.data.items,
                                    currentSort = state.filterState.sort,
                                    isPaging = contentState.data.isPaging,
                                    onLoadMore = { postIntent(RtoCompleteDetailIntent.LoadMore) },
                                    onSort = { postIntent(RtoCompleteDetailIntent.ToggleSort(it)) },
                                    modifier = innerModifier,
                                    lazyListState = lazyListState,
                                    horizontalScrollState = horizontalScrollState,
                                )
                            }
                        )
                        BottomSheetHostContent(sheetHost)
                    },
                )
            }
        }
    }
}

// endregion

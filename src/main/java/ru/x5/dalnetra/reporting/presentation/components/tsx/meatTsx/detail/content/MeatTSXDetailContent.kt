/*
 * Draws the meat detail screen in Compose and ties it to DefaultMeatDetailComponent through
 * intents. The component extension collects the component's state, posts Init once when it first
 * enters composition, and turns each user action into an intent: paging, pull refresh, retry,
 * opening the day sheet and toggling sort. It also hosts the component's bottom sheets.
 * MeatTSXDetailContent holds no data of its own beyond remembered scroll states. It lays out a
 * scaffold with a back bar, a pull-to-refresh container and a lazy list of header, day filter
 * button and table, and asks for more rows when the list end is reached.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_detail_selection_today
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.meat_tsx_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.DefaultMeatDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.MeatDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component.MeatDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.header.MeatTSXHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.table.meatTSXDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.content.table.meatTSXDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatOrderFieldUI

/**
 * onBackClick defaults to the component's own handler, so callers pass it only to replace that
 * behaviour; widgetType has no default and is passed on to the top bar, header and table.
 */
@Composable
fun DefaultMeatDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // The labelled receiver reads state from the component that Content extends.
        // collectAsState recomposes this block each time the state flow emits a new
        // MeatDetailState.
        val state by this@Content.state.collectAsState()

        // Keyed on Unit, this runs once while the content stays in composition, so recompositions
        // do not post Init again. If the content leaves composition and comes back, Init is posted
        // a second time.
        LaunchedEffect(Unit) {
            postIntent(MeatDetailIntent.Init)
        }

        // Every callback only posts an intent; the screen changes only after the component
        // publishes a new state. The sort callback passes along the tapped column's
        // MeatOrderFieldUI unchanged.
        MeatTSXDetailContent(
            state = state,
            widgetType = widgetType,
            modifier = modifier,
            onLoadMore = { postIntent(MeatDetailIntent.LoadMore) },
            onPullRefresh = { postIntent(MeatDetailIntent.PullToRefresh) },
            onRetryClick = { postIntent(MeatDetailIntent.Refresh) },
            onDayClick = { postIntent(MeatDetailIntent.OpenDaySheet) },
            onSortClick = { field -> postIntent(MeatDetailIntent.ToggleSort(field)) },
            onBackClick = onBackClick,
            isOrientationUnlocked = state.isOrientationUnlocked,
        )

        // Draws whatever the component's sheetHost holds, after the screen content and inside the
        // same BaseComponentContent block.
        BottomSheetHostContent(sheetHost)
    }
}

@Composable
fun MeatTSXDetailContent(
    state: MeatDetailState,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onDayClick: () -> Unit,
    onSortClick: (MeatOrderFieldUI) -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
) {
    // The same lazyListState goes to LazyScrollableContainer and to OnListEndReached, so load-more
    // follows the real scroll position of the list.
    val lazyListState = rememberLazyListState()
    // A single horizontal scroll state is handed to the table section, which lets the table parts
    // share one horizontal offset.
    val horizontalScrollState = rememberScrollState()
    // The remembered pull state keeps the gesture position across recompositions, while
    // state.pullRefreshing alone decides whether the indicator is shown.
    val pullRefreshState = rememberPullToRefreshState()

    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.meat_tsx_widget_name),
                widgetType = widgetType,
                onBack = onBackClick,
            )
        },
        containerColor = HaloTheme.colors.surface,
        content = { innerPadding ->
            PullToRefreshContainer(
                isRefreshing = state.pullRefreshing,
                onRefresh = onPullRefresh,
                padding = innerPadding,
                state = pullRefreshState,
            ) {
                // The header, the filter row and the table all sit in one lazy list, so they
                // scroll together; isScreenOrientationUnlocked is passed straight through from the
                // caller.
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    header = {
                        MeatTSXHeaderSectionBlock(
                            state = state.headerState,
                            widgetType = widgetType,
                        )
                    },
                    table = {
                        item {
                            // FlowRow wraps its buttons onto a new line when they do not fit the
                            // padded width, spacing them by m2 both ways.
                            FlowRow(
                                modifier = Modifier
                                    .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            ) {
                                // The label comes from selectedPeriod's auraStyle when a period is
                                // selected. When selectedPeriod is null, as in a fresh
                                // MeatDetailState, it falls back to the "today" string resource.
                                SelectionListButton(
                                    modifier = Modifier.height(44.dp),
                                    text = state.filterState.selectedPeriod?.auraStyle
                                        ?: stringResource(
                                            Res.string.meat_tsx_detail_selection_today
                                        ),
                                    onClick = onDayClick,
                                    testTag = "DayFilterSelectionButton",
                                )
                            }
                            // Keeps an m10 gap between the filter row and the table, inside the
                            // same list item.
                            Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
                        }
                        meatTSXDetailTableBlock(
                            state.tableState,
                            onRetryClick,
                        ) { content, isPaging ->
                            meatTSXDetailTableSection(
                                content,
                                state.filterState.sort,
                                isPaging,
                                { field -> onSortClick(field) },
                                horizontalScrollState,
                                widgetType,
                            )
                        }
                    },
                    isScreenOrientationUnlocked = isOrientationUnlocked,
                )
            }

            ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)
        },
    )
}

/**
 * Renders the screen with a default MeatDetailState and no-op callbacks, so nothing loads or
 * reacts to taps.
 */
@Preview
@Composable
private fun MeatTSXDetailContentPreview() {
    HaloThemeFlowColumnPreview {
        MeatTSXDetailContent(
            modifier = Modifier.fillMaxSize(),
            widgetType = WidgetType.MEAT_TSX,
            state = MeatDetailState(),
            onLoadMore = {},
            onPullRefresh = {},
            onDayClick = {},
            onSortClick = {},
            onBackClick = {},
            onRetryClick = {},
            isOrientationUnlocked = false,
        )
    }
}

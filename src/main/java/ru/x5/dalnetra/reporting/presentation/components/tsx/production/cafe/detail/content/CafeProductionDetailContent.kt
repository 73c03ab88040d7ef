/*
 * Builds the detail screen for cafe production, with a top bar, pull-to-refresh, a header block, a
 * day filter button and a sortable, pageable table. The extension entry point collects the
 * component's state, posts an Init intent once, and maps each user action to an intent posted back
 * to the component. The stateless CafeProductionDetailContent only renders the state it is given
 * and reports actions through callbacks. One lazy list state is shared by the scrolling container
 * and the end-of-list tracker, so reaching the bottom of the visible list triggers LoadMore.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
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

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_detail_selection_today
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_production_tsx_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.CafeProductionDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.CafeProductionDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component.DefaultCafeProductionDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.header.CafeProductionHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.table.cafeProductionDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.content.table.cafeProductionDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionOrderFieldUI

/**
 * Entry point bound to the component; by default back navigation goes to the component's own back
 * handler, and callers can pass a different one.
 */
@Composable
fun DefaultCafeProductionDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(component = this) {
        // The delegated value shadows the component's state flow inside this block, so later uses
        // of state read the current snapshot. Each new emission recomposes the screen.
        val state by state.collectAsState()

        // The Unit key makes Init run only when this block enters composition, not on every
        // recomposition. If the block leaves and comes back, Init is posted again.
        LaunchedEffect(Unit) {
            postIntent(CafeProductionDetailIntent.Init)
        }

        // Every callback here only posts an intent, so all loading, sorting and sheet handling
        // stays in the component. isOrientationUnlocked is read from the collected snapshot like
        // the rest of the state.
        CafeProductionDetailContent(
            state = state,
            widgetType = widgetType,
            modifier = modifier,
            onLoadMore = { postIntent(CafeProductionDetailIntent.LoadMore) },
            onPullRefresh = { postIntent(CafeProductionDetailIntent.PullToRefresh) },
            onRetryClick = { postIntent(CafeProductionDetailIntent.Refresh) },
            onDayClick = { postIntent(CafeProductionDetailIntent.OpenDaySheet) },
            onSortClick = { field -> postIntent(CafeProductionDetailIntent.ToggleSort(field)) },
            onBackClick = onBackClick,
            isOrientationUnlocked = state.isOrientationUnlocked,
        )

        // Composes the sheetHost content alongside the screen in the same scope, using the Content
        // overload from the bottom sheet package.
        Content(sheetHost)
    }
}

/**
 * Stateless renderer. It holds no screen data of its own, only remembered scroll and refresh
 * states, so it can be driven from any state value.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun CafeProductionDetailContent(
    state: CafeProductionDetailState,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onDayClick: () -> Unit,
    onSortClick: (CafeProductionOrderFieldUI) -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
) {
    // Remembered at this level so scroll positions survive recomposition and table reloads.
    // lazyListState is also handed to the end-of-list tracker below.
    val lazyListState = rememberLazyListState()
    // One horizontal scroll state is created here and passed to the table section, so its
    // horizontal offset is kept when the table data changes.
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()

    // The Scaffold padding is forwarded to the refresh container so the content starts below the
    // top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.cafe_production_tsx_widget_name),
                widgetType = widgetType,
                onBack = onBackClick,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { padding ->
        PullToRefreshContainer(
            onRefresh = onPullRefresh,
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = padding,
        ) {
            // The header and the table list items share one lazy list. The table block receives
            // the content and a paging flag and fills the section with the current sort from the
            // filter state.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = {
                    CafeProductionHeaderSectionBlock(
                        state = state.headerState,
                        widgetType = widgetType,
                    )
                },
                isScreenOrientationUnlocked = isOrientationUnlocked,
                table = {
                    item {
                        // FlowRow wraps filter buttons onto new lines when they do not fit the
                        // width, with the same spacing between items in a row and between rows.
                        FlowRow(
                            modifier = Modifier
                                .padding(
                                    start = HaloTheme.spacings.m8,
                                    end = HaloTheme.spacings.m8,
                                )
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        ) {
                            // When no period is selected (selectedPeriod is null), the button
                            // shows the "today" string. Otherwise it shows the period's auraStyle
                            // text. The fixed test tag lets UI tests find the button.
                            SelectionListButton(
                                onClick = onDayClick,
                                text = state.filterState.selectedPeriod?.auraStyle
                                    ?: stringResource(Res.string.cafe_production_tsx_detail_selection_today),
                                modifier = Modifier.height(44.dp),
                                testTag = "DayFilterSelectionButton",
                            )
                        }

                        // Sits in the same list item as the filter row, which keeps a fixed gap
                        // between the filters and the table.
                        Spacer(Modifier.height(HaloTheme.spacings.m10))
                    }

                    cafeProductionDetailTableBlock(
                        state = state.tableState,
                        onRetryButtonClick = onRetryClick,
                    ) { content, isPaging ->
                        cafeProductionDetailTableSection(
                            data = content,
                            currentSort = state.filterState.sort,
                            isPaging = isPaging,
                            horizontalScrollState = horizontalScrollState,
                            onSort = onSortClick,
                            widgetType = widgetType,
                        )
                    }
                },
            )
        }

        // Infinite scrolling
        ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)
    }
}

@Composable
private fun PoultryTSXDetailContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}

/*
 * Renders the cooking detail screen of a reporting widget and wires its user actions to the
 * component as intents. The component extension collects the component's state flow, posts an
 * initial intent once, and passes remembered callbacks to a stateless composable that draws the
 * screen. That composable lays out a top bar, a pull-to-refresh container, a header and a paged,
 * sortable table. The list state it creates is shared by the scrolling container and the load-more
 * tracker.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cooking_widget_sub_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component.CookingTSXDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component.CookingTSXDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component.DefaultCookingTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.header.CookingTSXHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.table.cookingTSXDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.content.table.cookingTSXDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXOrderFieldUI

/**
 * Each UI callback is remembered with the component as key, so the lambdas keep the same identity
 * across recompositions. The default onBackClick is a remembered reference to the component's own
 * onBackClick.
 */
@Composable
fun DefaultCookingTSXDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = remember(this) { this::onBackClick },
    widgetType: WidgetType,
) {
    BaseComponentContent(component = this) {
        // Each new state value emitted by the component recomposes this block with a fresh
        // snapshot.
        val state by this@Content.state.collectAsState()

        // The Unit key means Init is posted once when this block enters composition. It is not
        // posted again on recomposition, only if the block leaves and re-enters composition.
        LaunchedEffect(Unit) {
            postIntent(CookingTSXDetailIntent.Init)
        }

        // Pull-to-refresh posts PullToRefresh, but the retry button posts Refresh, so the two
        // actions reach the component as different intents.
        CookingTSXDetailContent(
            state = state,
            widgetType = widgetType,
            modifier = modifier,
            onLoadMore = remember(this@Content) { { postIntent(CookingTSXDetailIntent.LoadMore) } },
            onPullRefresh = remember(this@Content) { { postIntent(CookingTSXDetailIntent.PullToRefresh) } },
            onRetryClick = remember(this@Content) { { postIntent(CookingTSXDetailIntent.Refresh) } },
            onPeriodClick = remember(this@Content) { { postIntent(CookingTSXDetailIntent.OpenDaySheet) } },
            onSortClick = remember(this@Content) { { field: CookingTSXOrderFieldUI -> postIntent(CookingTSXDetailIntent.ToggleSort(field)) } },
            onBackClick = onBackClick,
        )
        // Composed after the detail content, inside the same BaseComponentContent block, so
        // sheetHost's sheets are part of this screen.
        BottomSheetHostContent(sheetHost)
    }
}

/**
 * Stateless apart from the scroll and refresh states it remembers. All data comes from state, and
 * every action leaves through the callbacks.
 */
@Composable
fun CookingTSXDetailContent(
    state: CookingTSXDetailState,
    widgetType: WidgetType,
    modifier: Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onPeriodClick: () -> Unit,
    onSortClick: (CookingTSXOrderFieldUI) -> Unit,
    onBackClick: () -> Unit,
) {
    // The same listState is passed to both LazyScrollableContainer and OnListEndReached, so the
    // tracker observes the list that is actually scrolled.
    val listState = rememberLazyListState()
    // A single horizontal scroll state is given to every table section built below, so all of them
    // share one horizontal offset.
    val horizontalScrollState = rememberScrollState()
    val pullToRefreshState = rememberPullToRefreshState()

    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.cooking_widget_name),
                widgetType = widgetType,
                onBack = onBackClick,
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { padding ->
        PullToRefreshContainer(
            onRefresh = onPullRefresh,
            isRefreshing = state.pullRefreshing,
            state = pullToRefreshState,
            padding = padding,
        ) {
            // If a period is selected, its auraStyle is shown. If selectedPeriod is null, the
            // subtitle resource is shown with its first letter uppercased.
            val periodToggleText = state.filterState.selectedPeriod?.auraStyle
                ?: stringResource(Res.string.cooking_widget_sub_title).uppercaseFirst()
            LazyScrollableContainer(
                modifier = modifier,
                header = {
                    CookingTSXHeaderSectionBlock(
                        state = state.headerState,
                        widgetType = widgetType,
                    )
                },
                table = remember(
                    state,
                    onRetryClick,
                    periodToggleText,
                    onPeriodClick,
                    onSortClick,
                    horizontalScrollState,
                    widgetType,
                ) {
                    {
                        // The enclosing remember includes state among its keys, so every new state
                        // rebuilds this table lambda. Stable callback keys from Content avoid
                        // further rebuilds. Each section reads its sort from
                        // state.filterState.sort and forwards the tapped field to onSortClick.
                        cookingTSXDetailTableBlock(
                            state = state.tableState,
                            onRetryButtonClick = onRetryClick,
                            periodText = periodToggleText,
                            onPeriodClick = onPeriodClick,
                            content = { content, isPaging ->
                                cookingTSXDetailTableSection(
                                    data = content,
                                    currentSort = state.filterState.sort,
                                    isPaging = isPaging,
                                    onSort = { field -> onSortClick(field) },
                                    horizontalScrollState = horizontalScrollState,
                                    widgetType = widgetType,
                                )
                            }
                        )
                    }
                },
                lazyListState = listState,
            )
        }
        // Placed inside the Scaffold content but outside the pull-to-refresh container. In
        // Content, onLoadMore posts LoadMore.
        OnListEndReached(
            lazyListState = listState,
            onLoadMore = onLoadMore
        )
    }
}

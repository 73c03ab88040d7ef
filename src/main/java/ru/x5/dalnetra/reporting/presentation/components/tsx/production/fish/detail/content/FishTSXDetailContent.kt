/*
 * Renders the fish production detail screen in two layers. The component extension collects the
 * component's state, posts Init once and turns each user action into an intent for the component.
 * The stateless FishTSXDetailContent takes that state and the callbacks and lays out a top bar, a
 * pull-to-refresh area, a header and a paged, sortable table. Scroll and refresh states are
 * remembered inside FishTSXDetailContent, so they are shared by the list, the table and the
 * end-of-list tracker.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.fish_widget_sub_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component.DefaultFishTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component.FishTSXDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component.FishTSXDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.header.FishTSXHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.table.fishTSXDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.content.table.fishTSXDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXOrderFieldUI

/**
 * onBackClick defaults to the component's own onBackClick, so a caller only passes it to replace
 * that behaviour.
 */
@Composable
internal fun DefaultFishTSXDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // Delegating with by makes every read of state return the latest value the state flow has
        // emitted, and each new emission recomposes this block.
        val state by this@Content.state.collectAsState()

        // The Unit key never changes, so Init is posted once when this enters composition, not on
        // each recomposition. It is posted again only if the composable leaves composition and
        // comes back.
        LaunchedEffect(Unit) {
            this@Content.postIntent(FishTSXDetailIntent.Init)
        }

        FishTSXDetailContent(
            state = state,
            widgetType = widgetType,
            modifier = modifier,
            onLoadMore = { this@Content.postIntent(FishTSXDetailIntent.LoadMore) },
            onPullRefresh = { this@Content.postIntent(FishTSXDetailIntent.PullToRefresh) },
            onRetryClick = { this@Content.postIntent(FishTSXDetailIntent.Refresh) },
            onPeriodClick = { this@Content.postIntent(FishTSXDetailIntent.OpenDaySheet) },
            onSortClick = { field -> this@Content.postIntent(FishTSXDetailIntent.ToggleSort(field)) },
            onBackClick = onBackClick,
        )
        // Draws the component's sheetHost in the same BaseComponentContent block, after the screen
        // content.
        BottomSheetHostContent(this@Content.sheetHost)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FishTSXDetailContent(
    state: FishTSXDetailState,
    widgetType: WidgetType,
    modifier: Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onPeriodClick: () -> Unit,
    onSortClick: (FishTSXOrderFieldUI) -> Unit,
    onBackClick: () -> Unit,
) {
    // Remembered at this level so the vertical position survives recomposition and one state is
    // read by both LazyScrollableContainer and OnListEndReached.
    val listState = rememberLazyListState()
    // A single horizontal scroll state is created here and handed to every call of
    // fishTSXDetailTableSection, so each call uses the same state.
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.fish_widget_name),
                widgetType = widgetType,
                onBack = onBackClick,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        PullToRefreshContainer(
            onRefresh = onPullRefresh,
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = paddingValues,
        ) {
            // Uses the selected period's auraStyle when a period is set. When selectedPeriod is
            // null it falls back to the localized subtitle with its first letter uppercased.
            val resolvedPeriodToggleText = state.filterState.selectedPeriod?.auraStyle
                ?: stringResource(Res.string.fish_widget_sub_title).uppercaseFirst()

            // fishTSXDetailTableBlock passes each content and isPaging pair to the trailing
            // lambda. The current sort from filterState is handed on, so the table section can
            // show the active sort field.
            LazyScrollableContainer(
                lazyListState = listState,
                header = {
                    FishTSXHeaderSectionBlock(
                        state = state.headerState,
                        widgetType = widgetType,
                    )
                },
                table = {
                    fishTSXDetailTableBlock(
                        state = state.tableState,
                        onRetryButtonClick = onRetryClick,
                        periodText = resolvedPeriodToggleText,
                        onPeriodClick = onPeriodClick,
                    ) { content, isPaging ->
                        fishTSXDetailTableSection(
                            data = content,
                            currentSort = state.filterState.sort,
                            isPaging = isPaging,
                            onSort = onSortClick,
                            horizontalScrollState = horizontalScrollState,
                            widgetType = widgetType,
                        )
                    }
                },
                modifier = modifier,
            )
        }
        // Watches the same listState as the lazy container and calls onLoadMore, which posts
        // LoadMore to the component. It sits inside the Scaffold content but outside
        // PullToRefreshContainer.
        OnListEndReached(
            lazyListState = listState,
            onLoadMore = onLoadMore,
        )
    }
}

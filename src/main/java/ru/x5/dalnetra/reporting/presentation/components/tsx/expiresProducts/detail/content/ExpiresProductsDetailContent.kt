/*
 * Renders the detail screen for the expiring-products widget and links its UI to
 * DefaultExpiresProductsDetailComponent through intents and effects. The component extension reads
 * the current state, posts Init on entry, turns the NavigateToBackScreen effect into the back
 * callback, and hands intent-posting lambdas to the stateless ExpiresProductsDetailContent. That
 * function lays out a top bar, a pull-to-refresh area and a lazy header-plus-table list. It feeds
 * the list's scroll state to OnListEndReached to ask for more pages. Because it only takes state
 * and callbacks, the preview can drive it without a component.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.DefaultExpiresProductsDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.ExpiresProductsDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.ExpiresProductsDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.ExpiresProductsDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.header.ExpiresProductsHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.table.expiresProductsDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.table.expiresProductsDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsOrderFieldUI

/**
 * The default onBackClick is bound to the component's own onBackClick method, so callers only pass
 * one when leaving the screen must do something else.
 */
@Composable
fun DefaultExpiresProductsDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // Reading uiState.value here means a new state recomposes this block and every child gets
        // the fresh snapshot.
        val state = uiState.value

        // With a Unit key the effect starts once each time this content enters composition, not on
        // each recomposition, so Init is posted again only if the screen leaves composition and
        // comes back.
        LaunchedEffect(Unit) {
            postIntent(ExpiresProductsDetailIntent.Init)
        }

        UiEffect { effect ->
            when (effect) {
                // The top bar's back button does not call onBackClick directly; it posts
                // BackClicked, and navigation happens only when the component answers with this
                // effect.
                ExpiresProductsDetailEffect.NavigateToBackScreen -> onBackClick()
            }
        }

        ExpiresProductsDetailContent(
            state = state,
            modifier = modifier,
            onLoadMore = { postIntent(ExpiresProductsDetailIntent.LoadMore) },
            onPullRefresh = { postIntent(ExpiresProductsDetailIntent.PullToRefresh) },
            onRetryClick = { postIntent(ExpiresProductsDetailIntent.RetryClicked) },
            onCategoryClick = { postIntent(ExpiresProductsDetailIntent.ShowFilterSelection) },
            onUI1Click = { postIntent(ExpiresProductsDetailIntent.ShowUI1Selection) },
            onSortClick = { sort -> postIntent(ExpiresProductsDetailIntent.ToggleSort(sort)) },
            onBackClick = { postIntent(ExpiresProductsDetailIntent.BackClicked) },
            isOrientationUnlocked = state.isOrientationUnlocked,
            widgetType = widgetType
        )

        // Drawn after the screen content so the component's sheetHost renders its bottom sheet
        // over it.
        Content(component = sheetHost)
    }
}

@Composable
fun ExpiresProductsDetailContent(
    state: ExpiresProductsDetailState,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onCategoryClick: () -> Unit,
    onUI1Click: () -> Unit,
    onSortClick: (ExpiresProductsOrderFieldUI) -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
    widgetType: WidgetType,
) {
    // This list state is shared by LazyScrollableContainer and OnListEndReached; if each had its
    // own, reaching the end would never trigger onLoadMore.
    val lazyListState = rememberLazyListState()
    // A single horizontal scroll state is created here and passed to the table section each time
    // it is rebuilt, so the horizontal offset is kept across paging and other recompositions.
    val horizontalScrollState = rememberScrollState()
    // The visual pull state is kept here, while whether a refresh is running comes from
    // state.pullRefreshing, so the spinner follows the component and not the gesture.
    val pullRefreshState = rememberPullToRefreshState()

    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.expires_products_widget_name),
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
            // The filter and UI1 chips show the code of the current selection, and the trailing
            // lambda builds the rows only from the items and paging flag that the table block
            // passes to it.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = {
                    ExpiresProductsHeaderSectionBlock(state = state.headerState)
                },
                table = {
                    expiresProductsDetailTableBlock(
                        state = state.tableState,
                        filterText = state.selectedFilter.code,
                        ui1Text = state.selectedUI1.code,
                        onFilterClick = onCategoryClick,
                        onUI1Click = onUI1Click,
                        onRetryButtonClick = onRetryClick,
                    ) { items, isPaging ->
                        expiresProductsDetailTableSection(
                            data = items,
                            currentSort = state.sort,
                            isPaging = isPaging,
                            onSort = onSortClick,
                            horizontalScrollState = horizontalScrollState,
                        )
                    }
                },
                isScreenOrientationUnlocked = isOrientationUnlocked
            )
        }

        // Placed inside the Scaffold content but outside the pull container; it only watches
        // lazyListState and calls onLoadMore, which posts LoadMore.
        OnListEndReached(
            lazyListState = lazyListState,
            onLoadMore = onLoadMore,
        )
    }
}

@Preview
@Composable
private fun ExpiresProductsDetailContentPreview() {
    HaloThemeFlowColumnPreview {
        // Uses a default-constructed state with no-op callbacks and the first WidgetType entry, so
        // the preview shows the initial layout only.
        ExpiresProductsDetailContent(
            state = ExpiresProductsDetailState(),
            onLoadMore = {},
            onPullRefresh = {},
            onRetryClick = {},
            onCategoryClick = {},
            onUI1Click = {},
            onSortClick = {},
            onBackClick = {},
            isOrientationUnlocked = false,
            widgetType = WidgetType.entries.first(),
        )
    }
}

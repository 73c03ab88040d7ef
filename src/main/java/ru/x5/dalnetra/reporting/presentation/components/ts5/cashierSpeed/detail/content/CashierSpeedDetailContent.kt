/*
 * Renders the cashier speed detail screen. An extension on DefaultCashierSpeedDetailComponent
 * collects the component's state, turns each user action into a CashierSpeedDetailIntent and maps
 * effects back to navigation. It then hands the state and callbacks to the stateless
 * CashierSpeedDetailContent, which draws a top bar, pull-to-refresh and a lazy list with header,
 * period block and paged table. State flows down from the component, and user input flows back
 * only through those callbacks. A preview renders two fixed states.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content

import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedTableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedPeriodState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cashier_speed_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.DefaultCashierSpeedDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.header.CashierSpeedHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.table.cashierSpeedDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.table.cashierSpeedDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailSortUI

/**
 * onBackClick defaults to the component's own method but can be replaced by the caller; widgetType
 * is passed through to the top bar.
 */
@Composable
fun DefaultCashierSpeedDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(component = this) {
        // collectAsState recomposes the screen on each new state, so the values passed below,
        // including isOrientationUnlocked, come from one state.
        val content by state.collectAsState()

        // Keyed on onBackClick, so the same handler instance is kept across recompositions and
        // rebuilt only when a different back callback is supplied.
        val effectHandler: suspend (CashierSpeedDetailEffect) -> Unit = remember(onBackClick) {
            { effect ->
                when (effect) {
                    // Navigation happens here, not in the top bar: the back button only posts
                    // BackClicked, and onBackClick runs when the component emits this effect.
                    CashierSpeedDetailEffect.NavigateToBackScreen -> onBackClick()
                }
            }
        }

        // The handler is passed to UiEffect, the only place in this file that receives component
        // effects.
        UiEffect(effectHandler)

        // Every callback only posts an intent, so the content itself never changes state;
        // ToggleSort carries the sort the user tapped.
        CashierSpeedDetailContent(
            state = content,
            modifier = modifier,
            onButtonClick = { postIntent(CashierSpeedDetailIntent.ShowPeriods) },
            onLoadMore = { postIntent(CashierSpeedDetailIntent.LoadMore) },
            onPullRefresh = { postIntent(CashierSpeedDetailIntent.PullToRefresh) },
            onRetryClick = { postIntent(CashierSpeedDetailIntent.RetryClicked) },
            onSortClick = { sort -> postIntent(CashierSpeedDetailIntent.ToggleSort(sort)) },
            onBackClick = { postIntent(CashierSpeedDetailIntent.BackClicked) },
            isOrientationUnlocked = content.isOrientationUnlocked,
            widgetType = widgetType
        )
        // Called after the screen content inside the same block, with the component's sheetHost.
        Content(sheetHost)
    }
}

/**
 * Stateless: it holds no business state and reports every action through the supplied lambdas,
 * which lets the preview drive it with fixed states.
 */
@Composable
fun CashierSpeedDetailContent(
    state: CashierSpeedDetailState,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onSortClick: (sort: CashierSpeedDetailSortUI) -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
    widgetType: WidgetType,
) {
    // This single list state is shared by LazyScrollableContainer and OnListEndReached, so
    // load-more detection follows the same list the user scrolls.
    val scrollState = rememberLazyListState()
    // Hoisted here so the table's horizontal offset is remembered at screen level rather than
    // inside the table section.
    val horizontalScrollState = rememberScrollState()
    // Paired with state.pullRefreshing below: the indicator shows while the state reports a
    // refresh, and a pull calls onPullRefresh.
    val pullToRefreshState = rememberPullToRefreshState()

    // The Scaffold's padding is passed into PullToRefreshContainer, so the list starts below the
    // top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.cashier_speed_widget_name),
                widgetType = widgetType,
                onBack = onBackClick
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { scaffoldPadding ->
        PullToRefreshContainer(
            onRefresh = onPullRefresh,
            isRefreshing = state.pullRefreshing,
            state = pullToRefreshState,
            padding = scaffoldPadding,
        ) {
            // The header is a separate slot, while the period block and the table rows go into the
            // table slot's lazy list scope.
            LazyScrollableContainer(
                lazyListState = scrollState,
                header = { CashierSpeedHeaderSectionBlock(state = state.headerState) },
                table = {
                    item {
                        // The label comes from state.selectedPeriod through toUi, and tapping the
                        // selection button posts ShowPeriods through onButtonClick.
                        CashierSpeedDetailPeriodBlock(
                            state = state.periodState,
                            selectedText = state.selectedPeriod.toUi(),
                            onSelectionButton = onButtonClick,
                            onRetryButtonClick = { }
                        )
                        // Part of the same lazy item as the period block, so the gap always
                        // scrolls together with it.
                        Spacer(Modifier.height(HaloTheme.spacings.m10))
                    }
                    cashierSpeedDetailTableBlock(
                        state = state.tableState,
                        onRetryButtonClick = onRetryClick
                    ) { items, isPaging ->
                        cashierSpeedDetailTableSection(
                            data = items,
                            currentSort = state.sort,
                            isPaging = isPaging,
                            onSort = { sort -> onSortClick(sort) },
                            horizontalScrollState = horizontalScrollState
                        )
                    }
                },
                isScreenOrientationUnlocked = isOrientationUnlocked
            )
        }

        // Sits in the Scaffold content next to the refresh container and watches the shared
        // scrollState, calling onLoadMore when the end of the list is reached.
        OnListEndReached(
            lazyListState = scrollState,
            onLoadMore = onLoadMore
        )
    }
}

/**
 * Uses the stateless content directly with no-op callbacks, so no component is needed to render
 * it.
 */
@Composable
@Preview
private fun CashierSpeedDetailContentPreview() {
    // Both screens are laid out in one preview surface, so both states can be compared side by
    // side.
    HaloThemeFlowColumnPreview {
        // Orientation unlocked and the TS5 widget type stay the same in both previews, so only the
        // state differs.
        CashierSpeedDetailContent(
            state = cashierSpeedDetailPreviewState1,
            onButtonClick = { /* preview noop */ },
            onLoadMore = { /* preview noop */ },
            onPullRefresh = { /* preview noop */ },
            onRetryClick = { /* preview noop */ },
            onSortClick = { /* preview noop */ },
            onBackClick = { /* preview noop */ },
            isOrientationUnlocked = true,
            widgetType = WidgetType.CASHIER_SPEED_TS5
        )

        // The second preview shows how the error and empty branches render side by side in one
        // screen.
        CashierSpeedDetailContent(
            state = cashierSpeedDetailPreviewState2,
            onButtonClick = { /* preview noop */ },
            onLoadMore = { /* preview noop */ },
            onPullRefresh = { /* preview noop */ },
            onRetryClick = { /* preview noop */ },
            onSortClick = { /* preview noop */ },
            onBackClick = { /* preview noop */ },
            isOrientationUnlocked = true,
            widgetType = WidgetType.CASHIER_SPEED_TS5
        )
    }
}

/** Everything still loading. */
private val cashierSpeedDetailPreviewState1 = CashierSpeedDetailState()

/** Header and periods failed, the table came back empty. */
private val cashierSpeedDetailPreviewState2 = CashierSpeedDetailState(
    headerState = CashierSpeedHeaderState.Error,
    tableState = CashierSpeedTableState.Empty,
    periodState = CashierSpeedPeriodState.Error,
)

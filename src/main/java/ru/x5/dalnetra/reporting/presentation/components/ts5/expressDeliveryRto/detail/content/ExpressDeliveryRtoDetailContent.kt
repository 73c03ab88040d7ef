/*
 * Renders the detail screen for the express delivery RTO widget from a component's UI state. The
 * public `Content` extension reads the current state and wraps each user action as an intent
 * posted back to the component. It then hands that state and those callbacks to a private
 * stateless composable, and renders the component's bottom sheet host beside the screen. The
 * private composable lays out a back-navigation top bar, a pull-to-refresh container, and a lazy
 * list with a header block and a sortable, filterable table.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_rto_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.DefaultExpressDeliveryRtoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.ExpressDeliveryRtoDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.ExpressDeliveryRtoDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.header.HeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.table.expressDeliveryRtoDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.table.expressDeliveryRtoExpressDeliveryRtoDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderFieldUi

@Composable
fun DefaultExpressDeliveryRtoDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) {
    // The screen and the sheet host are composed inside the component's base content scope, which
    // is where `uiState` and `postIntent` are reached.
    BaseComponentContent(this) {

        // The state is read once per composition, and every child below takes its data from this
        // same snapshot.
        val state = uiState.value

        // Each callback is keyed only on the component instance, so its reference stays the same
        // across recompositions. This matters because the callbacks are keys of the `tableContent`
        // remember below, and new references would rebuild the table builder on every pass.
        val onRefresh = remember(this@Content) {
            { this@Content.postIntent(ExpressDeliveryRtoDetailIntent.Refresh) }
        }
        val onPullRefresh = remember(this@Content) {
            { this@Content.postIntent(ExpressDeliveryRtoDetailIntent.PullToRefresh) }
        }
        val onOpenFilter = remember(this@Content) {
            { this@Content.postIntent(ExpressDeliveryRtoDetailIntent.ShowExpressDeliveryRtoSelection) }
        }
        // Sorting sends the tapped column field to the component as a `ToggleSort` intent;
        // deciding the new sort direction is left to the component.
        val onSort = remember(this@Content) {
            { field: ExpressDeliveryRtoOrderFieldUi ->
                this@Content.postIntent(ExpressDeliveryRtoDetailIntent.ToggleSort(field))
            }
        }

        ExpressDeliveryRtoDetailContent(
            state = state,
            modifier = modifier,
            onBackClick = onBackClick,
            onRefresh = onRefresh,
            onPullRefresh = onPullRefresh,
            onOpenFilter = onOpenFilter,
            onSort = onSort,
            widgetType = widgetType,
        )
        // The sheet host is composed after the screen content, in the same scope, and draws
        // whatever `sheetHost` currently holds.
        BottomSheetHostContent(this@Content.sheetHost)
    }
}

@Composable
private fun ExpressDeliveryRtoDetailContent(
    state: ExpressDeliveryRtoDetailState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onPullRefresh: () -> Unit,
    onOpenFilter: () -> Unit,
    onSort: (ExpressDeliveryRtoOrderFieldUi) -> Unit,
    widgetType: WidgetType,
) {
    // These states are hoisted to this level so that the list position, the table's horizontal
    // offset and the pull gesture survive recomposition of the lazy items.
    val listState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()

    // The table builder is rebuilt only when one of these keys changes. In practice any change to
    // `state` rebuilds it, while the callbacks are stable and rarely do.
    val tableContent: LazyListScope.() -> Unit = remember(
        state,
        onRefresh,
        onOpenFilter,
        onSort,
        horizontalScrollState
    ) {
        {
            // The group code is passed as the filter label. The table rows are given to the
            // section only as loaded `tableData`, together with the current sort and the shared
            // horizontal scroll state.
            expressDeliveryRtoExpressDeliveryRtoDetailTableBlock(
                tableState = state.tableState,
                onRefresh = onRefresh,
                onOpenFilter = onOpenFilter,
                filterName = state.selectedGroup.code,
            ) { tableData ->
                expressDeliveryRtoDetailTableSection(tableData.data, state.filterState.sort, onSort,
                    horizontalScrollState)
            }
        }
    }

    // `onRefresh` (the `Refresh` intent) is used for retrying the header and the table. The pull
    // gesture instead posts `PullToRefresh`, and its spinner follows `state.pullRefreshing`.
    Scaffold(topBar = {
        BackDetailBlock(
            title = stringResource(Res.string.express_delivery_rto_widget_name),
            widgetType = widgetType,
            onBack = onBackClick,
        )
    }, containerColor = HaloTheme.colors.surface) { innerPadding ->
        PullToRefreshContainer(
            onRefresh = onPullRefresh,
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = innerPadding,
        ) {
            // The caller's modifier is applied to the scrollable list, not to the Scaffold. The
            // header sits above the table builder, and the orientation flag is passed through from
            // state.
            LazyScrollableContainer(
                lazyListState = listState,
                header = {
                    HeaderSectionBlock(
                        headerState = state.headerState,
                        onRetry = onRefresh,
                    )
                },
                table = tableContent,
                modifier = modifier,
                isScreenOrientationUnlocked = state.isOrientationUnlocked
            )
        }
    }
}

@Composable
private fun ExpressDeliveryRtoDetailContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}

/*
 * Draws the virtual stock detail screen as a Compose extension on its component, reading the
 * screen state from the component's uiState and sending every user action back as a
 * VirtualStockDetailIntent through postIntent. A Scaffold supplies the titled back bar, and its
 * padding goes to a pull-to-refresh wrapper around a lazy scrolling container. That container has
 * a header section with a retry action and a table slot holding a group filter chip and the sorted
 * table. The component's bottom sheet host is composed after the list.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ui.FilterChipBlock
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component.DefaultVirtualStockDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component.VirtualStockDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component.VirtualStockDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content.header.HeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content.table.virtualStockDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content.table.virtualStockVirtualStockDetailTableBlock

/**
 * The back action defaults to the component's own onBackClick, so callers pass a lambda only to
 * override it; widgetType is forwarded unchanged to the top bar.
 */
@Composable
fun DefaultVirtualStockDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType
) {
    BaseComponentContent(this) {
        // The cast assumes the component always publishes a VirtualStockDetailState; any other
        // state type throws ClassCastException here during composition.
        val state = uiState.value as VirtualStockDetailState
        // Remembered here, outside the list, so the vertical scroll position survives
        // recomposition when state changes.
        val listState = rememberLazyListState()
        // Created at screen level and passed into each table section, so the horizontal offset
        // outlives rebuilds of the table content.
        val horizontalScrollState = rememberScrollState()
        // Pull gesture state is kept apart from the refreshing flag, which comes from
        // state.pullRefreshing.
        val pullState = rememberPullToRefreshState()

        // innerPadding from the Scaffold reaches the pull-to-refresh container so content is laid
        // out below the top bar.
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.virtual_stock_detail_title),
                    widgetType = widgetType,
                    onBack = onBackClick,
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { innerPadding ->
            PullToRefreshContainer(
                isRefreshing = state.pullRefreshing,
                onRefresh = remember(this@Content) { { postIntent(VirtualStockDetailIntent.PullToRefresh) } },
                state = pullState,
                padding = innerPadding
            ) {
                // The pull gesture posts PullToRefresh, while the header retry and the table's
                // refresh both post Refresh.
                LazyScrollableContainer(
                    modifier = modifier,
                    lazyListState = listState,
                    isScreenOrientationUnlocked = state.isOrientationUnlocked,
                    header = {
                        HeaderSectionBlock(
                            headerState = state.headerState,
                            onRetry = remember(this@Content) { { postIntent(VirtualStockDetailIntent.Refresh) } }
                        )
                    },
                    table = {
                        item {
                            // Shows the selected group's code, and a tap posts
                            // ShowVirtualStockSelection; the lambda is remembered per component so
                            // the chip gets the same instance on every recomposition.
                            FilterChipBlock(
                                textGroupSelected = state.selectedGroup.code,
                                onClickGroupSelect = remember(this@Content) {{ postIntent(VirtualStockDetailIntent.ShowVirtualStockSelection) }}
                            )
                            // Sits in the same lazy item as the chip, so the gap before the table
                            // scrolls together with the chip.
                            Spacer(Modifier.height(HaloTheme.spacings.m10))
                        }

                        virtualStockVirtualStockDetailTableBlock(
                            tableState = state.tableState,
                            onRefresh = { postIntent(VirtualStockDetailIntent.Refresh) },
                        ) { contentState ->
                            virtualStockDetailTableSection(
                                items = contentState.data,
                                currentSort = state.filterState.sort,
                                onSort = { field ->
                                    postIntent(VirtualStockDetailIntent.ToggleSort(field))
                                },
                                horizontalScrollState = horizontalScrollState
                            )
                        }
                    }
                )
                // Composed inside the pull-to-refresh content after the list, so whatever sheet
                // sheetHost currently holds is part of this screen's tree.
                BottomSheetHostContent(sheetHost)
            }
        }
    }
}

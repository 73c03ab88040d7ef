/*
 * Draws the goods stock detail screen as a Compose extension on DefaultGoodsStockDetailComponent.
 * It shows a scaffold with a back title bar and a pull-to-refresh area. That area holds a header
 * section, a lazily built sortable table that scrolls sideways, and a bottom-sheet host. Every
 * user action becomes a GoodsStockDetailIntent passed to postIntent, and the screen only reads
 * uiState. Init is posted once when the screen enters composition, and LoadMore is posted whenever
 * the shared list state reports that its end is reached.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.content

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component.DefaultGoodsStockDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component.GoodsStockDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockOrderFieldUi

/**
 * onBack falls back to the component's own onBackClick. widgetType is only forwarded to the title
 * bar.
 */
@Composable
public fun DefaultGoodsStockDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // The lambdas built below capture this state value, so the header, the table block and the
        // sort callbacks all read from the same snapshot taken in this composition.
        val state = uiState.value
        // One list state is created here because two readers need it: LazyScrollableContainer
        // drives the list with it and OnListEndReached watches it to trigger paging.
        val listState = rememberLazyListState()
        // The horizontal scroll state is remembered here and not inside the table. The table
        // lambda runs in a LazyListScope builder, which is not composable and so cannot call
        // remember itself.
        val scrollState = rememberScrollState()
        // This state is paired with state.pullRefreshing. The spinner therefore follows the
        // component's state rather than ending on its own.
        val pullState = rememberPullToRefreshState()

        // The Unit key makes Init run once per entry into composition. Recompositions do not
        // repeat it, but leaving and re-entering composition does.
        LaunchedEffect(Unit) { postIntent(GoodsStockDetailIntent.Init) }

        // The content padding pl from the Scaffold goes to the refresh container, so the list
        // starts below the top bar.
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.goods_stock_widget_name),
                    widgetType = widgetType,
                    onBack = onBack,
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { pl ->
            PullToRefreshContainer(
                onRefresh = { postIntent(GoodsStockDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = pullState,
                padding = pl,
            ) {
                // The retry action posts Refresh, the same intent the table's error path uses.
                val headerCb: @Composable () -> Unit = {
                    HeaderSectionBlock(
                        headerState = state.headerState,
                        onRetry = { postIntent(GoodsStockDetailIntent.Refresh) },
                    )
                }

                // This block passes the filter's date range, the period-picker callback and a
                // content builder that runs with the loaded contentState. Each sort callback posts
                // ToggleSort with one fixed GoodsStockOrderFieldUi column. Deciding the sort
                // direction and reloading are left to the component.
                val tableBlock: LazyListScope.() -> Unit = {
                    goodsStockDetailTableBlock(
                        tableState = state.tableState,
                        dateFrom = state.filterState.dateFrom,
                        dateTo = state.filterState.dateTo,
                        onOpenPeriod = { postIntent(GoodsStockDetailIntent.OpenCalendarSheetPeriod) },
                        onRefresh = { postIntent(GoodsStockDetailIntent.Refresh) },
                        content = { contentState ->
                            val items = contentState.data.items
                            val paging = contentState.data.isPaging
                            goodsStockDetailTableSection(
                                items = items,
                                currentSort = state.filterState.sort,
                                isPaging = paging,
                                onSortByPluId = {
                                    postIntent(GoodsStockDetailIntent.ToggleSort(GoodsStockOrderFieldUi.PLU_ID))
                                },
                                onSortByUi2 = {
                                    postIntent(GoodsStockDetailIntent.ToggleSort(GoodsStockOrderFieldUi.UI2))
                                },
                                onSortByPluName = {
                                    postIntent(GoodsStockDetailIntent.ToggleSort(GoodsStockOrderFieldUi.PLU_NM))
                                },
                                onSortByStockDays = {
                                    postIntent(GoodsStockDetailIntent.ToggleSort(GoodsStockOrderFieldUi.STOCK_DAYS))
                                },
                                onSortBySalesNum = {
                                    postIntent(GoodsStockDetailIntent.ToggleSort(GoodsStockOrderFieldUi.SALES_NUM))
                                },
                                onSortBySalesAvg = {
                                    postIntent(GoodsStockDetailIntent.ToggleSort(GoodsStockOrderFieldUi.SALES_AVG))
                                },
                                onSortByStockFact = {
                                    postIntent(GoodsStockDetailIntent.ToggleSort(GoodsStockOrderFieldUi.STOCK_FACT))
                                },
                                onSortByLastSaleDt = {
                                    postIntent(GoodsStockDetailIntent.ToggleSort(GoodsStockOrderFieldUi.LAST_SALE_DT))
                                },
                                onSortByLastDeliveredDt = {
                                    postIntent(GoodsStockDetailIntent.ToggleSort(GoodsStockOrderFieldUi.LAST_DELIVERED_DT))
                                },
                                horizontalScrollState = scrollState,
                            )
                        },
                    )
                }

                // The caller's modifier is applied to this list container, not to the Scaffold or
                // the refresh container.
                LazyScrollableContainer(
                    lazyListState = listState,
                    header = headerCb,
                    table = tableBlock,
                    spacerHeight = HaloTheme.spacings.m0,
                    modifier = modifier,
                    isScreenOrientationUnlocked = state.isOrientationUnlocked,
                )

                // The bottom-sheet host sits inside the refresh container after the list,
                // rendering the component's sheetHost.
                BottomSheetHostContent(sheetHost)
            }
        }

        // This sits outside the Scaffold and uses the same listState as the container. Each time
        // the end of the list is reached it posts LoadMore.
        OnListEndReached(lazyListState = listState) { postIntent(GoodsStockDetailIntent.LoadMore) }
    }
}

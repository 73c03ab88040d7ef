package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.content

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_without_movement_detail_screen_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component.DefaultGoodsWithoutMovementDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.component.GoodsWithoutMovementDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementOrderFieldUi

/**
 * onBack defaults to the component's own onBackClick, so callers only pass it to override the
 * top-bar back action.
 */
@Composable
fun DefaultGoodsWithoutMovementDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = ::onBackClick,
    widgetType: WidgetType
) = BaseComponentContent(this) {
    // Every new state emission recomposes the whole screen body.
    val state by this@Content.state.collectAsState()
    // The same list state must reach both LazyScrollableContainer and OnListEndReached; with
    // separate states, LoadMore would watch a list that never scrolls.
    val lazyListState = rememberLazyListState()
    // Remembered here rather than inside the table's lazy items, so every table row shares one
    // horizontal offset and it survives rows leaving composition while scrolling.
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()

    // Keyed on Unit, so Init is posted once each time this content enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { postIntent(GoodsWithoutMovementDetailIntent.Init) }
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.goods_without_movement_detail_screen_name),
                widgetType = widgetType,
                onBack = onBack
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
        val pullRefreshing = state.pullRefreshing
        // A pull posts PullToRefresh, while the header and the retry button post Refresh. The
        // spinner follows state.pullRefreshing, not the gesture.
        PullToRefreshContainer(
            onRefresh = { postIntent(GoodsWithoutMovementDetailIntent.PullToRefresh) },
            isRefreshing = pullRefreshing,
            state = paddingValues,
            padding = pullRefreshState
        ) {
            // The caller's modifier is applied to this scroll container, not to the Scaffold.
            LazyScrollableContainer(
                modifier = modifier,
                lazyListState = lazyListState,
                isScreenOrientationUnlocked = state.isOrientationUnlocked,
                header = {
                    HeaderSectionBlock(
                        headerState = state.headerState,
                        onRetry = { postIntent(GoodsWithoutMovementDetailIntent.Refresh) }
                    )
                },
                table = {
                    item {
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = HaloTheme.spacings.m8,
                                    top = HaloTheme.spacings.m4,
                                    bottom = HaloTheme.spacings.m10
                                )
                                .fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The button shows the selected group's code; tapping it posts a
                            // request to open the group selection.
                            SelectionListButton(
                                onClick = { postIntent(GoodsWithoutMovementDetailIntent.ShowGoodsGroupSelection) },
                                text = state.selectedGroup.code,
                                modifier = Modifier.height(44.dp)
                            )
                        }
                    }
                    goodsWithoutMovementDetailTableBlock(
                        tableState = state.tableState,
                        onRefresh = { postIntent(GoodsWithoutMovementDetailIntent.Refresh) }
                    ) { contentState ->
                        goodsWithoutMovementDetailTableSection(
                            items = contentState.data.items,
                            currentSort = state.filterState.sort,
                            isPaging = contentState.data.isPaging,
                            onSortByPlu = { postIntent(GoodsWithoutMovementDetailIntent.ToggleSort(GoodsWithoutMovementOrderFieldUi.PLU)) },
                            onSortByName = { postIntent(GoodsWithoutMovementDetailIntent.ToggleSort(GoodsWithoutMovementOrderFieldUi.NAME)) },
                            onSortByUi3 = { postIntent(GoodsWithoutMovementDetailIntent.ToggleSort(GoodsWithoutMovementOrderFieldUi.UI3)) },
                            onSortByLastSupply = { postIntent(GoodsWithoutMovementDetailIntent.ToggleSort(GoodsWithoutMovementOrderFieldUi.LAST_SUPPLY_DATE)) },
                            onSortByLastSale = { postIntent(GoodsWithoutMovementDetailIntent.ToggleSort(GoodsWithoutMovementOrderFieldUi.LAST_SALES_DATE)) },
                            onSortByStock = { postIntent(GoodsWithoutMovementDetailIntent.ToggleSort(GoodsWithoutMovementOrderFieldUi.STOCK)) },
                            onSortByDaysWithoutSupply = { postIntent(GoodsWithoutMovementDetailIntent.ToggleSort(GoodsWithoutMovementOrderFieldUi.DAYS_WITHOUT_SUPPLY)) },
                            onSortByDaysWithoutSales = { postIntent(GoodsWithoutMovementDetailIntent.ToggleSort(GoodsWithoutMovementOrderFieldUi.DAYS_WITHOUT_MOVE)) },
                            horizontalScrollState = horizontalScrollState
                        )
                    }
                }
            )
        }
    }
    // The sheet host sits outside the Scaffold, so sheets are not limited by the top bar padding.
    BottomSheetHostContent(sheetHost)
    // Paging is driven from outside the list content, by the shared lazyListState reaching its
    // end.
    OnListEndReached(
        lazyListState,
        onLoadMore = { postIntent(GoodsWithoutMovementDetailIntent.LoadMore) }
    )
}

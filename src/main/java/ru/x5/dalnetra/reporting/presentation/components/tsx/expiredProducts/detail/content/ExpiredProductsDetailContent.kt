/*
 * Renders the expired-products detail screen for a DefaultExpiredProductsDetailComponent: a top
 * bar with a back action, a pull-to-refresh wrapper, a header block and a sortable, paged table.
 * The component's state flow is collected once and drives everything shown. Every user action goes
 * back to the component as an ExpiredProductsDetailIntent: Init on first composition,
 * PullToRefresh for the gesture, Refresh for retry, ToggleSort with one column field, and LoadMore
 * when the list nears its end.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_screen_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component.DefaultExpiredProductsDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component.ExpiredProductsDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsOrderFieldUi

@Composable
fun DefaultExpiredProductsDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) = BaseComponentContent(this) {
    // The delegated local shadows the component's state flow, so each later `state.` read is the
    // current snapshot value, and each new emission recomposes this content.
    val state by state.collectAsState()
    // One list state is shared by LazyScrollableContainer and OnListEndReached. The end-of-list
    // check therefore watches the same list the user scrolls.
    val tableState = rememberLazyListState()
    // This ScrollState only goes to the table section as horizontalScrollState. It is unrelated to
    // state.headerState, which carries the header's data state.
    val headerState = rememberScrollState()
    // Only the gesture state is remembered here. Whether the indicator spins comes from
    // state.pullRefreshing.
    val pullRefreshState = rememberPullToRefreshState()

    // With a Unit key the effect runs once each time this content enters composition. Init is
    // posted again only if the content leaves composition and comes back.
    LaunchedEffect(Unit) {
        postIntent(ExpiredProductsDetailIntent.Init)
    }

    // The padding that Scaffold computes goes to PullToRefreshContainer, so the list starts below
    // the top bar.
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.expired_products_detail_screen_name),
                widgetType = widgetType,
                onBack = onBack,
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
        PullToRefreshContainer(
            onRefresh = { postIntent(ExpiredProductsDetailIntent.PullToRefresh) },
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = paddingValues,
        ) {
            // The header's retry and the table's refresh both post Refresh, while the pull gesture
            // posts PullToRefresh, so only the pull path is tied to pullRefreshing. Inside the
            // table block each sort callback posts ToggleSort with one ExpiredProductsOrderFieldUi
            // value, such as PLU for the PLU column. The active sort is read from
            // state.filterState.sort.
            LazyScrollableContainer(
                lazyListState = tableState,
                header = {
                    HeaderSectionBlock(
                        headerState = state.headerState,
                        onRetry = { postIntent(ExpiredProductsDetailIntent.Refresh) },
                    )
                },
                table = {
                    expiredProductsDetailTableBlock(
                        tableState = state.tableState,
                        onRefresh = { postIntent(ExpiredProductsDetailIntent.Refresh) },
                        content = { contentState ->
                            expiredProductsDetailTableSection(
                                items = contentState.data.items,
                                currentSort = state.filterState.sort,
                                isPaging = contentState.data.isPaging,
                                onSortByPlu = { postIntent(ExpiredProductsDetailIntent.ToggleSort(ExpiredProductsOrderFieldUi.PLU)) },
                                onSortByUi3 = { postIntent(ExpiredProductsDetailIntent.ToggleSort(ExpiredProductsOrderFieldUi.UI3)) },
                                onSortByName = { postIntent(ExpiredProductsDetailIntent.ToggleSort(ExpiredProductsOrderFieldUi.NAME)) },
                                onSortByLosses = { postIntent(ExpiredProductsDetailIntent.ToggleSort(ExpiredProductsOrderFieldUi.LOSSES)) },
                                onSortByStock = { postIntent(ExpiredProductsDetailIntent.ToggleSort(ExpiredProductsOrderFieldUi.STOCK)) },
                                onSortBySupplyDate = { postIntent(ExpiredProductsDetailIntent.ToggleSort(ExpiredProductsOrderFieldUi.SUPPLY_DATE)) },
                                onSortByShelfLife = { postIntent(ExpiredProductsDetailIntent.ToggleSort(ExpiredProductsOrderFieldUi.SHELF_LIFE)) },
                                onSortByDaysOfExpiredProduct = { postIntent(ExpiredProductsDetailIntent.ToggleSort(ExpiredProductsOrderFieldUi.DAYS_OF_EXPIRED_PRODUCT)) },
                                onSortByLossesCost = { postIntent(ExpiredProductsDetailIntent.ToggleSort(ExpiredProductsOrderFieldUi.LOSSES_COST)) },
                                horizontalScrollState = headerState,
                            )
                        },
                    )
                },
                modifier = modifier,
            )
        }
    }

    // This tracker sits outside the Scaffold but still reads tableState, so it follows the same
    // list that LazyScrollableContainer shows.
    ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached(lazyListState = tableState) {
        // Each time the tracker reports the end of the list, the next page is requested. The table
        // section gets contentState.data.isPaging to show the paging state.
        postIntent(ExpiredProductsDetailIntent.LoadMore)
    }
}

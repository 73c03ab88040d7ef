/*
 * Renders the promo detail screen for a DefaultPromoDetailComponent: a back-button top bar, then a
 * pull-to-refresh area holding a header block and a sortable, row-expandable table. Each frame
 * reads the component's uiState, and every user action becomes a PromoDetailIntent sent through
 * postIntent. The one effect handled, NavigateToBackScreen, ends up in the same onBackClick
 * callback as the top bar's back button.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.promo_ts5_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.DefaultPromoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.PromoDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.PromoDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoOrderFieldUi

/**
 * Because onBackClick serves both the top bar and the back-navigation effect, passing a different
 * callback changes both routes. widgetType is only forwarded to BackDetailBlock.
 */
@Composable
fun DefaultPromoDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType
) = BaseComponentContent(this) {
    // The state is read once here, and every block below takes its header, table, sort, expansion
    // and refresh flags from this same snapshot.
    val state = uiState.value
    val pullRefreshState = rememberPullToRefreshState()
    val scrollState = rememberLazyListState()
    // The horizontal scroll state is remembered at screen level rather than inside the table
    // lambda, so its offset is kept when the table block recomposes.
    val hScrollState = rememberScrollState()

    UiEffect {
        when (it) {
            // The when has a single branch, so any new PromoDetailEffect must be handled here.
            PromoDetailEffect.NavigateToBackScreen -> onBackClick()
        }
    }

    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.promo_ts5_widget_name),
                widgetType = widgetType,
                onBack = onBackClick
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { paddings ->
        PullToRefreshContainer(
            onRefresh = { postIntent(PromoDetailIntent.PullToRefresh) },
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = paddings
        ){
            // A pull gesture posts PullToRefresh, while the header's retry and the table's refresh
            // post Refresh.
            LazyScrollableContainer(
                lazyListState = scrollState,
                header = {
                    HeaderSectionBlock(
                        state.headerState,
                        onRetry = {
                            postIntent(PromoDetailIntent.Refresh)
                        }
                    )
                },
                table = {
                    promoDetailTableBlock(state.tableState,
                        onRefresh = { postIntent(PromoDetailIntent.Refresh) }) {
                        // The outer it is the value promoDetailTableBlock hands to its content
                        // lambda. Inside onToggleRow, it is the section's own argument, which
                        // shadows the outer one, so each ToggleRow carries that row value.
                        promoDetailTableSection(
                            items = it.data,
                            currentSort = state.filterState.sort,
                            onSortByName = {postIntent(PromoDetailIntent.ToggleSort(PromoOrderFieldUi.EMPLOYEE_NAME))},
                            onSortByNumSales = {postIntent(PromoDetailIntent.ToggleSort(PromoOrderFieldUi.NUM_SALES))},
                            onSortBySumSales = {postIntent(PromoDetailIntent.ToggleSort(PromoOrderFieldUi.SUM_SALES))},
                            horizontalScrollState = hScrollState,
                            expandedRows = state.expandedRows,
                            onToggleRow = { postIntent(PromoDetailIntent.ToggleRow(it)) }
                        )
                    }
                },
                modifier = modifier
            )
        }
    }
}

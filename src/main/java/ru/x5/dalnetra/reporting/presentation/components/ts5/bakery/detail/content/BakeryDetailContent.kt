/*
 * Renders the bakery detail screen for a DefaultBakeryDetailComponent: a top bar with a back
 * action, a pull-to-refresh area, and a scrollable header plus sortable table, with a bottom sheet
 * host drawn after the scaffold. Every user action is sent to the component as a
 * BakeryDetailIntent instead of being handled here. The UI is driven by the component's current
 * uiState. Navigation runs only through effects: the back button posts an intent, and the outer
 * callback fires only when the component answers with NavigateBack.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.bakery_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component.BakeryDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component.BakeryDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component.DefaultBakeryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.header.BakeryHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.table.bakeryDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.content.table.bakeryDetailTableSection

/**
 * widgetType is passed only to the top bar. onBackButtonClick defaults to the component's own
 * onBackClick, and callers can replace it to take over navigation.
 */
@Composable
fun DefaultBakeryDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // Reads the state once per recomposition, so every child below sees the same snapshot of
        // header, table, sort and refresh flags.
        val state = uiState.value
        // The list, horizontal scroll and pull-to-refresh states are remembered here, above the
        // table content lambdas, so their positions survive recompositions and table reloads.
        val lazyListState = rememberLazyListState()
        val horizontalScrollState = rememberScrollState()
        val pullRefreshState = rememberPullToRefreshState()

        // Effects are the only path to onBackButtonClick. The when lists just NavigateBack, so a
        // new effect type must get a branch here.
        UiEffect { effect ->
            when (effect) {
                BakeryDetailEffect.NavigateBack -> onBackButtonClick()
            }
        }

        // Scaffold padding is passed to the refresh container, so the content is laid out below
        // the top bar.
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.bakery_widget_name),
                    widgetType = widgetType,
                    onBack = { this@Content.postIntent(BakeryDetailIntent.BackClicked) },
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            PullToRefreshContainer(
                onRefresh = { this@Content.postIntent(BakeryDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = paddingValues,
            ) {
                // The sort indicator comes from state.sort.sort, while the table content lambda
                // gets its rows from it.data. Sort, info and product-info taps are all turned into
                // intents, so the component decides how to reload or show details.
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    header = {
                        BakeryHeaderSectionBlock(state = state.headerState)
                    },
                    table = {
                        bakeryDetailTableBlock(
                            state = state.tableState,
                            onRetryButtonClick = { this@Content.postIntent(BakeryDetailIntent.RetryClicked) },
                            content = {
                                bakeryDetailTableSection(
                                    data = it.data,
                                    onSort = { field ->
                                        this@Content.postIntent(BakeryDetailIntent.SortBy(field))
                                    },
                                    currentSort = state.sort.sort,
                                    horizontalScrollState = horizontalScrollState,
                                    info = {
                                        this@Content.postIntent(BakeryDetailIntent.GetInfo(it))
                                    },
                                    infoProduct = {
                                        this@Content.postIntent(BakeryDetailIntent.GetProductInfo(it))
                                    },
                                )
                            }
                        )
                    },
                    modifier = modifier,
                    isScreenOrientationUnlocked = state.isOrientationUnlocked,
                )
            }
        }
        // Placed after the Scaffold inside the same content block, so the sheet is drawn over the
        // screen and uses the component's sheetHost.
        BottomSheetContent(this@Content.sheetHost)
    }
}

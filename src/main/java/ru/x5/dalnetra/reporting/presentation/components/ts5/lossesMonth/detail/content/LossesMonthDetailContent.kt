/*
 * Renders the monthly losses detail screen for a component and turns user actions into intents
 * posted to it. The composable reads one snapshot of the component's UI state and splits it across
 * a top bar, a pull-to-refresh wrapper and a scrollable container holding a header and a table.
 * Back taps, refreshes, retries and column sorting only post intents. Navigation happens
 * separately, when the component emits a NavigateBack effect.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_month_ts5_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.DefaultLossesMonthDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.LossesMonthDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component.LossesMonthDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.header.LossesMonthHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.table.lossesMonthDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.table.lossesMonthDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthOrderFieldUi

/**
 * The back callback defaults to the component's own onBackClick, so callers override it only when
 * they need different navigation. The widgetType value is passed unchanged to the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DefaultLossesMonthDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType
) {
    // Binds the receiver to a name so the lambdas inside the nested builder scopes post intents to
    // this component explicitly.
    val component = this
    BaseComponentContent(component) {

        // Reads the state once per recomposition, so the header, table, filter and refresh
        // indicator all render from the same snapshot.
        val state = uiState.value

        // The list, horizontal scroll and pull-to-refresh states are remembered here, above the
        // Scaffold, so scroll positions and the refresh gesture survive recompositions of the
        // inner content.
        val lazyListState = rememberLazyListState()
        val horizontalScrollState = rememberScrollState()
        val pullRefreshState = rememberPullToRefreshState()

        // The top bar's back tap only posts BackClicked. The real back navigation runs here, and
        // only when the component emits NavigateBack.
        UiEffect { effect ->
            when (effect) {
                LossesMonthDetailEffect.NavigateBack -> onBackButtonClick()
            }
        }

        // The Scaffold's padding values are handed to the refresh container, which keeps the
        // content from sitting under the top bar.
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.losses_month_ts5_widget_name),
                    widgetType = widgetType,
                    onBack = {
                        component.postIntent(
                            LossesMonthDetailIntent.BackClicked
                        )
                    }
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            PullToRefreshContainer(
                onRefresh = { component.postIntent(LossesMonthDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = paddingValues
            ) {
                // The caller's modifier is applied to the scroll container, not to the Scaffold,
                // so it affects only the scrolling area.
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    header = {
                        LossesMonthHeaderSectionBlock(state.headerState)
                    },
                    modifier = modifier,
                    table = {
                    lossesMonthDetailTableBlock(
                        state = state.tableState,
                        onRetryButtonClick = { component.postIntent(LossesMonthDetailIntent.RetryClicked) }
                    ) { content ->
                        lossesMonthDetailTableSection(
                            content.data,
                            state.filterState.sort,
                            {
                                // These seven sort callbacks are positional, and their order must
                                // match the column parameters of lossesMonthDetailTableSection.
                                // Each one posts SortBy with a fixed field, so swapping two of
                                // them would sort by the wrong column. The current sort comes from
                                // filterState, which lets the table mark the active column.
                                component.postIntent(
                                    LossesMonthDetailIntent.SortBy(LossesMonthOrderFieldUi.LOSSES_PERCENT_CW)
                                )
                            },
                            {
                                component.postIntent(
                                    LossesMonthDetailIntent.SortBy(LossesMonthOrderFieldUi.LOSSES_PERCENT_YT)
                                )
                            },
                            {
                                component.postIntent(
                                    LossesMonthDetailIntent.SortBy(LossesMonthOrderFieldUi.LOSSES_RUB_AMT_CW)
                                )
                            },
                            {
                                component.postIntent(
                                    LossesMonthDetailIntent.SortBy(LossesMonthOrderFieldUi.LOSSES_RUB_AMT_YT)
                                )
                            },
                            {
                                component.postIntent(
                                    LossesMonthDetailIntent.SortBy(LossesMonthOrderFieldUi.LOSSES_DYNAMICS_CW_PW)
                                )
                            },
                            {
                                component.postIntent(
                                    LossesMonthDetailIntent.SortBy(LossesMonthOrderFieldUi.INVENTORY_LOCAL_RUB_AMT_YT)
                                )
                            },
                            {
                                component.postIntent(
                                    LossesMonthDetailIntent.SortBy(LossesMonthOrderFieldUi.STOCK_SCRAPPING_RUB_AMT_YT)
                                )
                            },
                            horizontalScrollState
                        )
                    }
                })
            }
        }
    }
}

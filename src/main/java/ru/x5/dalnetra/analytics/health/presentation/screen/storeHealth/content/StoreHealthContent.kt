/*
 * Renders the store health screen from a StoreHealthComponent. The Content extension reads the
 * component's UI state and turns each user action into a StoreHealthIntent posted back to the
 * component. It also hosts the week selection bottom sheet next to the screen body.
 * StoreHealthComponentContent takes the state and callbacks as plain parameters and keeps only
 * pull-to-refresh state and cached filtered lists of its own. It shows either an error with retry
 * or a week row, an optional completion filter and a final health card, whose blocks are drawn in
 * one of two ways depending on whether the filter is on.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health_week_base
import dorvelio.healthmetrics.presentation.generated.resources.load_data_error
import dorvelio.healthmetrics.presentation.generated.resources.store_health
import dorvelio.healthmetrics.presentation.generated.resources.store_health_title
import dorvelio.healthmetrics.presentation.generated.resources.store_health_web_view_button
import dorvelio.healthmetrics.presentation.generated.resources.unknown_value

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.analytics.health.domain.model.toWeekNumber
import ru.x5.dalnetra.analytics.health.presentation.common.StoreHealthButtonDefaults
import ru.x5.dalnetra.analytics.health.presentation.common.toHealthCardColors
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.HealthSelectionBottomSheet
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.HealthWeekBlock
import ru.x5.dalnetra.analytics.health.presentation.common.ui.BackDetailBlock
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthComponent
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthIntent
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.filteredBlocks
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.filteredFinalHealth
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.filteredMetrics
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.isSomeError
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui.FinalStoreHealthCard
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui.InnerStoreHealthCard
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui.StoreHealthCard
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui.StoreHealthCardOperation
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Connects the component to the screen body. The onBackClick parameter is used only inside
 * UiEffect. The top bar's back button posts BackClicked instead, so passing a different
 * onBackClick does not change what that button sends.
 */
@Composable
fun StoreHealthComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClicked,
) {
    MviComponentContent {
        // The state is read once and passed to both the screen body and the bottom sheet, so both
        // draw from the same value within a single composition.
        val state = uiState.value

        UiEffect { onBackClick() }
        // Every named argument here sits at its own parameter position. That is what lets the
        // final unnamed argument, isOrientationUnlocked, bind to the last parameter,
        // isOrientationUnlock.
        StoreHealthComponentContent(
            state = state,
            modifier = modifier,
            onBackClick = { postIntent(StoreHealthIntent.BackClicked) },
            onRetryClick = { postIntent(StoreHealthIntent.RetryClicked) },
            onBlockClick = { postIntent(StoreHealthIntent.NavigateToMetricHealth(it)) },
            onExpandChange = { postIntent(StoreHealthIntent.ChangeExpanded(it)) },
            onWeekSelectionButton = { postIntent(StoreHealthIntent.ShowWeekSelection) },
            onCompleteFilterClick = { postIntent(StoreHealthIntent.SetCompleteFilter(it)) },
            onPullToRefresh = { postIntent(StoreHealthIntent.PullToRefresh) },
            onWebViewButtonClick = { postIntent(StoreHealthIntent.OpenWebView) },
            state.isOrientationUnlocked,
        )
        // The sheet is composed as a sibling of the screen body and is driven entirely by
        // weeksBottomSheetState. Closing and applying are left to the component through intents.
        HealthSelectionBottomSheet(
            state = state.weeksBottomSheetState,
            widgetType = state.widgetType,
            onClose = { postIntent(StoreHealthIntent.HideWeeksSelection) },
            onApply = { postIntent(StoreHealthIntent.ConfirmWeeksSelection) },
            onItemSelect = { item ->
                if (item is LocalDate) {
                    // onItemSelect hands over an item whose type the sheet does not fix. Only
                    // LocalDate items become a SelectWeek intent, and any other item is silently
                    // ignored.
                    postIntent(StoreHealthIntent.SelectWeek(item))
                }
            }
        )
    }
}


//region MAIN CONTENT

@Composable
fun StoreHealthComponentContent(
    state: StoreHealthState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onBlockClick: (BlockScoresModelUI) -> Unit,
    onExpandChange: (BlockScoresModelUI) -> Unit,

    onWeekSelectionButton: () -> Unit,

    onCompleteFilterClick: (Boolean) -> Unit,

    onPullToRefresh: () -> Unit,

    onWebViewButtonClick: () -> Unit,

    isOrientationUnlock: Boolean
) {
    // Kept across recompositions. Whether the spinner shows comes from state.pullRefreshing, not
    // from this object, so the refresh ends only when the component's state changes.
    val pullRefreshState = rememberPullToRefreshState()

    // Recomputed only when the block list or the filter flag changes. If any other state field
    // changes on its own, the cached result is reused.
    val filteredBlocksState = remember(state.blocksState, state.filterState.isFiltered) {
        state.filteredBlocks()
    }
    // Same caching rule as for blocks, keyed on the metrics list and the filter flag.
    val filteredMetricsState = remember(state.metricsState, state.filterState.isFiltered) {
        state.filteredMetrics()
    }
    // Keyed on blocksState as well as finalHealthState and the filter flag. A change to the blocks
    // alone therefore also recomputes the final health.
    val filteredFinalHealthState = remember(
        state.finalHealthState,
        state.blocksState,
        state.filterState.isFiltered
    ) {
        state.filteredFinalHealth()
    }

    // If state.title is non-null, the top bar shows store_health_title formatted with that title.
    // Otherwise it falls back to the plain store_health string.
    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            BackDetailBlock(
                title = state.title?.let { stringResource(Res.string.store_health_title, it) }
                    ?: stringResource(Res.string.store_health),
                widgetType = state.widgetType,
                onBack = onBackClick,
            )
        },
    ) { paddings ->

        PullToRefreshContainer(
            padding = paddings,
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            onRefresh = { onPullToRefresh() },
        ) {

            // The container passes in tableHeight. That value sets the height of the error box and
            // the upper height limit of the final health card.
            ScrollableContainer(
                isOrientationUnlocked = isOrientationUnlock,
            ) { tableHeight ->

                if (state.isSomeError()) {
                    // On any error, this box replaces the week row, the filter tabs and the cards.
                    // It fills tableHeight, and its retry button calls onRetryClick.
                    Box(
                        modifier = Modifier.height(tableHeight),
                        contentAlignment = Alignment.Center
                    ) {
                        HaloErrorState(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(HaloTheme.shapes.xxLarge)
                                .background(HaloTheme.colors.surface),
                            text = stringResource(Res.string.load_data_error),
                            onButtonClick = onRetryClick
                        )
                    }
                } else {
                    // The week block gets weight 1f, so it takes all the width the web view button
                    // leaves over. The button keeps its natural width at the end of the row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // The selected week is shown only when availableWeeks is also
                            // non-null. For example, if selectedWeek is set but availableWeeks is
                            // still null, the text falls back to unknown_value.
                            HealthWeekBlock(
                                widgetType = state.widgetType,
                                state = state.weeksState,
                                selectedText = state.weeksBottomSheetState.selectedWeek
                                    ?.takeIf { state.weeksBottomSheetState.availableWeeks != null }
                                    ?.let { stringResource(Res.string.cluster_health_week_base, it.toWeekNumber()) }
                                    ?: stringResource(Res.string.unknown_value),
                                onSelectionButton = onWeekSelectionButton,
                            )
                        }
                        // Posts OpenWebView through onWebViewButtonClick. The button is shown
                        // whenever there is no error.
                        TextButton(
                            onClick = onWebViewButtonClick,
                            modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.dp, HaloTheme.colors.surfaceContainerLow),
                        ) {
                            Text(stringResource(Res.string.store_health_web_view_button))
                        }
                    }

                    // The tabs appear only when the component marks the filter as visible. Their
                    // selected tab mirrors isFiltered, and a tap reports the chosen Boolean
                    // through onCompleteFilterClick.
                    if(state.filterState.isFilterVisible) {
                        StoreHealthTabsBlock(
                            isCompleted = state.filterState.isFiltered,
                            onCompleteFilterClick = onCompleteFilterClick,
                            widgetType = state.widgetType
                        )
                    }

                    // The card's height is kept between 32.dp and tableHeight. Selecting an item
                    // here does nothing, and each block is drawn by the trailing lambda, which
                    // branches on the filter flag.
                    FinalStoreHealthCard(
                        modifier = Modifier.heightIn(min = 32.dp, max = tableHeight),
                        state = filteredFinalHealthState,
                        items = filteredBlocksState,
                        widgetType = state.widgetType,
                        onItemSelect = { }
                    ) { block, _ ->
                        if (state.filterState.isFiltered) {
                            // When filtered, blocks are drawn as operation cards. These are given
                            // no click or expand callbacks, so in this mode no
                            // NavigateToMetricHealth or ChangeExpanded intent can be sent.
                            StoreHealthCardOperation(
                                modifier = Modifier,
                                state = block,
                                items = filteredMetricsState,
                                widgetType = state.widgetType,
                            ) { metric ->
                                MetricContent(
                                    metric = metric,
                                    widgetType = state.widgetType,
                                )
                            }
                        } else {
                            // When unfiltered, the card color comes from the block's score. If
                            // toHealthCardColors returns null, the default button colors are used.
                            // A click posts NavigateToMetricHealth and an expand toggle posts
                            // ChangeExpanded, both carrying this block. In both branches every
                            // block receives the whole filteredMetricsState list rather than a
                            // list of its own.
                            StoreHealthCard(
                                modifier = Modifier,
                                state = block,
                                items = filteredMetricsState,
                                widgetType = state.widgetType,
                                colors = block.score.value.value.toHealthCardColors()
                                    ?: StoreHealthButtonDefaults.colors(),
                                onClick = { onBlockClick(block) },
                                onExpandChange = { onExpandChange(block) },
                                onItemSelect = { },
                            ) { metric, _ ->
                                MetricContent(
                                    metric = metric,
                                    widgetType = state.widgetType,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// endregion MAIN CONTENT


//region CARDS

@Composable
private fun MetricContent(
    metric: MetricScoresModelUI,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
) {
    // Applies the same null fallback to default colors, using the metric's own value instead of a
    // block score.
    InnerStoreHealthCard(
        modifier = modifier,
        metric = metric,
        widgetType = widgetType,
        colors = metric.metric.value.value.toHealthCardColors() ?: StoreHealthButtonDefaults.colors(),
    )
}

// endregion CARDS

//region PREVIEW

@Composable
@Preview(showBackground = true)
private fun StoreHealthComponentContentPreview() {
    // Previews the screen with the initial state for a sample SAP code and callbacks that do
    // nothing. What is drawn therefore depends only on what StoreHealthState.initial returns.
    HaloTheme {
        StoreHealthComponentContent(
            state = StoreHealthState.initial(sapCode = "0001"),
            onBackClick = {},
            onRetryClick = {},
            onBlockClick = {},
            onExpandChange = {},
            onWeekSelectionButton = {},
            onCompleteFilterClick = {},
            onPullToRefresh = {},
            onWebViewButtonClick = {},
            isOrientationUnlock = false,
        )
    }
}

// endregion PREVIEW

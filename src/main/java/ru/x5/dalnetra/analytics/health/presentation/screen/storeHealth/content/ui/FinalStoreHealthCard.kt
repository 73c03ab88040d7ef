/*
 * Draws the final store-health card: a header showing the overall score and a list of per-block
 * items beneath it. The header switches on a StoreHealthFinalState and the list on a separate
 * StoreHealthBlocksState, so each part can be loading or filled on its own; the half-loading
 * preview shows a filled header over list placeholders. Rendering each block is left to the
 * caller's itemContent, and taps are sent back through onItemSelect with the block. Every visible
 * part is tagged with a detailsLocator built from the same widgetType, so test locators stay
 * grouped under one widget.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui

import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.getStateStoreHealthCardContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.store_health_final

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.health.presentation.common.LineCharts
import ru.x5.dalnetra.analytics.health.presentation.common.toStatusColor
import ru.x5.dalnetra.analytics.health.presentation.common.placeholders.LoadingBaseStoreHealthCardPlaceholder
import ru.x5.dalnetra.analytics.health.presentation.common.placeholders.LoadingStoreHealthCardPlaceholder
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthBlocksState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthFinalState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Stateless composable: all data comes in through state and items, and the only output is the
 * onItemSelect callback, which fires only when itemContent calls the click lambda it is given.
 */
@Composable
fun FinalStoreHealthCard(
    modifier: Modifier = Modifier,
    state: StoreHealthFinalState,
    items: StoreHealthBlocksState,
    widgetType: CommonWidgetType,
    onItemSelect: (BlockScoresModelUI) -> Unit,
    itemContent: @Composable (BlockScoresModelUI, () -> Unit) -> Unit,
) {
    // The padding is applied before background and border, so the 16dp sits outside the rounded
    // surface as a margin. Background and border use the same 20dp shape, so the outline follows
    // the filled corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                HaloTheme.colors.surface,
                RoundedCornerShape(20.dp)
            )
            .border(
                border = BorderStroke(1.dp, HaloTheme.colors.surfaceContainerHigh),
                shape = RoundedCornerShape(20.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Header strip with a different surface colour. Only its top corners are rounded (by
        // spacings.m10) and the bottom corners are square, so it meets the list below with a
        // straight edge. The HealthFinalCard locator tags the whole strip, whatever state it is
        // in.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    HaloTheme.colors.surfaceContainerLow,
                    RoundedCornerShape(
                        topStart = HaloTheme.spacings.m10,
                        topEnd = HaloTheme.spacings.m10,
                        bottomStart = HaloTheme.spacings.m0,
                        bottomEnd = HaloTheme.spacings.m0
                    )
                )
                .detailsLocator(
                    WidgetLocatorInfo(
                        widgetType = widgetType,
                        locatorType = AnalyticsCommonLocatorType.HealthFinalCard
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Inner row with m10 padding on all four sides. SpaceBetween pushes the title to the
            // start and the chart and score group to the end.
            Row(
                modifier = Modifier
                    .padding(
                        start = HaloTheme.spacings.m10,
                        top = HaloTheme.spacings.m10,
                        end = HaloTheme.spacings.m10,
                        bottom = HaloTheme.spacings.m10
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only Content draws real data. Loading shows one placeholder inside the padded
                // header row.
                when (state) {
                    StoreHealthFinalState.Error -> {

                    }

                    StoreHealthFinalState.Loading -> {
                        LoadingBaseStoreHealthCardPlaceholder(Modifier, false)
                    }

                    is StoreHealthFinalState.Content -> {
                        // weight(1f, false) lets the title take up to the space left after the
                        // chart and status group are measured, without stretching to fill it. A
                        // long title therefore gives way instead of pushing the score off the row.
                        Text(
                            modifier = Modifier
                                .weight(1f, false)
                                .detailsLocator(
                                    WidgetLocatorInfo(
                                        widgetType = widgetType,
                                        locatorType = AnalyticsCommonLocatorType.HealthFinalCardTitle
                                    ),
                                ),
                            text = if (state.healthContent.id == 99) {
                                // When the content id equals 99, the item's own name is used as
                                // the title. For any other id the fixed store_health_final string
                                // resource is shown instead.
                                state.healthContent.name
                            } else {
                                stringResource(Res.string.store_health_final)
                            },
                            style = HaloTheme.typography.titleMedium,
                            color = HaloTheme.colors.onSurface
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The 52 by 32 dp sparkline is drawn only when the chart has at least
                            // one value. It takes the same score status that colours the status
                            // badge.
                            if (state.healthContent.chart.value.isNotEmpty()) {
                                LineCharts(
                                    modifier = Modifier
                                        .width(52.dp)
                                        .height(32.dp)
                                        .detailsLocator(
                                            WidgetLocatorInfo(
                                                widgetType = widgetType,
                                                locatorType = AnalyticsCommonLocatorType.HealthFinalCardChart
                                            )
                                        ),
                                    chart = state.healthContent.chart,
                                    status = state.healthContent.score.status,
                                    thickness = 2.dp,
                                )
                            }
                            // This spacer is outside the chart check, so an 8dp gap still comes
                            // before the status when no chart is drawn.
                            Spacer(Modifier.width(8.dp))

                            // The badge fill reuses the header's surfaceContainerLow colour. The
                            // status-derived colour is passed as widgetColor, so the score status
                            // decides the accent, not the fill.
                            val backgroundColor = HaloTheme.colors.surfaceContainerLow
                            val borderColor =
                                state.healthContent.score.status.toStatusColor()

                            // StoreHealthStatus gets the whole health content plus two separate
                            // modifiers, so the score and trend each carry their own locator.
                            StoreHealthStatus(
                                state = state.healthContent,
                                color = backgroundColor,
                                widgetColor = borderColor,
                                scoreModifier = Modifier.detailsLocator(
                                    WidgetLocatorInfo(
                                        widgetType = widgetType,
                                        locatorType = AnalyticsCommonLocatorType.HealthFinalCardScore
                                    ),
                                ),
                                trendModifier = Modifier.detailsLocator(
                                    WidgetLocatorInfo(
                                        widgetType = widgetType,
                                        locatorType = AnalyticsCommonLocatorType.HealthFinalCardTrend
                                    ),
                                ),
                            )
                        }
                    }
                }
            }
        }

        // The block list has m4 padding and m4 gaps between rows. It reads items, not state, so a
        // loaded header can sit above a list that is still loading, or the reverse.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
        ) {
            // Inside this lambda the parameter named items shadows nothing at the call below:
            // items(...) resolves to the LazyListScope extension, and items.blocks is the state's
            // list.
            when (items) {
                is StoreHealthBlocksState.Content -> {
                    // With an empty blocks list no rows are emitted, and the header alone makes up
                    // the card, as in the content preview.
                    items(
                        items = items.blocks,
                    ) {
                        // Each block gets a click lambda that closes over that block. itemContent
                        // can then trigger selection without knowing onItemSelect, and the parent
                        // always receives the exact block that was tapped.
                        itemContent.invoke(
                            it,
                            { onItemSelect.invoke(it) }
                        )
                    }
                }

                StoreHealthBlocksState.Error -> {

                }
                StoreHealthBlocksState.Loading -> {
                    // Five separate placeholder items are added to show a loading list. The count
                    // is fixed and does not depend on how many blocks will arrive.
                    repeat(5) {
                        item {
                            LoadingStoreHealthCardPlaceholder()
                        }
                    }
                }
            }
        }

    }
}

/**
 * Preview with a filled header and an empty block list. It uses getStateStoreHealthCardContent for
 * sample data, and its item renderer draws nothing.
 */
@Preview
@Composable
private fun FinalStoreHealthCardContentPreview() {
    HaloTheme {
        FinalStoreHealthCard(
            modifier = Modifier.fillMaxSize(),
            state = StoreHealthFinalState.Content(getStateStoreHealthCardContent()),
            items = StoreHealthBlocksState.Content(listOf()),
            widgetType = HealthWidgetType.STORE_HEALTH_TSX,
            onItemSelect = {}
        ) { block, onClick ->

        }
    }
}

/**
 * Preview with a filled header over the five loading list placeholders.
 */
@Preview
@Composable
private fun FinalStoreHealthCardHalfLoadingPreview() {
    HaloTheme {
        FinalStoreHealthCard(
            modifier = Modifier.fillMaxSize(),
            state = StoreHealthFinalState.Content(getStateStoreHealthCardContent()),
            items = StoreHealthBlocksState.Loading,
            widgetType = HealthWidgetType.STORE_HEALTH_TSX,
            onItemSelect = {}
        ) { block, onClick ->

        }
    }
}

/**
 * Preview with both the header and the list in their loading placeholders.
 */
@Preview
@Composable
private fun FinalStoreHealthCardLoadingPreview() {
    HaloTheme {
        FinalStoreHealthCard(
            modifier = Modifier.fillMaxSize(),
            state = StoreHealthFinalState.Loading,
            items = StoreHealthBlocksState.Loading,
            widgetType = HealthWidgetType.STORE_HEALTH_TSX,
            onItemSelect = {}
        ) { block, onClick ->

        }
    }
}

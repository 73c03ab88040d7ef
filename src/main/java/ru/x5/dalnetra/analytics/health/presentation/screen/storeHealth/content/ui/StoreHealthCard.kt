/*
 * Renders a store health block as a card. The card has a header row with the block's name, an
 * optional trend chart, the score status and a chevron, and below it an animated list of the
 * block's metrics. StoreHealthCard owns the expand animation and the header shape, and hands the
 * header's layout to StoreHealthCardContent. StoreHealthCardOperation shows the same metric list
 * with no header and no expansion. Both take metrics from a shared StoreHealthMetricsState by
 * matching each metric's block id to the block's id. The card keeps no expansion state of its own:
 * it reads state.isExpanded and reports chevron taps with the block id, so the caller must update
 * the model before the card opens or closes.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.ui.text.TitleDefaults
import ru.x5.dalnetra.analytics.common.ui.text.TitleTextWithStyle
import ru.x5.dalnetra.analytics.health.presentation.common.HealthCardColors
import ru.x5.dalnetra.analytics.health.presentation.common.LineCharts
import ru.x5.dalnetra.analytics.health.presentation.common.StoreHealthButtonDefaults
import ru.x5.dalnetra.analytics.health.presentation.common.toStatusColor
import ru.x5.dalnetra.analytics.health.presentation.common.placeholders.LoadingStoreHealthCardPlaceholder
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthMetricsState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Expandable card for one block. A tap on the header fires onClick. A tap on the chevron reports
 * the block id through onExpandChange. Each metric of this block is drawn by the caller's
 * itemContent, which receives a click callback that passes that metric to onItemSelect.
 */
@Composable
internal fun StoreHealthCard(
    state: BlockScoresModelUI,
    items: StoreHealthMetricsState,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    colors: HealthCardColors = StoreHealthButtonDefaults.colors(),
    onClick: () -> Unit,
    onExpandChange: (Int) -> Unit,
    onItemSelect: (MetricScoresModelUI) -> Unit,
    itemContent: @Composable (MetricScoresModelUI, onItemClick: () -> Unit) -> Unit
) {
    // The chevron turns from 0 to 180 degrees over 300 ms when the block expands and turns back
    // when it collapses, so it points up while the list is open.
    val rotation by animateFloatAsState(
        targetValue = if (state.isExpanded) 180f else 0f,
        animationSpec = tween(300)
    )

    // The outer column draws the surface background and a 1 dp border with a 20 dp radius around
    // both the header and the expanded list, so they read as one card.
    Column(modifier = modifier
        .fillMaxWidth()
        .background(
            color = HaloTheme.colors.surface,
            shape = RoundedCornerShape(20.dp)
        )
        .border(
            BorderStroke(1.dp, colors.iconBackground),
            RoundedCornerShape(20.dp)
        )) {
        // When the card is expanded, only the header's top corners are rounded, so its bottom edge
        // meets the list below. When it is collapsed, the header is the whole card and gets all
        // four corners. The shape is rebuilt only when isExpanded changes.
        val shape = remember(state.isExpanded) {
            if (state.isExpanded) {
                RoundedCornerShape(
                    topStart = 20.dp, topEnd = 20.dp, bottomStart = 0.dp, bottomEnd = 0.dp
                )
            } else {
                RoundedCornerShape(20.dp)
            }
        }
        // The header gets a test locator of type HealthBlockCard built from state.id.toString().
        // The title and the other header parts use state.id.toUi() for their locators instead.
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(color = colors.containerColor, shape)
            .clickable(onClick = onClick)
            .detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = AnalyticsCommonLocatorType.HealthBlockCard, state.id.toString()
                )
            )) {
            // This wraps the Int callback in a no-argument lambda for the chevron and shadows the
            // parameter's name. A block without an id never calls the callback. The lambda is
            // keyed on state and the callback, so it is rebuilt when either changes.
            val onExpandChange = remember(state, onExpandChange) {
                {
                    val id = state.id
                    if (id != null) onExpandChange(id)
                }
            }
            StoreHealthCardContent(
                state = state,
                colors = colors,
                rotation = rotation,
                widgetType = widgetType,
                onExpandChange = onExpandChange
            )
        }

        // Expansion and collapse both use 300 ms, matching the chevron. The list grows and shrinks
        // from the top edge while it fades in or out.
        AnimatedVisibility(
            visible = state.isExpanded, enter = expandVertically(
                animationSpec = tween(300), expandFrom = Alignment.Top
            ) + fadeIn(
                animationSpec = tween(300)
            ), exit = shrinkVertically(
                animationSpec = tween(300), shrinkTowards = Alignment.Top
            ) + fadeOut(
                animationSpec = tween(300)
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
            ) {
                when (items) {
                    is StoreHealthMetricsState.Content -> {
                        // Keeps only the metrics whose block id equals this block's id. If
                        // state.id is null, a metric with a null block id could still match, so
                        // the null check below is what keeps such metrics off the card.
                        val metrics = items.metrics.filter { it.blockId.value == state.id }
                        // Metrics are shown only for a block that has an id
                        state.id?.let {
                            metrics.forEach { item ->
                                val onItemClick = remember(onItemSelect, item) {
                                    {
                                        onItemSelect(item)
                                    }
                                }
                                itemContent(
                                    item,
                                    onItemClick
                                )
                            }
                        }
                    }

                    // On error, the expanded area stays an empty padded column with no message.
                    StoreHealthMetricsState.Error -> {}
                    StoreHealthMetricsState.Loading -> {
                        // While metrics load, two inner placeholders stand in for the list.
                        repeat(2) {
                            LoadingStoreHealthCardPlaceholder(isInner = true)
                        }
                    }
                }
            }

        }
    }
}

/**
 * Shows the same filtered metric list as the expanded card, but always visible, with no header,
 * border or animation. itemContent gets only the metric and no click callback. Loading shows two
 * placeholders, and error shows nothing.
 */
@Composable
internal fun StoreHealthCardOperation(
    state: BlockScoresModelUI,
    items: StoreHealthMetricsState,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    itemContent: @Composable (MetricScoresModelUI) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        when (items) {
            is StoreHealthMetricsState.Content -> {
                // The filter matches the one in StoreHealthCard. As there, metrics appear only
                // when the block has an id.
                val metrics = items.metrics.filter { it.blockId.value == state.id }
                // Metrics are shown only for a block that has an id
                state.id?.let {
                    metrics.forEach { item ->
                        itemContent(item)
                    }
                }
            }

            StoreHealthMetricsState.Error -> {}
            StoreHealthMetricsState.Loading -> {
                repeat(2) {
                    LoadingStoreHealthCardPlaceholder(isInner = true)
                }
            }
        }
    }
}

/**
 * Lays out the header's contents. The title takes all free width, and the chart, status and
 * chevron are packed at the right end. Every part carries its own test locator keyed by the block
 * id.
 */
@Composable
private fun StoreHealthCardContent(
    state: BlockScoresModelUI,
    colors: HealthCardColors,
    rotation: Float,
    widgetType: CommonWidgetType,
    onExpandChange: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With weight(1f), a long title shrinks into the space the right-hand group leaves instead
        // of pushing that group off the row. Both the box and the text inside it carry locators,
        // with the types HealthBlockCardTitle and HealthBlockCard.
        Box(modifier = Modifier
            .weight(1f)
            .detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = AnalyticsCommonLocatorType.HealthBlockCardTitle,
                    state.id.toUi()
                )
            ),
            contentAlignment = Alignment.TopStart
        ) {
            TitleTextWithStyle(
                text = state.name,
                modifier = Modifier.detailsLocator(
                    WidgetLocatorInfo(
                        widgetType = widgetType,
                        locatorType = AnalyticsCommonLocatorType.HealthBlockCard,
                        state.id.toUi()
                    )
                ),
                color = colors.contentColor,
                style = TitleDefaults.dashedUnderline
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically, //todo fix paddings
        ) {
            // The mini chart is drawn only when the chart has values. The spacer after it is
            // always placed, so the gap before the status appears even when there is no chart.
            if (state.chart.value.isNotEmpty()) {
                LineCharts(
                    state.chart,
                    state.score.status,
                    false,
                    2.dp,
                    modifier = Modifier
                        .width(52.dp)
                        .height(32.dp)
                        .detailsLocator(
                            WidgetLocatorInfo(
                                widgetType = widgetType,
                                locatorType = AnalyticsCommonLocatorType.HealthBlockCardChart,
                                state.id.toUi()
                            )
                        )
                )
            }
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

            // The status takes the header's container color and a color derived from the score's
            // status. It gets separate locators for the score and for the trend.
            StoreHealthStatus(
                state = state,
                color = colors.containerColor,
                widgetColor = state.score.status.toStatusColor(), modifier = Modifier
                    .detailsLocator(
                        WidgetLocatorInfo(
                            widgetType = widgetType,
                            locatorType = AnalyticsCommonLocatorType.HealthBlockCardScore,
                            state.id.toUi()
                        )
                    ),
                trendModifier = Modifier
                    .detailsLocator(
                        WidgetLocatorInfo(
                            widgetType = widgetType,
                            locatorType = AnalyticsCommonLocatorType.HealthBlockCardTrend,
                            state.id.toUi()
                        )
                    )
            )

            Spacer(modifier = Modifier.width(HaloTheme.spacings.m6))
            // The chevron's Surface has its own onClick, which reports the expand change. It has a
            // 16 dp corner radius and is filled with the same iconBackground color used for the
            // card's border.
            Surface(
                onClick = onExpandChange,
                shape = RoundedCornerShape(16.dp),
                color = colors.iconBackground,
                contentColor = colors.contentColor
            ) {
                Box(
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m6)
                        .size(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon has no content description. Its rotation comes from the animated
                    // value in StoreHealthCard, and it carries the expand button's locator.
                    Icon(
                        imageVector = HaloIcons.X16.chevron1Down,
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .rotate(rotation)
                            .detailsLocator(
                                WidgetLocatorInfo(
                                    widgetType = widgetType,
                                    locatorType = AnalyticsCommonLocatorType.HealthBlockCardExpandButton,
                                    state.id.toUi()
                                )
                            )
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun StoreHealthCardContentPreview() {
    HaloTheme {
    }
}

@Preview(showBackground = true)
@Composable
private fun StoreHealthCardLoadingPreview() {
    HaloTheme {
    }
}

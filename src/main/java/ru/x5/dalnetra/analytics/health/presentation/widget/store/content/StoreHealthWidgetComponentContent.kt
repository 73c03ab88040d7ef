/*
 * Draws the store health statistic widget from a component's MVI state. The Content extension
 * reads the component's current UI state and passes it, with callbacks, to
 * StoreHealthWidgetComponentContent. That function maps each state variant to a
 * HaloStatisticWidget state: a loading placeholder, an error with refresh, an empty card, or a
 * success card with score, trend and chart. Refresh taps go back to the component as a
 * RefreshClicked intent. Card taps and other-weeks taps go to the caller's onWidgetClick.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.store.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.widgetLocator
import ru.x5.dalnetra.analytics.health.presentation.common.HealthStatus
import ru.x5.dalnetra.analytics.health.presentation.common.LineCharts
import ru.x5.dalnetra.analytics.health.presentation.common.toStatusColor
import ru.x5.dalnetra.analytics.health.presentation.widget.store.component.StoreHealthWidgetComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun StoreHealthWidgetComponent.Content(title: String, modifier: Modifier = Modifier, onWidgetClick: () -> Unit) {
    MviComponentContent {
        // The widget is built from this one state value each time the block runs, so every branch
        // below sees a single consistent variant.
        val state = uiState.value
        // The refresh callback is remembered and keyed on the component. Recompositions get the
        // same lambda instance until the component itself changes. The lambda only posts an
        // intent, and the component decides how to reload.
        StoreHealthWidgetComponentContent(
            state = state,
            title = title,
            navigateToDetails = onWidgetClick,
            onRefreshClick = remember(this@Content) {
                { this@Content.postIntent(StoreHealthWidgetComponent.Intent.RefreshClicked) }
            },
            modifier = modifier,
        )
    }
}

/**
 * This stateless half takes plain callbacks instead of the component. The preview below uses that
 * to draw states without any component.
 */
@Composable
internal fun StoreHealthWidgetComponentContent(
    state: StoreHealthWidgetComponent.State,
    title: String,
    navigateToDetails: () -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloStatisticWidget(
        state = when (state) {
            // The loading placeholder has two items on the left and a graph on the right. That
            // follows the success layout, where HealthStatus sits before the chart in the same
            // row.
            StoreHealthWidgetComponent.State.Loading -> {
                HaloStatisticWidgetState.Loading(
                    placeholderType = HaloStatisticWidgetState.Loading.Placeholder.TWO_ON_LEFT_AND_GRAPH_ON_RIGHT,
                )
            }
            // Error offers only the refresh action, which reaches the component as RefreshClicked
            // through onRefreshClick.
            StoreHealthWidgetComponent.State.Error -> {
                HaloStatisticWidgetState.Error(
                    onRefresh = onRefreshClick,
                )
            }
            is StoreHealthWidgetComponent.State.Empty -> {
                // An empty state still opens the details screen (its other weeks) on tap, unlike
                // the error state.
                HaloStatisticWidgetState.Empty(
                    onOtherWeeksClick = navigateToDetails,
                )
            }
            is StoreHealthWidgetComponent.State.Content -> {
                val healthContent = state.healthContent
                // The status color is computed once and used twice: for the card gradient and as
                // HealthStatus's widgetColor. This keeps the background and the score in the same
                // tone.
                val statusColor = healthContent.score.status.toStatusColor()
                // On the success card, the first ClickSpecs slot sends the tap to the details
                // screen. The second slot is left null.
                HaloStatisticWidgetState.Success(
                    gradientColor = statusColor,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(navigateToDetails, null),
                ) {
                    Row(
                        modifier = Modifier.padding(bottom = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The score, trend and chart each get their own widgetLocator, combining
                        // the state's widgetType with a distinct locator type. This lets autotests
                        // find each element separately on a given widget.
                        HealthStatus(
                            state = healthContent,
                            widgetColor = statusColor,
                            scoreModifier = Modifier.widgetLocator(
                                locatorInfo = WidgetLocatorInfo(
                                    widgetType = state.widgetType,
                                    locatorType = AnalyticsCommonLocatorType.StoreHealthWidgetScore,
                                ),
                            ),
                            trendModifier = Modifier.widgetLocator(
                                locatorInfo = WidgetLocatorInfo(
                                    widgetType = state.widgetType,
                                    locatorType = AnalyticsCommonLocatorType.StoreHealthWidgetTrend,
                                ),
                            ),
                        )
                        // The spacer stays even when the chart is skipped, so an empty chart
                        // leaves only the status and a trailing gap.
                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m12))
                        // The chart is drawn only when its value list has entries. With no points,
                        // the row shows just the health status.
                        if (healthContent.chart.value.isNotEmpty()) {
                            LineCharts(
                                chart = healthContent.chart,
                                status = healthContent.score.status,
                                modifier = Modifier
                                    .widgetLocator(
                                        locatorInfo = WidgetLocatorInfo(
                                            widgetType = state.widgetType,
                                            locatorType = AnalyticsCommonLocatorType.StoreHealthWidgetChart,
                                        ),
                                    ),
                            )
                        }
                    }
                }
            }
        },
        modifier = modifier,
        title = title,
    )
}

/**
 * The preview shows only Loading and Error, the two variants that carry no health data, stacked in
 * one themed column.
 */
@Preview(
    showBackground = false,
)
@Composable
private fun HealthWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        StoreHealthWidgetComponentContent(
            state = StoreHealthWidgetComponent.State.Loading,
            title = "Store health",
            navigateToDetails = {},
            onRefreshClick = {},
        )
        StoreHealthWidgetComponentContent(
            state = StoreHealthWidgetComponent.State.Error,
            title = "Store health",
            navigateToDetails = {},
            onRefreshClick = {},
        )
    }
}

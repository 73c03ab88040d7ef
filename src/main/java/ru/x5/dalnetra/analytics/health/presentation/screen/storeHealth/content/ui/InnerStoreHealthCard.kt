/*
 * Draws a compact card for one store health metric: the metric name on the left and, on the right,
 * an optional trend line chart next to a column with the formatted value and an optional trend
 * label. InnerStoreHealthCard builds the fixed 64 dp rounded surface and row, then hands the
 * right-hand value block to MetricHealthStatus. It passes along the card's container color and a
 * color derived from the metric status. Each drawn part is tagged with detailsLocator using the
 * widget type and, for per-metric parts, the metric's formatted id, so automated tests can locate
 * them.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui

import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.previewMetricScoresModelUI
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.common.noData.isNoData
import ru.x5.dalnetra.analytics.health.presentation.common.HealthCardColors
import ru.x5.dalnetra.analytics.health.presentation.common.LineCharts
import ru.x5.dalnetra.analytics.health.presentation.common.StoreHealthButtonDefaults
import ru.x5.dalnetra.analytics.health.presentation.common.TrendLabel
import ru.x5.dalnetra.analytics.health.presentation.common.toStatusColor
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier is applied first and the fill-width, 64 dp height, click and locator
 * modifiers are chained after it. colors.containerColor is used twice, as the surface color and as
 * the trend label background, so the label blends into the card.
 */
@Composable
internal fun InnerStoreHealthCard(
    metric: MetricScoresModelUI,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    colors: HealthCardColors = StoreHealthButtonDefaults.colors(),
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .clickable {}
            .detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = AnalyticsCommonLocatorType.HealthMetricCard,
                )
            ),
        shape = RoundedCornerShape(20.dp),
        color = colors.containerColor,
    ) {
        // SpaceBetween with horizontal m6 padding pushes the title to the start and the
        // chart/status group to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m6,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) makes the title take only the width left after the spacer and the
            // right-hand group are measured. Long names therefore wrap to at most two lines and
            // then end in an ellipsis rather than pushing the value off the card.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .detailsLocator(
                        WidgetLocatorInfo(
                            widgetType = widgetType,
                            locatorType = AnalyticsCommonLocatorType.HealthMetricCardTitle,
                            additionalString = metric.id.formatted,
                        )
                    ),
                text = metric.name,
                color = colors.contentColor,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = HaloTheme.typography.bodySmall,
            )

            // Keeps a fixed 12 dp gap so the title never touches the chart or value.
            Spacer(modifier = Modifier.width(12.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The chart is drawn only when its value list is non-empty. The 8 dp spacer below
                // is still emitted, so without a chart the status column sits 8 dp in from the
                // group's start.
                if (metric.chart.value.isNotEmpty()) {
                    LineCharts(
                        chart = metric.chart,
                        status = metric.metric.status,
                        isAreaFilled = true,
                        thickness = 2.dp,
                        modifier = Modifier
                            .width(52.dp)
                            .height(32.dp)
                            .detailsLocator(
                                WidgetLocatorInfo(
                                    widgetType = widgetType,
                                    locatorType = AnalyticsCommonLocatorType.HealthMetricCardChart,
                                    additionalString = metric.id.formatted
                                )
                            ),
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The status color comes from metric.metric.status, the same status the chart
                // receives, so the value text and the chart line share a color family.
                MetricHealthStatus(
                    state = metric,
                    color = colors.containerColor,
                    widgetColor = metric.metric.status.toStatusColor(),
                    widgetType = widgetType,
                )
            }
        }
    }
}

/**
 * Stacks the metric value above an optional trend label, right-aligned, with m1 spacing between
 * them.
 */
@Composable
private fun MetricHealthStatus(
    state: MetricScoresModelUI,
    color: Color,
    widgetColor: Color,
    widgetType: CommonWidgetType,
) {
    var textColor = widgetColor
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)
    ) {
        // When the formatted value counts as no data under isNoData, the text is drawn in the
        // theme's outlineVariant color instead of the status color, so a placeholder does not look
        // like a graded result.
        Text(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 4.dp)
                .detailsLocator(
                    WidgetLocatorInfo(
                        widgetType = widgetType,
                        locatorType = AnalyticsCommonLocatorType.HealthMetricCardScore,
                        additionalString = state.id.formatted
                    )
                ),
            text = state.metric.value.formatted,
            color = if (state.metric.value.formatted.isNoData()) HaloTheme.colors.outlineVariant else textColor,
            style = HaloTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        // The trend label is shown only when the score's inner value is non-null. The unwrapped
        // value itself is not used, and the whole metricScore is passed on.
        state.metricScore.value.value?.let {
            TrendLabel(
                info = state.metricScore,
                isInner = true,
                backgroundColor = color,
                modifier = Modifier.detailsLocator(
                    WidgetLocatorInfo(
                        widgetType = widgetType,
                        locatorType = AnalyticsCommonLocatorType.HealthMetricCardTrend,
                        additionalString = state.id.formatted
                    ),
                ),
            )
        }
    }
}

/**
 * Previews the card in light and dark themes, once with the sample name and once with a name
 * containing a line break to exercise the two-line ellipsis title.
 */
@PreviewLightDark
@Composable
private fun StoreHealthButtonPreview() {
    HaloTheme {
        InnerStoreHealthCard(metric = previewMetricScoresModelUI, widgetType = HealthWidgetType.STORE_METRICS_HEALTH_TSX)
        InnerStoreHealthCard(metric = previewMetricScoresModelUI.copy(name = "test name \n month"), widgetType = HealthWidgetType.STORE_METRICS_HEALTH_TSX)
    }
}

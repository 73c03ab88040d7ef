/*
 * Draws the chart area of the metric health screen by switching on MetricHealthChartState. Content
 * draws a two-series line graph whose x axis is labelled from the given week numbers and a
 * localized suffix string. Empty and Error show the same placeholder, and Loading shows a loading
 * placeholder. The caller's modifier is passed to every branch, but a fixed height is added only
 * for the graph.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.chart

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.metric_chart_label_suffix

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.ui.chart.ChartGraphErrorPlaceholder
import ru.x5.dalnetra.analytics.common.ui.chart.MetricChartGraph
import ru.x5.dalnetra.analytics.common.ui.chart.MetricChartGraphLoadingPlaceholder
import ru.x5.dalnetra.analytics.common.ui.chart.getCartesianFormatterWeeks
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthChartState
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.toCommon

@Composable
fun MetricHealthChartBlock(
    state: MetricHealthChartState,
    weeks: List<Int>,
    modifier: Modifier = Modifier,
    widgetType: CommonWidgetType? = null,
    isFirstLineVisible: Boolean = false,
    isSecondLineVisible: Boolean = false,
) {
    // The safe cast makes both values null for every state except Content. Inside the Content
    // branch the `?.toCommon()` calls pass null through to the graph only if that field is itself
    // null.
    val chart = (state as? MetricHealthChartState.Content)?.chart
    val analogueChart = (state as? MetricHealthChartState.Content)?.analogueChart

    when (state) {
        is MetricHealthChartState.Content -> {
            // The two visibility flags are passed straight through, and by default both lines are
            // hidden. The graph is fixed at 232.dp high, while the placeholders take whatever
            // height the caller's modifier gives.
            MetricChartGraph(
                chartData = chart?.toCommon(),
                analogueChartData = analogueChart?.toCommon(),
                modifier = modifier.height(232.dp),
                xAxisFormatter = getCartesianFormatterWeeks(weeks, stringResource(Res.string.metric_chart_label_suffix)),
                widgetType = widgetType,
                locatorType = AnalyticsCommonLocatorType.HealthMetricGraphChart,
                isFirstLineVisible = isFirstLineVisible,
                isSecondLineVisible = isSecondLineVisible,
            )
        }

        // Empty looks exactly like Error. Both still get the week formatter, so the placeholder
        // can label its axis the same way the graph would.
        MetricHealthChartState.Empty -> ChartGraphErrorPlaceholder(
            formatter = getCartesianFormatterWeeks(weeks, stringResource(Res.string.metric_chart_label_suffix)),
            modifier = modifier,
        )

        MetricHealthChartState.Error -> ChartGraphErrorPlaceholder(
            formatter = getCartesianFormatterWeeks(weeks, stringResource(Res.string.metric_chart_label_suffix)),
            modifier = modifier,
        )

        // This is the only branch that builds no week formatter and reads no string resource.
        MetricHealthChartState.Loading -> MetricChartGraphLoadingPlaceholder(modifier = modifier)
    }
}

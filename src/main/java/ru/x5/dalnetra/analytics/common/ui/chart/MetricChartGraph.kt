/*
 * Draws a metric line chart with an optional comparison series through Vico, plus a separate
 * shimmer skeleton shown while loading. MetricChartGraph keeps one model producer. A keyed effect
 * pushes three series into it, and the chart host draws them through a line provider whose three
 * lines follow the same order. A line gets its colour only when its flag is on and its data is
 * non-empty; otherwise it is transparent, so fallback values stay in the model without being seen.
 * MetricChartGraphLoadingPlaceholder is a static layout of shimmer boxes that uses the chart's
 * outer padding, and each preview wraps one composable in HaloTheme.
 */
package ru.x5.dalnetra.analytics.common.ui.chart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.compose.cartesian.data.lineSeries
import com.patrykandpatrick.vico.compose.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.common.DashedShape
import com.patrykandpatrick.vico.compose.common.Fill
import com.patrykandpatrick.vico.compose.common.Insets
import com.patrykandpatrick.vico.compose.common.component.LineComponent
import com.patrykandpatrick.vico.compose.common.component.TextComponent

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.common.ui.chart.model.ChartListUI
import ru.x5.dalnetra.analytics.common.ui.chart.model.DEFAULT_CHART_LIST
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * Both lines are hidden by default: with isFirstLineVisible and isSecondLineVisible left false,
 * even non-empty data draws nothing but axes. itemPlacer is the step between y-axis labels, so the
 * default 2.0 puts one label every 2 units of value.
 */
@Composable
fun MetricChartGraph(
    chartData: ChartListUI?,
    analogueChartData: ChartListUI?,
    modifier: Modifier = Modifier,
    chartLineColor: Color = HaloTheme.colors.ext.color1High,
    analogueChartLineColor: Color = HaloTheme.colors.ext.color5,
    yAxisFormatter: CartesianValueFormatter = CartesianValueFormatter.decimal(),
    xAxisFormatter: CartesianValueFormatter = CartesianValueFormatter.decimal(),
    lineChartPlaceholder: List<Float> = DEFAULT_CHART_LIST,
    widgetType: CommonWidgetType? = null,
    locatorType: AnalyticsCommonLocatorType? = AnalyticsCommonLocatorType.MetricGraphChart,
    isFirstLineVisible: Boolean = false,
    isSecondLineVisible: Boolean = false,
    itemPlacer: Double = 2.0,
    yAxisTextColor: Color = HaloTheme.colors.onSurfaceVariant,
    xAxisTextColor: Color = HaloTheme.colors.onSurfaceVariant,
) {
    // The producer is remembered so every recomposition feeds the same model that
    // CartesianChartHost reads; a fresh producer each time would come up empty after each
    // recomposition.
    val modelProducer = remember { CartesianChartModelProducer() }
    // Keyed on the data, so the transaction runs again whenever chartData, analogueChartData or
    // lineChartPlaceholder change.
    LaunchedEffect(chartData, analogueChartData, lineChartPlaceholder) {
        // runTransaction suspends, so it runs inside the effect, which cancels an unfinished
        // transaction when one of the keys changes.
        modelProducer.runTransaction {
            lineSeries {
                // A null or empty list is replaced by the placeholder values, so every series keeps
                // its index. The line provider styles lines by position: first line, second line,
                // then the placeholder line.
                series(chartData?.value?.takeIf { it.isNotEmpty() } ?: lineChartPlaceholder)
                // Example: analogueChartData with an empty value list gives this series the
                // placeholder values, while the colour check below still sees the list as empty
                // and keeps the line transparent.
                series(analogueChartData?.value?.takeIf { it.isNotEmpty() } ?: lineChartPlaceholder)
                // This series is added in every case, so the model always holds three series to
                // match the three lines in the provider.
                series(lineChartPlaceholder)
            }
        }
    }

    // The chart reads its data only from modelProducer; the composable's parameters shape its look
    // alone.
    CartesianChartHost(
        chart = rememberCartesianChart(
            rememberLineCartesianLayer(
                lineProvider = LineCartesianLayer.LineProvider.series(
                    listOf(
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(
                                Fill(
                                    if (isFirstLineVisible && chartData?.value?.isNotEmpty() == true) chartLineColor
                                    else HaloTheme.colors.transparent
                                )
                            ),
                            pointConnector = LineCartesianLayer.PointConnector.cubic(),
                        ),
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(
                                Fill(
                                    if (isSecondLineVisible && analogueChartData?.value?.isNotEmpty() == true) analogueChartLineColor
                                    else HaloTheme.colors.transparent
                                )
                            ),
                            pointConnector = LineCartesianLayer.PointConnector.cubic(),
                        ),
                        // Invisible line for the placeholder series
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(Fill(HaloTheme.colors.transparent)),
                        ),
                    )
                ),
            ),
            startAxis = VerticalAxis.rememberStart(
                line = null,
                label = TextComponent(
                    textStyle = TextStyle(color = yAxisTextColor),
                    padding = Insets(end = HaloTheme.spacings.m6),
                ),
                valueFormatter = yAxisFormatter,
                tick = LineComponent(fill = Fill(Color.Transparent)),
                itemPlacer = VerticalAxis.ItemPlacer.step(
                    step = { itemPlacer },
                ),
            ),
            bottomAxis = HorizontalAxis.rememberBottom(
                line = LineComponent(
                    fill = Fill(HaloTheme.colors.surfaceContainerHighest),
                    shape = DashedShape(),
                ),
                label = TextComponent(
                    textStyle = TextStyle(color = xAxisTextColor, textAlign = TextAlign.Start),
                    lineCount = 2,
                    padding = Insets(top = HaloTheme.spacings.m6),
                ),
                valueFormatter = xAxisFormatter,
                tick = LineComponent(fill = Fill(Color.Transparent)),
                guideline = null,
            ),
        ),
        modelProducer = modelProducer,
        modifier = modifier
            .then(
                if (widgetType != null && locatorType != null) {
                    // The locator is attached only when widgetType and locatorType are set.
                    Modifier.detailsLocator(WidgetLocatorInfo(widgetType, locatorType))
                } else {
                    // An empty Modifier keeps the chain unchanged, so the padding below applies in
                    // both branches.
                    Modifier
                }
            )
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
            ),
    )
}

@Preview
@Composable
private fun HealthMetricGraphPreview() {
    // With both data values null, all three series carry DEFAULT_CHART_LIST and all lines are
    // transparent, so only the axes show.
    HaloTheme {
        MetricChartGraph(
            chartData = null,
            analogueChartData = null,
        )
    }
}

/**
 * Skeleton for the chart that uses the same m8 start, top and end padding as MetricChartGraph and
 * a fixed 232.dp height.
 */
@Composable
fun MetricChartGraphLoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
            )
            .height(232.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(verticalArrangement = Arrangement.spacedBy(20.dp)) {
                // Six small boxes, spaced 20.dp apart, stand in for the y-axis labels.
                repeat(6) {
                    HaloAnimatedShimmerBox(
                        modifier = Modifier
                            .padding(top = 3.dp, bottom = 3.dp)
                            .width(16.dp)
                            .height(10.dp)
                    )
                }
            }
            // Shimmer block for the plot area, filling the rest of the row with at least 180.dp of
            // height.
            HaloAnimatedShimmerBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 180.dp)
                    .padding(start = HaloTheme.spacings.m6, top = HaloTheme.spacings.m4)
            )
        }
        // The 28.dp start padding shifts the x-label stubs to the right of the y-label column, and
        // SpaceBetween spreads them over the width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, top = HaloTheme.spacings.m2),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Seven columns with two boxes each mirror the two-line x-axis labels of the chart.
            repeat(7) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(7.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    HaloAnimatedShimmerBox(
                        modifier = Modifier
                            .width(16.dp)
                            .height(10.dp)
                    )
                    HaloAnimatedShimmerBox(
                        modifier = Modifier
                            .width(30.dp)
                            .height(10.dp)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun MetricChartGraphLoadingPreview() {
    HaloTheme {
        // Shows the skeleton with its default Modifier inside the theme.
        MetricChartGraphLoadingPlaceholder()
    }
}

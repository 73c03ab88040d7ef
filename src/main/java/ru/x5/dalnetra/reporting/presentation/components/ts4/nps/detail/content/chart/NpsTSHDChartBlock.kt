/*
 * Draws the NPS TSHD chart block by switching on NpsTSHDChartState. Content shows a single
 * percent-labelled line chart over the state's periods. Empty shows a placeholder chart built from
 * NPS_POSITIVE_CHART_LIST, Loading shows a loading placeholder, and Error draws nothing. The
 * caller's modifier is applied in every branch that draws.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.chart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.patrykandpatrick.vico.compose.cartesian.data.CartesianValueFormatter

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ReportingWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.ui.chart.getCartesianFormatterMonths
import ru.x5.dalnetra.analytics.common.ui.chart.ChartGraphErrorPlaceholder
import ru.x5.dalnetra.analytics.common.ui.chart.MetricChartGraph
import ru.x5.dalnetra.analytics.common.ui.chart.MetricChartGraphLoadingPlaceholder
import ru.x5.dalnetra.analytics.common.ui.chart.model.NPS_POSITIVE_CHART_LIST
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.percentage_sign
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDChartState

@Composable
internal fun NpsTSHDChartBlock(
    state: NpsTSHDChartState,
    modifier: Modifier = Modifier,
    widgetType: WidgetType = WidgetType.NPS_TSHD,
) {
    // The when covers Content, Empty, Error and Loading, so each state gets its own branch.
    when (state) {
        is NpsTSHDChartState.Content -> {
            // Negative values need room below the zero line, so the chart gets twice the height
            val hasNegativeValues = state.chart?.value?.any { it < 0 } ?: false
            // A null chart or a null value list counts as having no negatives. For example, values
            // [40, -5, 12] give 464.dp, while [40, 5, 12] give 232.dp.
            val chartModifier =
                modifier
                    .fillMaxWidth()
                    .height(if (hasNegativeValues) 464.dp else 232.dp)
            // Only the first line is drawn, because there is no analogue data and the second line
            // is hidden. Y labels get the percent suffix from string resources, and X labels come
            // from state.periods.
            MetricChartGraph(
                chartData = state.chart,
                analogueChartData = null,
                modifier = chartModifier,
                chartLineColor = HaloTheme.colors.ext.color5,
                yAxisFormatter = CartesianValueFormatter.decimal(suffix = stringResource(Res.string.percentage_sign)),
                xAxisFormatter = getCartesianFormatterMonths(state.periods),
                lineChartPlaceholder = state.intervals,
                widgetType = ReportingWidgetType.NPS_TSHD,
                locatorType = AnalyticsCommonLocatorType.MetricGraphChart,
                isFirstLineVisible = true,
                isSecondLineVisible = false,
                itemPlacer = 20.0,
                yAxisTextColor = HaloTheme.colors.onSurface
            )
        }

        NpsTSHDChartState.Empty -> {
            // The placeholder gets the same itemPlacer value as the Content chart.
            ChartGraphErrorPlaceholder(
                modifier = modifier,
                lineChartPlaceholder = NPS_POSITIVE_CHART_LIST,
                formatter = getCartesianFormatterMonths(
                    listOf(
                        ".",
                        ".",
                        ".",
                        ".",
                        ".",
                        ".",
                        ".",
                        ".",
                        "."
                    )
                ),
                itemPlacer = 20.0,
            )
        }

        // Nothing is emitted here, so an Error state takes up no space in the layout.
        NpsTSHDChartState.Error -> {}

        NpsTSHDChartState.Loading -> {
            // Only the caller's modifier is passed, with no fixed height.
            MetricChartGraphLoadingPlaceholder(
                modifier = modifier,
            )
        }
    }
}

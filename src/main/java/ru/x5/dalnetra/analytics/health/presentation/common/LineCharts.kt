/*
 * Draws a small 64 dp line chart of one numeric series, colored by a health status. A remembered
 * model producer gets the series from a coroutine keyed on the data. The chart host reads from
 * that same producer and draws one line with an optional gradient area under it, a Y range fixed
 * around the data's minimum and maximum, and scrolling turned off.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.compose.cartesian.data.lineSeries
import com.patrykandpatrick.vico.compose.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.common.Fill

import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.getTransparent

/**
 * The line and area colors come only from status; thickness sets the stroke width and isAreaFilled
 * turns the area under the line on or off. chart.value must hold at least one value, because the
 * range below takes its min() and max(), which throw on an empty collection.
 */
@Composable
fun LineCharts(
    chart: UiChartList,
    status: UiHealthStatus,
    isAreaFilled: Boolean = true,
    thickness: Dp = 1.dp,
    modifier: Modifier = Modifier
) {
    // Remembered so the same producer outlives recompositions; the effect below writes into it and
    // CartesianChartHost reads from it.
    val modelProducer = remember { CartesianChartModelProducer() }
    val lineColor = status.toStatusColor()
    // Used only when isAreaFilled is true, as the top of the area gradient.
    val startGradientColor = status.toStartGradientColor()

    // Keyed on the series, so it is sent when this enters composition and when the data changes,
    // not on every recomposition.
    LaunchedEffect(chart.value) {
        // runTransaction suspends, which is why the update runs inside LaunchedEffect rather than
        // directly in composition.
        modelProducer.runTransaction {
            lineSeries {
                // A single series call, so the layer draws exactly one line.
                series(chart.value)
            }
        }
    }
    // With values 3..7 the Y range is 2..8, so a flat series of all 5s still gets 4..6 instead of
    // a zero-height range. The area gradient fades from the status color to transparent; with
    // isAreaFilled false no area is drawn.
    CartesianChartHost(
        rememberCartesianChart(
            rememberLineCartesianLayer(
                lineProvider = LineCartesianLayer.LineProvider.series(
                    LineCartesianLayer.rememberLine(
                        fill = LineCartesianLayer.LineFill.single(Fill(lineColor)),
                        areaFill = if (isAreaFilled) LineCartesianLayer.AreaFill.single(
                            Fill(
                                Brush.verticalGradient(
                                    listOf(
                                        startGradientColor,
                                        HaloTheme.colors.getTransparent()
                                    )
                                )
                            )
                        ) else null,
                        stroke = LineCartesianLayer.LineStroke.Continuous(
                            thickness
                        )
                    )
                ),
                // Y range padded by one unit around the data
                rangeProvider = CartesianLayerRangeProvider.fixed(
                    minY = chart.value.min() - 1.0, maxY = chart.value.max() + 1.0
                )
            ),
        ),
        modelProducer,
        modifier = modifier.height(64.dp),
        scrollState = rememberVicoScrollState(false)
    )
}

/**
 * The preview body is empty, so it shows only the themed column with no chart in it.
 */
@Composable
private fun LineChartsPreview() = HaloThemeFlowColumnPreview {

}

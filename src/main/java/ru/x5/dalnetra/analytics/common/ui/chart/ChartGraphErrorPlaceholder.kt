/*
 * Renders a chart-shaped "no data" placeholder: a Vico line chart fed with placeholder values,
 * with a transparent line so only the styled axes and labels show, and a centered lowercase "no
 * data" caption over it. A remembered model producer is filled once by a launched effect, and the
 * chart host reads from that producer. The axes and labels take their colors, spacing and type
 * from HaloTheme.
 */
package ru.x5.dalnetra.analytics.common.ui.chart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import dorvelio.common.generated.resources.Res
import dorvelio.common.generated.resources.widget_no_data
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
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.chart.model.DEFAULT_CHART_LIST
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent

/**
 * formatter turns bottom-axis x values into label text. itemPlacer is the step between start-axis
 * labels: with 2.0, labels fall on 0, 2, 4 and so on across the value range.
 */
@Composable
fun ChartGraphErrorPlaceholder(
    formatter: CartesianValueFormatter,
    modifier: Modifier = Modifier,
    lineChartPlaceholder: List<Float> = DEFAULT_CHART_LIST,
    itemPlacer: Double = 2.0,
) {
    // remember keeps one producer across recompositions, so the chart host and the effect below
    // share the same instance and the loaded series is not lost.
    val modelProducer = remember { CartesianChartModelProducer() }

    // The Unit key runs this block once, when the composable enters composition, so a later change
    // to lineChartPlaceholder is not pushed to the producer.
    LaunchedEffect(Unit) {
        // runTransaction suspends, which is why it runs inside LaunchedEffect rather than directly
        // in the composable body.
        modelProducer.runTransaction {
            // Adds one series whose y values are the list items; the x values are their indices,
            // so a five-item list spans x 0 to 4.
            lineSeries { series(lineChartPlaceholder) }
        }
    }

    // The chart is placed first and the Text second, so the caption is drawn on top of the chart.
    // The caption's own Center alignment overrides the box's TopStart.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The spacings are read once here and reused for the chart padding, the label margins and
        // the caption padding.
        val spacing8 = HaloTheme.spacings.m8
        val spacing6 = HaloTheme.spacings.m6
        // The start axis has no axis line and transparent ticks. The bottom axis has a dashed
        // line, labels of up to two centered lines and no guidelines. The host is 232 dp tall and
        // padded on the top and sides only.
        CartesianChartHost(
            chart = rememberCartesianChart(
                rememberLineCartesianLayer(
                    lineProvider = LineCartesianLayer.LineProvider.series(
                        listOf(
                            LineCartesianLayer.rememberLine(
                                fill = LineCartesianLayer.LineFill.single(
                                    fill = Fill(
                                        color = HaloTheme.colors.transparent
                                    )
                                ),
                            )
                        )
                    ),
                ),
                startAxis = VerticalAxis.rememberStart(
                    line = null,
                    label = TextComponent(
                        textStyle = TextStyle(
                            color = HaloTheme.colors.onSurfaceVariant
                        ),
                        margins = Insets(
                            end = spacing6
                        )
                    ),
                    tick = LineComponent(
                        fill = Fill(Color.Transparent)
                    ),
                    itemPlacer = VerticalAxis.ItemPlacer.step({ itemPlacer }),
                ),
                bottomAxis = HorizontalAxis.rememberBottom(
                    tick = LineComponent(
                        fill = Fill(Color.Transparent),
                    ),
                    line = LineComponent(
                        fill = Fill(HaloTheme.colors.surfaceContainerHighest),
                        shape = DashedShape(),
                    ),
                    label = TextComponent(
                        textStyle = TextStyle(
                            color = HaloTheme.colors.onSurfaceVariant,
                            textAlign = TextAlign.Center
                        ),
                        lineCount = 2,
                        margins = Insets(
                            top = spacing6
                        )
                    ),
                    valueFormatter = formatter,
                    guideline = null,
                ),
            ),
            modelProducer = modelProducer,
            modifier = Modifier
                .padding(spacing8, spacing8, spacing8, 0.dp)
                .height(232.dp),
        )
        // The resource string is lowercased before display. The start padding shifts the centered
        // caption slightly to the right.
        Text(
            text = stringResource(Res.string.widget_no_data).lowercase(),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = spacing6),
            style = HaloTheme.typography.labelLarge
        )
    }
}

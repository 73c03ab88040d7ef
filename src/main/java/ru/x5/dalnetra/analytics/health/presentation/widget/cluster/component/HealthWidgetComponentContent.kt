/*
 * Renders a health widget from an MVI component's state. Content binds the component to the
 * stateless HealthWidgetComponentContent, which maps each State case onto a HaloStatisticWidget
 * state. For loaded content, LineCharts draws the score series as a filled line chart. The score
 * status picks the colours through two mapping extensions, so the headline, the widget gradient
 * and the chart line share one colour per status. A preview shows the loading, error and empty
 * states.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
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

import ru.x5.dalnetra.analytics.health.presentation.common.TrendLabel
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponent.Intent
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponent.State
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidget
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.HaloStatisticWidgetState
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * Reads uiState.value inside the MviComponentContent scope, so the widget follows the component's
 * current state. Clicks go to the caller's onWidgetClick with the cluster id. Refresh posts
 * Intent.RefreshClicked back to this component, which is named explicitly through this@Content.
 */
@Composable
internal fun HealthWidgetComponent.Content(
    title: String,
    onWidgetClick: (id: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    MviComponentContent(component = this) {
        HealthWidgetComponentContent(
            state = uiState.value,
            title = title,
            onWidgetClick = { clusterId -> onWidgetClick(clusterId) },
            onRefreshClick = { this@Content.postIntent(Intent.RefreshClicked) },
            modifier = modifier,
        )
    }
}

/**
 * Takes the state and all callbacks as plain parameters and touches no component, which lets the
 * preview call it directly with fixed states.
 */
@Composable
internal fun HealthWidgetComponentContent(
    state: State,
    title: String,
    onWidgetClick: (id: Int) -> Unit,
    onRefreshClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloStatisticWidget(
        title = title,
        state = when (state) {
            // The placeholder lays out two items on the left and a graph on the right, the same
            // arrangement as the Success content below.
            State.Loading -> HaloStatisticWidgetState.Loading(
                placeholderType = HaloStatisticWidgetState.Loading.Placeholder.TWO_ON_LEFT_AND_GRAPH_ON_RIGHT
            )
            // Retry from the error state calls onRefreshClick. The Empty state sends its
            // other-weeks action to onWidgetClick with the Empty state's own id.
            State.Error -> HaloStatisticWidgetState.Error(onRefresh = onRefreshClick)
            is State.Empty -> HaloStatisticWidgetState.Empty(onOtherWeeksClick = {
                onWidgetClick(state.id)
            })
            is State.Content -> {
                val healthContent = state.healthContent
                // Computed once and used both for the headline text and as the widget's
                // gradientColor.
                val color = healthContent.score.status.toStatusColor()

                HaloStatisticWidgetState.Success(
                    content = {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m12),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The main figure is the preformatted score string, tinted by
                                // status.
                                HaloStatisticHeadline(
                                    mainText = healthContent.score.value.formatted,
                                    mainTextColor = color,
                                )
                                // The trend label is shown only when the trend holds a value. With
                                // a null value the column shows just the score.
                                if (healthContent.trend.value.value != null) {
                                    TrendLabel(info = healthContent.trend)
                                }
                            }
                            // An empty series draws no chart at all. This also matters because
                            // LineCharts reads chart.value.max() for its y range, which needs at
                            // least one value.
                            if (healthContent.chart.value.isNotEmpty()) {
                                LineCharts(
                                    chart = healthContent.chart,
                                    modifier = Modifier.fillMaxWidth(),
                                    status = healthContent.score.status,
                                )
                            }
                        }
                    },
                    gradientColor = color,
                    clickSpecs = HaloStatisticWidgetState.Success.ClickSpecs(
                        {
                            // Tapping a loaded widget reports the content's id, which may differ
                            // from an Empty state's id. The second ClickSpecs argument is passed
                            // as null.
                            onWidgetClick(healthContent.id)
                        },
                        null,
                    ),
                )
            }
        },
        modifier = modifier,
    )
}

/**
 * Draws the series as a single line with an area fill, using the status colour for the line and a
 * fading gradient beneath it.
 */
@Composable
private fun LineCharts(
    chart: UiChartList,
    status: UiHealthStatus,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same producer, and the chart data it holds, survives recompositions. New
    // data reaches it only through the transaction below.
    val modelProducer = remember { CartesianChartModelProducer() }

    val lineColor = status.toStatusColor()
    val startGradientColor = status.toStartGradientColor()

    // Keyed on the series, so it is pushed when LineCharts enters composition and when the data
    // changes while it stays composed.
    LaunchedEffect(chart.value) {
        // runTransaction suspends, which is why the push runs inside LaunchedEffect rather than
        // directly in composition.
        modelProducer.runTransaction {
            lineSeries {
                series(chart.value)
            }
        }
    }
    // The line is drawn with a 1 dp stroke in the status colour. The area under it fades
    // vertically from the start gradient colour to transparent. The fixed maxY leaves one unit of
    // headroom above the peak: values 3.0, 7.5 and 5.0 give maxY 8.5. Scrolling is disabled, and
    // the height is fixed at 64 dp.
    CartesianChartHost(
        chart = rememberCartesianChart(
            rememberLineCartesianLayer(
                lineProvider = LineCartesianLayer.LineProvider.series(
                    LineCartesianLayer.rememberLine(
                        fill = LineCartesianLayer.LineFill.single(Fill(color = lineColor)),
                        stroke = LineCartesianLayer.LineStroke.Continuous(1.dp),
                        areaFill = LineCartesianLayer.AreaFill.single(
                            Fill(
                                Brush.verticalGradient(
                                    listOf(
                                        startGradientColor,
                                        HaloTheme.colors.transparent,
                                    )
                                )
                            )
                        ),
                    ),
                ),
                rangeProvider = CartesianLayerRangeProvider.fixed(
                    maxY = chart.value.max() + 1.0,
                )
            )
        ),
        modelProducer = modelProducer,
        modifier = modifier.height(64.dp),
        scrollState = rememberVicoScrollState(scrollEnabled = false),
    )
}

/**
 * Maps each of the four statuses to its line and headline colour. UNKNOWN falls back to the
 * theme's onSurface colour.
 */
@Composable
private fun UiHealthStatus.toStatusColor() =
    when (this) {
        UiHealthStatus.GOOD -> HaloTheme.colors.ext.color2
        UiHealthStatus.BAD -> HaloTheme.colors.ext.color3
        UiHealthStatus.NORMAL -> HaloTheme.colors.ext.color4High
        UiHealthStatus.UNKNOWN -> HaloTheme.colors.onSurface
    }

/**
 * GOOD and BAD start their gradients from the Low variant of their colours. NORMAL starts from
 * color4, while its line uses color4High. UNKNOWN uses onSurface for both.
 */
@Composable
private fun UiHealthStatus.toStartGradientColor() =
    when (this) {
        UiHealthStatus.GOOD -> HaloTheme.colors.ext.color2Low
        UiHealthStatus.BAD -> HaloTheme.colors.ext.color3Low
        UiHealthStatus.NORMAL -> HaloTheme.colors.ext.color4
        UiHealthStatus.UNKNOWN -> HaloTheme.colors.onSurface
    }

/**
 * Covers only the Loading, Error and Empty states. No Content state is shown, so LineCharts does
 * not appear in the preview.
 */
@Composable
private fun HealthWidgetComponentContentPreview() {
    HaloThemeFlowColumnPreview {
        // The outer loop repeats the whole sequence twice, and each inner loop draws its state
        // twice, so the preview renders 12 widgets.
        repeat(2) {
            repeat(2) {
                HealthWidgetComponentContent(
                    state = State.Loading,
                    title = "Title",
                    onWidgetClick = {},
                    onRefreshClick = {},
                )
            }
            repeat(2) {
                HealthWidgetComponentContent(
                    state = State.Error,
                    title = "Title",
                    onWidgetClick = {},
                    onRefreshClick = {},
                )
            }
            // Uses id 0, which only matters when the other-weeks action fires, and here that
            // action is a no-op.
            repeat(2) {
                HealthWidgetComponentContent(
                    state = State.Empty(id = 0),
                    title = "Title",
                    onWidgetClick = {},
                    onRefreshClick = {},
                )
            }
        }
    }
}

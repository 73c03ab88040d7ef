/*
 * Renders a widget's common information block: a shimmer skeleton while loading, then the update
 * label, month header and metric card once data is ready. CommonInfoBlock passes the
 * UICommonInfoState to StateCrossfade, whose lambda branches on Loading or Data. Both branches use
 * the same column padding and the same top-to-bottom order, so content keeps its place when one
 * replaces the other. The widgetType goes unchanged to every child, and two previews render each
 * state with sample values.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.MonthHeader
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer

/**
 * The caller's modifier is applied only to the outer Column of each branch. Children start from a
 * fresh Modifier, so the caller's padding or size never reaches them.
 */
@Composable
fun CommonInfoBlock(widgetState: UICommonInfoState, widgetType: WidgetType, modifier: Modifier = Modifier) {
    // Branching uses the state handed to the lambda, not widgetState directly, so each branch
    // reads fields from the state StateCrossfade supplies.
    StateCrossfade(widgetState) { state ->
        when (state) {
            is UICommonInfoState.Loading -> {
                // The theme's m8 spacing sets only horizontal padding; vertical padding is zero.
                // The Data branch repeats these values exactly so both layouts line up.
                Column(
                    modifier = modifier
                        .padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            top = 0.dp,
                            bottom = 0.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null updateFrequency falls back to the every_day string resource. For
                    // example, Loading(updateFrequency = null) shows the localized every-day text
                    // in the shimmer label.
                    UpdateInfoShimmer(state.updateFrequency ?: stringResource(Res.string.every_day), widgetType = widgetType)
                    // This 92 by 12 dp box, with 20 dp top padding, takes the slot that
                    // MonthHeader fills in the Data branch with the same top padding.
                    HaloAnimatedShimmerBox(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .width(92.dp)
                            .height(12.dp)
                    )
                    MetricCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp, bottom = 16.dp)) {
                        // Each entry in state.metrics gets one shimmer row. An empty list leaves
                        // the card with no rows.
                        state.metrics.forEach { metric ->
                            MetricItemShimmer(metric, widgetType = widgetType)
                        }
                    }
                }
            }

            is UICommonInfoState.Data -> {

                Column(
                    modifier = modifier
                        .padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            top = 0.dp,
                            bottom = 0.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    UpdateInfo(
                        lastUpdateDate = state.updateDateTime,
                        updateFrequency = state.updateFrequency ?: stringResource(Res.string.every_day),
                        widgetType = widgetType
                    )

                    // The month comes from YearMonth.now() at composition, not from the state. It
                    // shows the current month whatever updateDateTime says.
                    MonthHeader(
                        month = YearMonth.now().getMonthDisplayName(),
                        widgetType = widgetType,
                        modifier = Modifier.padding(top = 20.dp)
                    )

                    MetricCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp, bottom = 16.dp)) {
                        // ShowMetricItem renders the metrics in list order. An empty list gives an
                        // empty card.
                        state.metrics.forEach { metric ->
                            ShowMetricItem(metric, widgetType = widgetType)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The data preview uses one metric with lfl set to null, so it shows the item without that value.
 */
@Preview
@Composable
private fun PreviewData() {
    HaloTheme {
        Box(modifier = Modifier.background(HaloTheme.colors.background)) {
            CommonInfoBlock(
                widgetState = UICommonInfoState.Data(
                    updateDateTime = "сегодня в 12:00",
                    updateFrequency = "каждые 5 минут",
                    metrics = listOf(UIMetricItemState(title = "РТО", value = "111", lfl = null)),
                ), widgetType = WidgetType.RTO_DAILY_TSX
            )
        }
    }
}

/**
 * In Loading, metrics is a plain list of titles, one string per shimmer row.
 */
@Preview
@Composable
private fun PreviewLoading() {
    HaloTheme {
        Box(modifier = Modifier.background(HaloTheme.colors.background)) {
            CommonInfoBlock(
                widgetState = UICommonInfoState.Loading(
                    updateFrequency = "каждые 5 минут",
                    metrics = listOf("РТО"),
                ), widgetType = WidgetType.RTO_DAILY_TSX
            )
        }
    }
}

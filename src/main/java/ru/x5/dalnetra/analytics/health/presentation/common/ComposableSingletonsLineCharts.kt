/*
 * Holds one composable lambda with a FlowColumnScope receiver, so it can only be invoked inside a
 * FlowColumn's content. It draws two LineCharts with the same seven-point series, the same 52 by
 * 32 dp modifier and the same 2.dp height argument. The only input that differs is the value
 * passed to UIMetricStatusMapper.toMetricHealthLevel, 1f versus 7f, so any difference between the
 * two charts comes from the status that mapper returns.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.UIMetricStatusMapper
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList

internal object ComposableSingletonsLineCharts {
    val lambda: @Composable FlowColumnScope.() -> Unit = {
        LineCharts(
            chartData = UiChartList(
                listOf(7f, 5f, 7f, 9f, 15f, 10f, 13f)
            ),
            status = UIMetricStatusMapper.toMetricHealthLevel(1f),
            isPercentMetric = false,
            height = 2.dp,
            modifier = Modifier
                .width(52.dp)
                .height(32.dp)
        )
        LineCharts(
            chartData = UiChartList(
                listOf(7f, 5f, 7f, 9f, 15f, 10f, 13f)
            ),
            status = UIMetricStatusMapper.toMetricHealthLevel(7f),
            isPercentMetric = false,
            height = 2.dp,
            modifier = Modifier
                .width(52.dp)
                .height(32.dp)
        )
    }
}

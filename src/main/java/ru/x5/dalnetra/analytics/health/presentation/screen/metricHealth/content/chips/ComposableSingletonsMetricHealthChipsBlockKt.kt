/*
 * Holds three composable lambdas, each rendering MetricHealthChipsBlock in one chart state. All
 * three pass the same arguments: both lines visible, subtitle animation on, widget type
 * STORE_METRICS__HEALTH_TS5, the theme surface color as background, and no-op chip click handlers.
 * Because only the state differs, the three results can be compared to see how the block changes
 * per state.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.chips

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthChartState
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Sample contents of MetricHealthChipsBlock for its content, loading and empty states.
object ComposableSingletonsMetricHealthChipsBlockKt {

    /**
     * Content state with two ten-point series. The analogue series holds zeros at positions 5 and
     * 9, so the graph shows the line touching the bottom of its range.
     */
    internal val `lambda$315195414`: @Composable () -> Unit = {
        MetricHealthChipsBlock(
            state = MetricHealthChartState.Content(
                chart = UiChartList(list = listOf(7f, 5f, 7f, 9f, 3f, 10f, 6f, 2f, 5f, 10f)),
                analogueChart = UiChartList(list = listOf(5f, 8f, 7f, 3f, 0f, 1f, 10f, 7f, 0f, 3f))
            ),
            isFirstLineVisible = true,
            isSecondLineVisible = true,
            showSubtitleAnimation = true,
            widgetType = HealthWidgetType.STORE_METRICS__HEALTH_TS5,
            modifier = Modifier.background(HaloTheme.colors.surface),
            onFirstChipClick = {},
            onSecondChipClick = {},
        )
    }

    /**
     * Loading state carries no chart data, so only the loading presentation of the block appears.
     */
    internal val `lambda$-1128115815`: @Composable () -> Unit = {
        MetricHealthChipsBlock(
            state = MetricHealthChartState.Loading,
            isFirstLineVisible = true,
            isSecondLineVisible = true,
            showSubtitleAnimation = true,
            widgetType = HealthWidgetType.STORE_METRICS__HEALTH_TS5,
            modifier = Modifier.background(HaloTheme.colors.surface),
            onFirstChipClick = {},
            onSecondChipClick = {},
        )
    }

    /**
     * Empty state also carries no chart data, which makes it a sample of the empty presentation.
     */
    internal val `lambda$-393987542`: @Composable () -> Unit = {
        MetricHealthChipsBlock(
            state = MetricHealthChartState.Empty,
            isFirstLineVisible = true,
            isSecondLineVisible = true,
            showSubtitleAnimation = true,
            widgetType = HealthWidgetType.STORE_METRICS__HEALTH_TS5,
            modifier = Modifier.background(HaloTheme.colors.surface),
            onFirstChipClick = {},
            onSecondChipClick = {},
        )
    }
}

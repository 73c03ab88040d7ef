/*
 * Holds three composable lambdas, each building one fixed MetricHealthState and rendering it
 * through MetricHealthComponentContent with a bare Modifier, four empty callbacks and true. All
 * three share id "2895", metricId 9, HealthWeeksState.Content and a default WeeksBottomSheetState,
 * so only the header, chart and table parts differ between them. One fills the table and chart
 * with sample numbers, one sets header, chart and table to Loading, and one sets all three to
 * Error. No state is kept between calls: each lambda builds its own state object whenever it is
 * composed.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricValueType
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthChartState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthHeaderState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthTableState
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model.MetricHealthTableModelUI
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList

/**
 * The suppression covers the Kotlin class-naming rule, which the backtick name with a dollar sign
 * would otherwise break. In the content lambda the header is left out, so it takes whatever
 * default MetricHealthState declares. The table there has a single row, while the chart gets two
 * UiChartList series of ten points each, all between 0.0 and 10.0. Because every callback is an
 * empty lambda, taps on the rendered screen change nothing.
 */
@Suppress("kotlin:S101")
object `ComposableSingletons$MetricHealthContentKt` {
    // Screen filled with table and chart data
    internal val `lambda$-814554299`: @Composable () -> Unit = {
        val table = MetricHealthTableState.Content(
            listOf(
                MetricHealthTableModelUI(
                    1.toRawData(),
                    "Доступность ISA",
                    8.1f.toRawData(),
                    (-0.3f).toRawData(),
                    96.2f.toRawData(),
                    valueType = MetricValueType.UNKNOWN,
                    previousValue = 94.9f.toRawData(),
                    previousDelta = 1.3f.toRawData(),
                    targetValue = 95.0f.toRawData(),
                    targetDelta = 1.2f.toRawData()
                )
            )
        )
        val chart = MetricHealthChartState.Content(
            UiChartList(listOf(7.0f, 5.0f, 7.0f, 9.0f, 3.0f, 10.0f, 6.0f, 2.0f, 5.0f, 10.0f)),
            UiChartList(listOf(5.0f, 8.0f, 7.0f, 3.0f, 0.0f, 1.0f, 10.0f, 7.0f, 0.0f, 3.0f))
        )
        val contentState = MetricHealthState(
            id = "2895",
            metricId = 9,
            weeks = HealthWeeksState.Content,
            weeksBottomSheet = WeeksBottomSheetState(),
            chart = chart,
            table = table
        )

        MetricHealthComponentContent(
            contentState,
            Modifier,
            {},
            {},
            {},
            {},
            true
        )
    }

    // Screen while loading
    internal val `lambda$-1210662029`: @Composable () -> Unit = {
        val loadingState = MetricHealthState(
            id = "2895",
            metricId = 9,
            weeks = HealthWeeksState.Content,
            weeksBottomSheet = WeeksBottomSheetState(),
            header = MetricHealthHeaderState.Loading,
            chart = MetricHealthChartState.Loading,
            table = MetricHealthTableState.Loading
        )

        MetricHealthComponentContent(
            loadingState,
            Modifier,
            {},
            {},
            {},
            {},
            true
        )
    }

    // Screen after a loading error
    internal val `lambda$-1806611609`: @Composable () -> Unit = {
        val errorState = MetricHealthState(
            id = "2895",
            metricId = 9,
            weeks = HealthWeeksState.Content,
            weeksBottomSheet = WeeksBottomSheetState(),
            header = MetricHealthHeaderState.Error,
            chart = MetricHealthChartState.Error,
            table = MetricHealthTableState.Error
        )

        MetricHealthComponentContent(
            errorState,
            Modifier,
            {},
            {},
            {},
            {},
            true
        )
    }
}

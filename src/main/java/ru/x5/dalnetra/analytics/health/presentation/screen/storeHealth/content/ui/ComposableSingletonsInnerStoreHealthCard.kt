/*
 * Holds a single composable lambda that draws InnerStoreHealthCard for one fixed metric; its
 * value, value status and colours are all derived from 7.0f.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.common.toHealthCardColors
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.UIMetricStatusMapper
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

/**
 * The property holds a lambda, so the metric model is built only when a composition calls it.
 */
internal object ComposableSingletonsInnerStoreHealthCard {
    /**
     * The trend displays 1.0f, but its status is computed from -1.0f, so the shown number and its
     * status are set separately and changing one does not update the other. detailData is passed
     * as emptyList(), which exercises the card with no detail rows.
     */
    internal val lambda464465135: @Composable () -> Unit = {
        InnerStoreHealthCard(
            metricUIElement =
                MetricScoresModelUI(
                    metricId = 1.toRawData(),
                    blockId = 1.toRawData(),
                    metricName = "Доступность касс",
                    chartData =
                        UiChartList(
                            items = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f),
                        ),
                    value =
                        UiValueInfo(
                            value = 7.0f.toRawData(),
                            status = UIMetricStatusMapper.toMetricHealthLevel(7.0f),
                        ),
                    trend =
                        UiValueInfo(
                            value = 1.0f.toRawData(),
                            status = with(UIMetricStatusMapper) { (-1.0f).toMetricTrendStatus() },
                        ),
                    detailData = emptyList(),
                ),
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            boxTestTag = Modifier,
            color = 7.0f.toHealthCardColors(),
        )
    }
}

/*
 * Holds fixed composable lambdas that draw StoreHealthCard with hard-coded data, once over a
 * two-item metric Content list and once with metrics Loading. It also holds the metric-slot
 * lambdas those cards receive. Each card takes its metricContent from a sibling property, and that
 * slot draws InnerStoreHealthCard with its own fixed metric rather than the one passed in. One
 * slot shows a value of 5.0f with a trend built from a null float; the other uses 1.0f throughout.
 * Sibling references are read only inside lambda bodies, after the object has assigned every
 * property, so declaration order does not matter.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.common.noData.RawFloatBuilder
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.common.toHealthCardColors
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthMetricsState
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.UIMetricStatusMapper
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.BlockScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.model.MetricScoresModelUI
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

/**
 * Properties hold lambdas, so the model objects are built each time a composition runs them, not
 * when the object is initialized.
 */
internal object ComposableSingletonsStoreHealthCard {
    /**
     * Loaded case: the block and both metrics have value and trend 1.0f. The first metric takes
     * its statuses from UIMetricStatusMapper, while the second sets NORMAL directly, so mapped and
     * fixed statuses sit side by side. Both metrics share metricId and blockId 1. The colours come
     * from 1.0f.toHealthCardColors(), which matches the block value. metricContent is
     * lambdaMinus451452312, which ignores its argument, so wherever the card draws items through
     * that slot, it shows the slot's 5.0f metric and not these list entries.
     */
    internal val lambda1628040804: @Composable () -> Unit = {
        StoreHealthCard(
            boxTestTag = Modifier,
            blockUi =
                BlockScoresModelUI(
                    id = 1,
                    name = "Клиенты",
                    chartData =
                        UiChartList(
                            items = listOf(7.0f, 5.0f, 7.0f, 9.0f, 15.0f, 10.0f, 13.0f),
                        ),
                    value =
                        UiValueInfo(
                            value = 1.0f.toRawData(),
                            status = UIMetricStatusMapper.toMetricHealthLevel(1.0f),
                        ),
                    trend =
                        UiValueInfo(
                            value = 1.0f.toRawData(),
                            status = with(UIMetricStatusMapper) { 1.0f.toMetricTrendStatus() },
                        ),
                    hideOnLastItem = true,
                ),
            storeHealthState =
                StoreHealthMetricsState.Content(
                    items =
                        listOf(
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
                                        value = 1.0f.toRawData(),
                                        status = UIMetricStatusMapper.toMetricHealthLevel(1.0f),
                                    ),
                                trend =
                                    UiValueInfo(
                                        value = 1.0f.toRawData(),
                                        status = with(UIMetricStatusMapper) { 1.0f.toMetricTrendStatus() },
                                    ),
                                detailData = emptyList(),
                            ),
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
                                        value = 1.0f.toRawData(),
                                        status = UiHealthStatus.NORMAL,
                                    ),
                                trend =
                                    UiValueInfo(
                                        value = 1.0f.toRawData(),
                                        status = UiHealthStatus.NORMAL,
                                    ),
                                detailData = emptyList(),
                            ),
                        ),
                ),
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            color = 1.0f.toHealthCardColors(),
            onClick = {},
            onClickChartBlock = { _ -> },
            onClickMetric = { _ -> },
            metricContent = lambdaMinus451452312,
        )
    }

    /**
     * Missing-trend case: the trend value comes from RawFloatBuilder(null).build(), and its status
     * comes from toMetricTrendStatus on a null Float?. This is the path to check when changing how
     * absent trends are mapped or drawn. The value, its level and the colours all derive from
     * 5.0f, and both lambda arguments are ignored.
     */
    internal val lambdaMinus451452312: @Composable ((MetricScoresModelUI, () -> Unit) -> Unit) = { _, onClick ->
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
                            value = 5.0f.toRawData(),
                            status = UIMetricStatusMapper.toMetricHealthLevel(5.0f),
                        ),
                    trend =
                        UiValueInfo(
                            value = RawFloatBuilder(null).build(),
                            status = with(UIMetricStatusMapper) { (null as Float?).toMetricTrendStatus() },
                        ),
                    detailData = emptyList(),
                ),
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            boxTestTag = Modifier,
            color = 5.0f.toHealthCardColors(),
        )
    }

    /**
     * Plain metric slot with value and trend 1.0f; its statuses and colours are derived from that
     * same 1.0f. It is paired with the Loading card below and draws this fixed metric whatever it
     * is passed.
     */
    internal val lambdaMinus284007227: @Composable ((MetricScoresModelUI, () -> Unit) -> Unit) = { _, onClick ->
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
                            value = 1.0f.toRawData(),
                            status = UIMetricStatusMapper.toMetricHealthLevel(1.0f),
                        ),
                    trend =
                        UiValueInfo(
                            value = 1.0f.toRawData(),
                            status = with(UIMetricStatusMapper) { 1.0f.toMetricTrendStatus() },
                        ),
                    detailData = emptyList(),
                ),
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            boxTestTag = Modifier,
            color = 1.0f.toHealthCardColors(),
        )
    }

    /**
     * Loading case: metrics are Loading, so only the block's own data is concrete. Unlike the
     * other blocks, its trend status is computed with toMetricHealthLevel(7.0f) rather than
     * toMetricTrendStatus, so the trend carries a health-level status. The value, trend and
     * colours all derive from 7.0f.
     */
    internal val lambda1795485889: @Composable () -> Unit = {
        StoreHealthCard(
            boxTestTag = Modifier,
            blockUi =
                BlockScoresModelUI(
                    id = 1,
                    name = "Клиенты",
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
                            value = 7.0f.toRawData(),
                            status = UIMetricStatusMapper.toMetricHealthLevel(7.0f),
                        ),
                    hideOnLastItem = true,
                ),
            storeHealthState =
                StoreHealthMetricsState.Loading,
            widgetType = HealthWidgetType.STORE_HEALTH_TS5,
            color = 7.0f.toHealthCardColors(),
            onClick = {},
            onClickChartBlock = { _ -> },
            onClickMetric = { _ -> },
            metricContent = lambdaMinus284007227,
        )
    }
}

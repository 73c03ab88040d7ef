/*
 * Builds a store's UI widget model from its domain health scores. The first entry of the Health
 * metric supplies both the score (its value) and the trend (its trend field), and each becomes raw
 * data plus a status. Chart data is passed to UiChartMapper.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.store.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey
import ru.x5.dalnetra.analytics.health.domain.store.model.StoreHealthScoresModel
import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.mapper.UIMetricStatusMapper
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.mapper.UiChartMapper
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthWidget
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo

object UIStoreWidgetMapper {
    /**
     * Called as UIStoreWidgetMapper(domain). A null storeId becomes id 0. If Health is missing or
     * has no values, firstOrNull gives null, and that null goes to toRawData and the status
     * mappers. Entries after the first are ignored.
     */
    operator fun invoke(domain: StoreHealthScoresModel) = UiHealthWidget(
        id = domain.storeId?.toInt() ?: 0,
        score = UiValueInfo(
            value = domain.metrics[MetricKey.Health]?.values?.firstOrNull()?.value.toRawData(),
            status = UIMetricStatusMapper.toMetricHealthLevel(domain.metrics[MetricKey.Health]?.values?.firstOrNull()?.value)
        ),
        trend = UiValueInfo(
            value = domain.metrics[MetricKey.Health]?.values?.firstOrNull()?.trend.toRawData(),
            status = UIMetricStatusMapper.toMetricTrendStatus(domain.metrics[MetricKey.Health]?.values?.firstOrNull()?.trend)
        ),
        chart = UiChartMapper(domain.chartData)
    )
}

/*
 * Builds a StoreGroupHealth widget model from a HealthStoreGroup, copying its id, title and chart
 * data and taking health and trend from the Health metric's first value.
 */
package ru.x5.dalnetra.analytics.health.domain.mapper

import ru.x5.dalnetra.analytics.health.domain.model.HealthStoreGroup
import ru.x5.dalnetra.analytics.health.domain.model.MetricKey
import ru.x5.dalnetra.analytics.health.domain.model.StoreGroupHealth

internal fun HealthStoreGroup.toStoreGroupHealthWidget(): StoreGroupHealth {
    // If the Health metric is missing or has no values, healthLevel and trendLevel both end up
    // null.
    val healthMetric = metrics[MetricKey.Health]?.values?.firstOrNull()
    return StoreGroupHealth(
        mrmId = mrmId,
        title = title,
        chartData = chartData,
        healthLevel = healthMetric?.value,
        trendLevel = healthMetric?.trend
    )
}

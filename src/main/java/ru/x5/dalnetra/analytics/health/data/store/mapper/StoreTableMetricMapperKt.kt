/*
 * Flattens one metrics table row into a domain row. Definition fields come from metric, and value
 * and trend pairs come from the score, value, analogue and standard parts.
 */
package ru.x5.dalnetra.analytics.health.data.store.mapper

import ru.x5.dalnetra.analytics.health.data.store.model.MetricHealthTableResponse
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricHealthTableModel
import ru.x5.dalnetra.analytics.health.domain.store.model.MetricValueType

fun MetricHealthTableResponse.toDomain(): MetricHealthTableModel = MetricHealthTableModel(
    blockId = metric?.blockId,
    name = metric?.name,
    score = score?.value,
    scoreTrend = score?.trend,
    value = value?.value,
    isInversion = metric?.isInversion,
    valueType = MetricValueType.fromString(metric?.metricValueType),
    analogue = valueAnalogue?.value,
    analogueTrend = valueAnalogue?.trend,
    standard = valueStandard?.value,
    standardTrend = valueStandard?.trend,
)

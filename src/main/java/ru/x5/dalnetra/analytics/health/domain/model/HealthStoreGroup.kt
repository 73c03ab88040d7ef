package ru.x5.dalnetra.analytics.health.domain.model

import kotlinx.datetime.LocalDate

// Данные по одной торговой группе: график и метрики по неделям
data class HealthStoreGroup(
    val mrmId: Int,
    val title: String,
    val chartData: Map<LocalDate, Float> = emptyMap(),
    val metrics: Map<MetricKey, Map<Week, MetricValueModel>> = emptyMap()
)

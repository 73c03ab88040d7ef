package ru.x5.dalnetra.analytics.health.domain.model

// Значение метрики и его тренд
data class MetricValueModel(
    val value: Float?,
    val trend: Float?
)

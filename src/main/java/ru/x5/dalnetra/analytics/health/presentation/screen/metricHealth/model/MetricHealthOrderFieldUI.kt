package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model

/**
 * Columns the metric health table can be ordered by.
 */
enum class MetricHealthOrderFieldUI {
    UI_NAME, // Человеческое название для оси
    HEALTH, // Здоровье
    VALUE, // Факт
    SM_ANALOGUE, // Аналог North
    STANDARD // Стандарт
}

package ru.x5.dalnetra.analytics.health.domain.model

// Ключ метрики. Health - метрика Health, AnotherMetric - другая метрика
sealed interface MetricKey {
    data object Health : MetricKey
    /**
     * As a map key, equal only when both id and title match.
     */
    data class AnotherMetric(val id: Int, val title: String) : MetricKey
}

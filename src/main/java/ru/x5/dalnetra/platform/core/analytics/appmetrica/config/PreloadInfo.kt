package ru.x5.dalnetra.platform.core.analytics.appmetrica.config

/**
 * Используется для настройки отправки кастомных параметров в AppMetrica
 * за дополнительными деталями в [AppMetricaPreloadInfo] обратиться к документации AppMetrica
 */
data class PreloadInfo(
    val trackingId: String,
    val additionalParams: Map<String, String>? = null,
)

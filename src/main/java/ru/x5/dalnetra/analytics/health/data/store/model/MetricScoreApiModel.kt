/*
 * Holds one store's score and value for one metric and week, decoded from JSON with snake_case
 * keys, plus the previous week's figures and trends.
 */
package ru.x5.dalnetra.analytics.health.data.store.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateOptionalSerializer

/**
 * Every field defaults to null, so a JSON object missing any key still decodes; week_dt is read
 * through LocalDateOptionalSerializer.
 */
@Serializable
data class MetricScoreApiModel(
    @SerialName("store_id") val storeId: Int? = null,
    @SerialName("metric_id") val metricId: Int? = null,
    @SerialName("week_dt") @Serializable(with = LocalDateOptionalSerializer::class) val week: LocalDate? = null,

    @SerialName("value") val value: Float? = null,
    @SerialName("score") val score: Float? = null,

    @SerialName("score_prev_week") val scorePrevWeek: Float? = null,
    @SerialName("value_prev_week") val valuePrevWeek: Float? = null,

    @SerialName("score_trend") val scoreTrend: Float? = null,
    @SerialName("value_trend") val valueTrend: Float? = null
)

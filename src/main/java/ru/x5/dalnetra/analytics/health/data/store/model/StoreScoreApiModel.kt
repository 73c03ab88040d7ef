/*
 * Holds one store's weekly score figures decoded from serialized data, mapping snake_case keys
 * such as store_id, week_dt and score_prev_week onto shorter property names.
 */
package ru.x5.dalnetra.analytics.health.data.store.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateOptionalSerializer

/**
 * Every property defaults to null, so any missing key still decodes into a model.
 */
@Serializable
data class StoreScoreApiModel(
    val id: Int? = null,
    @SerialName("store_id")
    val storeId: Int? = null,
    @SerialName("week_dt")
    @Serializable(with = LocalDateOptionalSerializer::class)
    val week: LocalDate? = null,
    val score: Float? = null,
    @SerialName("score_prev_week")
    val scorePrev: Float? = null,
    @SerialName("score_trend")
    val trend: Float? = null,
    @SerialName("score_analogue")
    val analogue: Float? = null,
    @SerialName("score_analogue_trend")
    val analogueTrend: Float? = null,
)

/*
 * Holds one store group's weekly score, its previous-week value and trend, plus the analogue score
 * and its trend, as decoded from JSON with kotlinx.serialization.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.analytics.common.data.LocalDateOptionalSerializer

/**
 * Every field is nullable and defaults to null, so an absent key decodes to null, and week_dt is
 * read through LocalDateOptionalSerializer.
 */
@Serializable
data class BlockScoreResponse(
    @SerialName("store_group_id")
    val groupId: Int? = null,
    @SerialName("week_dt")
    @Serializable(LocalDateOptionalSerializer::class)
    val week: LocalDate? = null,

    @SerialName("score")
    val score: Float? = null,
    @SerialName("score_prev_week")
    val scorePrev: Float? = null,
    @SerialName("score_trend")
    val trend: Float? = null,

    @SerialName("score_analogue")
    val scoreAnalogue: Float? = null,
    @SerialName("score_analogue_trend")
    val scoreAnalogueTrend: Float? = null,
)

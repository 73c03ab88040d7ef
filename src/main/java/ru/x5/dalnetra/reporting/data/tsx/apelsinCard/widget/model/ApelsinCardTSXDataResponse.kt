/*
 * Carries week, month and year fact, plan and pct integers, plus an update time and a period
 * string, decoded from snake_case JSON keys with kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so a payload missing any key still decodes and callers must
 * handle nulls; updatedAt is converted through InstantAsLocalDateTimeSerializer rather than the
 * default LocalDateTime format.
 */
@Serializable
data class ApelsinCardTSXDataResponse(
    @SerialName("week_fact")
    val weekFact: Int? = null,

    @SerialName("week_plan")
    val weekPlan: Int? = null,

    @SerialName("week_pct")
    val weekPct: Int? = null,

    @SerialName("month_fact")
    val monthFact: Int? = null,

    @SerialName("month_plan")
    val monthPlan: Int? = null,

    @SerialName("month_pct")
    val monthPct: Int? = null,

    @SerialName("year_fact")
    val yearFact: Int? = null,

    @SerialName("year_plan")
    val yearPlan: Int? = null,

    @SerialName("year_pct")
    val yearPct: Int? = null,

    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,


    @SerialName("period")
    val period: String? = null
)

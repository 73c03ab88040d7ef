/*
 * Holds one decoded response of week, month and year fact, plan and percentage integers, plus an
 * update time and a period string, mapped from snake_case JSON keys through SerialName.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so a key absent from the payload decodes as null rather than
 * failing; updatedAt goes through InstantAsLocalDateTimeSerializer instead of the default
 * LocalDateTime serializer.
 */
@Serializable
data class ApelsinCardTS5DataResponse(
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

    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: LocalDateTime? = null,

    @SerialName("period")
    val period: String? = null
)

/*
 * Decodes one widget payload from JSON with kotlinx.serialization, mapping snake_case keys to
 * camelCase properties; each property defaults to null, so a key missing from the payload decodes
 * to null.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * monthDt stays an unparsed string and the plan and fact values are plain Doubles, while updatedAt
 * alone is decoded into a LocalDateTime by the custom serializer named on it.
 */
@Serializable
data class EbitdarPrevTSXResponse(
    @SerialName("month_dt") val monthDt: String? = null,
    @SerialName("period_delta") val periodDelta: Double? = null,
    @SerialName("month_plan") val monthPlan: Double? = null,
    @SerialName("last_month_plan") val lastMonthPlan: Double? = null,
    @SerialName("last_month_fact") val lastMonthFact: Double? = null,
    @SerialName("last_month_fact_percent") val lastMonthFactPercent: Double? = null,
    @SerialName("last_month_plan_percent") val lastMonthPlanPercent: Double? = null,
    @SerialName("updated_at") @Serializable(InstantAsLocalDateTimeSerializer::class) val updatedAt: LocalDateTime? = null,
)

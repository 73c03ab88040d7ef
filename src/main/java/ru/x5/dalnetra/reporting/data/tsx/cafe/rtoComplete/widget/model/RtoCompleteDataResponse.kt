/*
 * Holds the widget's data block as decoded from JSON, mapping snake_case keys onto Kotlin
 * properties.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.rtoComplete.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so a missing key decodes to null. updated_at is read through
 * InstantAsLocalDateTimeSerializer into a LocalDateTime.
 */
@Serializable
data class RtoCompleteDataResponse(
    @SerialName("curr_month_num") val currentMonthNum: Int? = null,
    @SerialName("curr_month_fact_pct") val currentMonthFactPct: Double? = null,
    @SerialName("curr_month_fact_qty") val currentMonthFactQty: Double? = null,
    @SerialName("curr_month_plan_qty") val currentMonthPlanQty: Double? = null,
    @SerialName("updated_at") @Serializable(InstantAsLocalDateTimeSerializer::class) val updatedAt: LocalDateTime? = null,
    @SerialName("period") val period: String? = null,
    @SerialName("color") val color: String? = null
)

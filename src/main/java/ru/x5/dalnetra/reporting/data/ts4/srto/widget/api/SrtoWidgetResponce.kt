/*
 * Describes the dashboard widget payload and maps its snake_case JSON keys to Kotlin properties.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.widget.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every field is nullable with a null default, so a missing key decodes as null instead of
 * failing.
 */
@Serializable
data class SrtoWidgetResponce(
    @SerialName("month_str")
    val monthName: String? = null,
    @SerialName("avg_rto")
    val avgRto: Double? = null,
    @SerialName("avg_rto_plan")
    val plan: Double? = null,
    @SerialName("fact_plan_percent")
    val factPercent: Double? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null
)

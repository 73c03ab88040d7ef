/*
 * Decodes a service speed JSON payload with snake_case keys into nullable Kotlin properties, and
 * encodes it back, through kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.widget

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every field defaults to null, so a missing key decodes as null; "updated_at" goes through
 * InstantAsLocalDateTimeSerializer into LocalDateTime.
 */
@Serializable
data class ServiceSpeedResponse(

    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val periodDate: LocalDateTime? = null,

    @SerialName("metric_date")
    val metricDate: String? = null,

    @SerialName("service_speed")
    val scanSpeed: Double? = null,

    @SerialName("service_speed_pct")
    val scanSpeedPct: Double? = null,

    @SerialName("service_speed_plan")
    val scanSpeedPlan: Double? = null,
)

/*
 * Describes a JSON payload read with kotlinx.serialization, mapping its snake_case keys onto
 * Kotlin properties.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every field defaults to null, so a missing key still decodes, and updated_at is read through a
 * custom serializer into a LocalDateTime.
 */
@Serializable
data class RtoDailyResponse(
    @SerialName("sales_today")
    val salesToday: Int? = null,

    @SerialName("rto_plan")
    val plan: Int? = null,

    @SerialName("plan_implementation")
    val planImplementation: Int? = null,

    @SerialName("updated_at")
    @Serializable(InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null
)

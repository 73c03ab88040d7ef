/*
 * Describes the JSON dashboard payload. Snake_case keys map to the properties, updated_at is
 * decoded into LocalDateTime by a custom serializer, and each field is null when its key is
 * absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

@Serializable
data class NpcResponse(
    @SerialName("month_str")
    val monthName: String? = null,

    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,

    @SerialName("nps_amt")
    val index: Double? = null
)

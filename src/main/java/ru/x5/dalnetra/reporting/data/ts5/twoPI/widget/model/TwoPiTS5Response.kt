/*
 * Holds this widget's JSON payload and maps its snake_case keys to properties; every value is
 * nullable, so null numbers and flags decode as null.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * updatedAt is decoded into LocalDateTime through a custom serializer and, unlike the other three
 * fields, has no default value.
 */
@Serializable
data class TwoPiTS5Response(
    @SerialName("surplus_pct")
    val surplusPct: Double? = null,
    @SerialName("wo_shortage_pct")
    val writeoffShortagePct: Double? = null,
    @SerialName("decision")
    val decision: Boolean? = null,
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: LocalDateTime?,
)

/*
 * Holds the values decoded from one widget data object, each kept as a raw string except
 * updated_at.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.shareCafe.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so a JSON object missing any key still decodes.
 */
@Serializable
data class Data(

    @Serializable(InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at")
    val updatedAt: LocalDateTime? = null,
    val period: String? = null,
    val color: String? = null,
    @SerialName("primary_text__color") val primaryTextColor: String? = null,
    @SerialName("primary_text") val primaryText: String? = null,
    @SerialName("prev_pct") val prevPct: String? = null,
)

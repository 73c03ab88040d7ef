/*
 * Serializable record with a period, primary and secondary text, a prev string read from the
 * prev_v key, and an update time, each defaulting to null when its key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

@Serializable
data class CafeFrontMarginDataResponse(
    val period: String? = null,
    @SerialName("primary_text") val primaryText: String? = null,
    @SerialName("secondary_text") val secondaryText: String? = null,
    @SerialName("prev_v") val prev: String? = null,
    @SerialName("updated_at") @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
)

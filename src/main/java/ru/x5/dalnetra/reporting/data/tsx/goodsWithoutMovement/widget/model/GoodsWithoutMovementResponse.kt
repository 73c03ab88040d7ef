/*
 * Serializable JSON model of the dashboard reply, mapping snake_case keys to properties.
 */
package ru.x5.dalnetra.reporting.data.tsx.goodsWithoutMovement.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Each property defaults to null, so a missing key decodes to null instead of failing; updated_at
 * uses InstantAsLocalDateTimeSerializer.
 */
@Serializable
data class GoodsWithoutMovementResponse(
    @SerialName("updated_at") @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
    @SerialName("total_all") val totalAll: Int? = null,
    @SerialName("total_fresh") val totalFresh: Int? = null,
    @SerialName("total_food") val totalFood: Int? = null,
    @SerialName("total_non_food") val totalNonFood: Int? = null,
)

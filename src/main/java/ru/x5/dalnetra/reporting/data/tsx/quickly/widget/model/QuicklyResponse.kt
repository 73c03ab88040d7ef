/*
 * Describes the JSON body of the widget response for kotlinx.serialization, binding snake_case
 * keys to Kotlin properties.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property is nullable with a null default, so a key absent from the JSON decodes to null
 * instead of failing; updated_at is decoded through InstantAsLocalDateTimeSerializer into a
 * LocalDateTime.
 */
@Serializable
data class QuicklyResponse(
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("updated_at") val updatedAt: LocalDateTime? = null,
    @SerialName("is_available") val isAvailable: Boolean? = null,
    @SerialName("orders_count") val ordersCount: Int? = null,
    @SerialName("picking_speed") val pickingSpeed: Double? = null,
    @SerialName("stars") val stars: Double? = null,
    @SerialName("month") val month: String? = null,
    @SerialName("defect_rate") val defectRate: Float? = null,
)

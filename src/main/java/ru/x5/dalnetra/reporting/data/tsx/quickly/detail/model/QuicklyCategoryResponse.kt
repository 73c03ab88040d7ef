/*
 * Holds one order entry from a serialized response, with its id, creation time, picking speed and
 * quality, product count, rating, status and collector. Each property is nullable and defaults to
 * null, so absent keys decode as null, and SerialName maps the snake_case keys to camelCase
 * properties.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.detail.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Only creationDate uses a custom serializer instead of the default one for LocalDateTime.
 */
@Serializable
data class QuicklyCategoryResponse(
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("rto")
    val rto: Double? = null,
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    @SerialName("creation_date")
    val creationDate: LocalDateTime? = null,
    @SerialName("picking_speed")
    val pickingSpeed: Double? = null,
    @SerialName("products_total")
    val productsTotal: Int? = null,
    @SerialName("stars")
    val stars: Float? = null,
    @SerialName("status_name")
    val statusName: String? = null,
    @SerialName("picking_quality")
    val pickingQuality: Double? = null,
    @SerialName("collector")
    val collector: String? = null,
)

/*
 * Describes the JSON payload of the expiring-products widget, with a nullable total and an update
 * time read through a custom serializer.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * The null defaults let decoding succeed when either key is missing from the JSON.
 */
@Serializable
data class ExpiresProductsResponse(
    val total: Double? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
)

/*
 * Describes the JSON body of the expired-products widget response, binding its snake_case keys to
 * Kotlin properties for kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every property defaults to null, so a body that lacks any of these keys still decodes instead of
 * throwing.
 */
@Serializable
data class ExpiredProductsResponse(
    @SerialName("updated_at")
    @Serializable(InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
    @SerialName("total")
    val totalProducts: Int? = null,
    @SerialName("region_diff")
    val regionDiffPct: Double? = null
)

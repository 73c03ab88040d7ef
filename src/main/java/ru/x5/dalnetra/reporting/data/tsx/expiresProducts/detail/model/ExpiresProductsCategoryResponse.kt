package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * A product row of the expiring products table; every field defaults to null.
 */
@Serializable
data class ExpiresProductsCategoryResponse(
    val id: Int? = null,
    val plu: String? = null,
    val ui2: String? = null,
    val ui3: String? = null,
    val name: String? = null,
    @SerialName("supply_date") val supplyDate: String? = null,
    val stock: Double? = null,
    val losses: Double? = null,
    @SerialName("losses_cost") val lossesCost: Double? = null,
    @SerialName("shelf_life") val shelfLife: String? = null,
    @SerialName("days_to_expired_product") val daysTo: String? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
)

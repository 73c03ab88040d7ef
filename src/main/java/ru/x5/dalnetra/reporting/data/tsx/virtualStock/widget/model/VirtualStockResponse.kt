/*
 * Describes the JSON body of the virtual-stock widget, binding its snake_case keys to five
 * optional sums and an update time.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Every field defaults to null, so a key missing from the JSON decodes as null instead of failing.
 * updated_at is read through InstantAsLocalDateTimeSerializer.
 */
@Serializable
data class VirtualStockResponse(
    @SerialName("virtual_sum")
    val virtualSum: Double? = null,
    @SerialName("frov_plu_sum")
    val frovSum: Double? = null,
    @SerialName("fresh_plu_sum")
    val freshSum: Double? = null,
    @SerialName("food_plu_sum")
    val foodSum: Double? = null,
    @SerialName("nonfood_plu_sum")
    val nonFoodSum: Double? = null,
    @SerialName("updated_at")
    @Serializable(InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null,
)

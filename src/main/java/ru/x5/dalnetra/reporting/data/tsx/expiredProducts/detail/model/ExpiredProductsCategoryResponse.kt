/*
 * Kotlinx-serialization model of one expired-product record; every property is nullable and
 * defaults to null, so JSON lacking any key still decodes, with `@SerialName` mapping snake_case
 * keys.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unannotated properties such as plu and ui3 use their property names as JSON keys.
 */
@Serializable
data class ExpiredProductsCategoryResponse(
    val losses: Double? = null,
    val plu: String? = null,
    val ui3: String? = null,
    val name: String? = null,
    val stock: Double? = null,
    @SerialName("supply_date") val supplyDate: String? = null,
    @SerialName("shelf_life") val shelfLife: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
    @SerialName("days_of_expired_product") val daysOfExpiredProduct: Int? = null,
    @SerialName("losses_cost") val lossesCost: Int? = null,
)

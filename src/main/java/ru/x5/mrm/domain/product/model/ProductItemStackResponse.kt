/*
 * Serializable stack record whose snake_case JSON keys map to camelCase properties, with packs
 * holding nested ProductItemPackResponse entries.
 */
package ru.x5.mrm.domain.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The packs field falls back to null when its key is absent, while supplyNumber and daysToExpire
 * accept explicit nulls.
 */
@Serializable
class ProductItemStackResponse(
    val id: String,
    val item: String,
    @SerialName("date_expire")
    val dateExpire: String,
    @SerialName("supply_number")
    val supplyNumber: String?,
    val quantity: Float,
    @SerialName("days_to_expire")
    val daysToExpire: Int?,
    val packs: List<ProductItemPackResponse>? = null
)

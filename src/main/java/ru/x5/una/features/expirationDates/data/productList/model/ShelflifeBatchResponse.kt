/*
 * Serializable record of one shelf-life batch: an action, a quantity and a shelf-life date-time,
 * each nullable.
 */
package ru.x5.una.features.expirationDates.data.productList.model

import kotlinx.serialization.Serializable

@Serializable
data class ShelflifeBatchResponse(
    val action: String?,
    val quantity: Double?,
    val shelfLifeDateTime: String?
)

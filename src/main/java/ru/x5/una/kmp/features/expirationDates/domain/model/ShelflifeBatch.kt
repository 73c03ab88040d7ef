/*
 * One product batch with its quantity, expiry date-time as text and an optional action.
 */
package ru.x5.una.kmp.features.expirationDates.domain.model

data class ShelflifeBatch(
    val action: ShelfLifeAction?,
    val quantity: Double,
    val shelfLifeDateTime: String,
)

/*
 * Holds one batch: optional action, quantity, and shelf-life date-time string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model

data class ShelflifeBatch(
    val action: ShelfLifeAction?,
    val quantity: Double,
    val shelfLifeDateTime: String,
)

/*
 * Serializable payload for one shelf-life batch entry, holding an action, a quantity and a
 * date-time string, each of which may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ShelflifeBatchResponse (
    val action: String?,
    val quantity: Double?,
    val shelfLifeDateTime: String?
)

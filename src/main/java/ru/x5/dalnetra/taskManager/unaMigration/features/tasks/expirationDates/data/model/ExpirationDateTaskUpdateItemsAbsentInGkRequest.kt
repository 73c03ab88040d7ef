/*
 * Serializable request body wrapping a required, non-null list of
 * ExpirationDateTaskUpdateItemAbsentInGk entries.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ExpirationDateTaskUpdateItemsAbsentInGkRequest(
    val items: List<ExpirationDateTaskUpdateItemAbsentInGk>
)

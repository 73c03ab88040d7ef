/*
 * Serializable request body carrying one required, non-null state string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ExpirationDateTaskUpdateStateRequest(
    val state: String
)

/*
 * Serializable request body with one optional status string, which is null when not given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ExpirationDateTaskUpdateItemStatusesRequest(
    val status: String? = null
)

/*
 * Serializable model of one status history entry, with JSON status and datetime read into statusId
 * and date.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StateHistoryResponse(
    @SerialName("status")
    val statusId: Int,
    @SerialName("datetime")
    val date: String
)

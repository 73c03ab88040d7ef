/*
 * Holds one task state log entry, with JSON keys created_at and state mapped to createdAt and
 * status.
 */
package ru.x5.mrm.planningTasks.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TaskHistoryResponse(
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("state")
    val status: String
)

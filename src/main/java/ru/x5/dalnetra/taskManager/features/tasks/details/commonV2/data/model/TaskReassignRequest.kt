/*
 * Serializes one Long assignee id as a JSON number under the key assignee_external_id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskReassignRequest(
    @SerialName("assignee_external_id") val newAssignee: Long,
)

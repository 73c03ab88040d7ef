/*
 * Serializable body naming a task and the employee to assign it to, sent under the keys id and
 * assigned_to.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReassignRequest(
    @SerialName("id")
    val taskId: String,
    @SerialName("assigned_to")
    val employeeId: Int
)

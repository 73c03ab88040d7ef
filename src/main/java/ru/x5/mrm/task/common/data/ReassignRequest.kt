/*
 * Serializable PATCH body: the task id serializes as "id" and the employee id as "assigned_to".
 */
package ru.x5.mrm.task.common.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReassignRequest(
    @SerialName("id")
    val taskId: String,
    @SerialName("assigned_to")
    val employeeId: Int,
)

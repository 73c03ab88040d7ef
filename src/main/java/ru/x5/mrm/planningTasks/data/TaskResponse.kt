/*
 * Holds a task as received in JSON, mapping snake_case keys to properties. The nested state logs
 * and the assignee are both included, and assigned_to accepts null.
 */
package ru.x5.mrm.planningTasks.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TaskResponse(
    val id: String,
    val name: String,
    val description: String,
    @SerialName("planned_date")
    val plannedDate: String,
    @SerialName("task_state_logs")
    val historyList: List<TaskHistoryResponse>,
    @SerialName("assigned_to")
    val employee: EmployeeResponse?
)

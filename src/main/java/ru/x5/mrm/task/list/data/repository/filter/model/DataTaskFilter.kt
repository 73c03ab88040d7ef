/*
 * Serializable set of department, employee and priority selections for the task list, each
 * defaulting to an empty list.
 */
package ru.x5.mrm.task.list.data.repository.filter.model

import kotlinx.serialization.Serializable
import ru.x5.mrm.task.common.data.model.DataTaskPriority

@Serializable
class DataTaskFilter(
    val departmentIds: List<Int> = emptyList(),
    val employeeIds: List<Int> = emptyList(),
    val priorityIds: List<DataTaskPriority> = emptyList(),
)

/*
 * Immutable model of one task and the employees who can be assigned to it. AssignStuffMapper
 * builds it from stored entities and the employee list.
 */
package ru.x5.mrm.assignStuff.domain

import java.time.LocalDateTime

import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskType

class AssignStuff(
    val id: String,
    val type: TaskType,
    val deadline: LocalDateTime,
    val name: String?,
    val priority: Priority,
    val state: StateType,
    val shortDescription: String,
    val fullDescription: String,
    val departmentId: Int,
    val instruction: String?,
    val employees: List<Employee>
)

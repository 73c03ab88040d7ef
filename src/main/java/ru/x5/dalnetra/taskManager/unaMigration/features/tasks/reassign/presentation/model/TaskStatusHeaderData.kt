/*
 * Reassign list header item holding task priority, deadline, department type and optional employee
 * details.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority

/**
 * Employee fields default to null and isDaysTimer to false, so only priority, deadline and
 * department type are required.
 */
data class TaskStatusHeaderData(
    val priority: TaskPriority,
    val deadLine: LocalDateTime,
    val departmentType: UiDepartmentType,
    val employeeId: Int? = null,
    val photoUrl: String? = null,
    val shortName: String? = null,
    val isDaysTimer: Boolean = false,
): ReassignListItems

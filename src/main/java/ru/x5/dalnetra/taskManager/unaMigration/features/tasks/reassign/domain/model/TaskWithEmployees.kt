/*
 * Pairs one task with a list of employees, which one repository call returns together.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.model

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee

@Deprecated("")
data class TaskWithEmployees(
    val task: Task,
    val employees: List<Employee>,
)

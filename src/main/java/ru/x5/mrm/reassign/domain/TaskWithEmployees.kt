/*
 * Pairs one task with the employee list loaded for it.
 */
package ru.x5.mrm.reassign.domain

data class TaskWithEmployees(
    val task: Task,
    val employees: List<Employee>
)

/*
 * Immutable value holding a planogram assignee's three name parts as strings.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model

@Deprecated("")
data class PlanogramAssignee(
    val fistName: String,
    val lastName: String,
    val middleName: String,
)

/*
 * Immutable filter criteria: an on-shift flag (default false) and search text (default empty).
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model

data class ReassignEmployeeFilter(
    val onlyOnShift: Boolean = false,
    val searchQuery: String = ""
)

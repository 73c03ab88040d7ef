/*
 * Section UI state holding a single flag for whether a filter is applied.
 */
package ru.x5.mrm.task.list.section.model

data class TaskListSectionUIState(
    val isFilterApplied: Boolean
)

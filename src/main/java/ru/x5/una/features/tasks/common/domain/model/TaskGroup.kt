/*
 * Gathers a list of task types under one group type and a display name. Counters may be null.
 */
package ru.x5.una.features.tasks.common.domain.model

data class TaskGroup(
    val type: TaskGroupType,
    val name: String,
    val taskTypes: List<TaskType>,
    val counters: TaskGroupCounters?
)

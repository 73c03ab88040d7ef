/*
 * Bundles task-list query parameters: filters that each pair a filter id with a set of keys, plus
 * nullable flags and search text, most defaulting to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model

import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId

data class TasksListFilterRequest(
    val filters: List<FilterItem>,
    val storeTasks: Boolean?,
    val forAdmin: Boolean? = null,
    val search: String? = null,
    val isArchived: Boolean? = null,
    val infoCenter: Boolean? = null
) {
    data class FilterItem(
        val id: TasksListFilterId,
        val keys: Set<String>,
    )
}

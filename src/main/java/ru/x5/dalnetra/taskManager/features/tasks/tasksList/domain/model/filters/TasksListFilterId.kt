/*
 * Maps the raw filter keys to a fixed set of filter ids.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters

enum class TasksListFilterId(val value: String) {
    ASSIGNEE("assignee"),
    STATUS("status"),
    TASK_TYPE("task_type"),
    DEPARTMENT("department"),
    UNCERTAIN("");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Status" or any unknown key yields UNCERTAIN.
         */
        fun create(key: String) =
            TasksListFilterId.entries.firstOrNull { it.value == key } ?: UNCERTAIN
    }
}

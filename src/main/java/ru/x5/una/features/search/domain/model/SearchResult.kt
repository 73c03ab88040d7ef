/*
 * Holds a search outcome as three separate lists: tasks, task groups and processes.
 */
package ru.x5.una.features.search.domain.model

import ru.x5.una.features.processes.common.domain.model.Process
import ru.x5.una.features.tasks.common.domain.model.Task
import ru.x5.una.features.tasks.common.domain.model.TaskGroup

class SearchResult(
    val tasks: List<Task>,
    val taskGroups: List<TaskGroup>,
    val processes: List<Process>,
)

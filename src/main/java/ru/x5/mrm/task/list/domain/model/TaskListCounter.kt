package ru.x5.mrm.task.list.domain.model

import ru.x5.mrm.task.common.domain.model.TaskState

/**
 * total is stored separately and is never computed from byState here.
 */
class TaskListCounter(
    val total: Int,
    val byState: Map<TaskState, Int> // ключ - статус, значение - количество заданий в этом статусе
)

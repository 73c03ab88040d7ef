/*
 * Holds a list of domain tasks with a separate, nullable count.
 */
package ru.x5.una.features.main.domain.model

import ru.x5.una.features.tasks.common.domain.model.Task

class UpcomingTasks(
    val tasks: List<Task>,
    val tasksCount: Int?,
)

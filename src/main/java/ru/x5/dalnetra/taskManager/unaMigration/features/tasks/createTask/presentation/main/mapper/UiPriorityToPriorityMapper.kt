/*
 * Maps the priority picked on screen back to the domain priority for the task being created; since
 * LOW returns LOW, VERY_LOW is never produced.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Priority
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.model.UiPriority

object UiPriorityToPriorityMapper {

    operator fun invoke(priority: UiPriority): Priority = when (priority) {
        UiPriority.CRITICAL -> Priority.CRITICAL
        UiPriority.HIGH -> Priority.HIGH
        UiPriority.MEDIUM -> Priority.MEDIUM
        UiPriority.LOW -> Priority.LOW
    }
}

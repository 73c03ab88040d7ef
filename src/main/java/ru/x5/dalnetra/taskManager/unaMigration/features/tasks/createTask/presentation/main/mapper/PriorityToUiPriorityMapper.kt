/*
 * Maps the domain task priority onto the four levels the create-task screen shows, so the UI enum
 * never needs a VERY_LOW entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Priority
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main.model.UiPriority

object PriorityToUiPriorityMapper {

    operator fun invoke(priority: Priority): UiPriority = when (priority) {
        Priority.CRITICAL -> UiPriority.CRITICAL
        Priority.HIGH -> UiPriority.HIGH
        Priority.MEDIUM -> UiPriority.MEDIUM
        // Both of the two lowest domain levels share one UI level.
        Priority.LOW, Priority.VERY_LOW -> UiPriority.LOW
    }
}

/*
 * Maps each domain task priority to the UI priority of the same name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskPriority

internal object UiTaskPriorityMapper {
    /**
     * With no else branch the when must name every domain priority, so a new constant fails
     * compilation until it is mapped here.
     */
    operator fun invoke(taskPriority: UnaMigrationTaskPriority): UiTaskPriority = when(taskPriority) {
        UnaMigrationTaskPriority.CRITICAL -> UiTaskPriority.CRITICAL
        UnaMigrationTaskPriority.HIGH -> UiTaskPriority.HIGH
        UnaMigrationTaskPriority.MEDIUM -> UiTaskPriority.MEDIUM
        UnaMigrationTaskPriority.LOW -> UiTaskPriority.LOW
        UnaMigrationTaskPriority.NONE -> UiTaskPriority.NONE
    }
}

/*
 * Translates each domain task priority into the UI priority of the same name, and
 * UiTaskPriorityToTaskPriorityMapper does the reverse.
 */
package ru.x5.mrm.task.common.ui.model.mapper

import ru.x5.mrm.task.common.domain.model.TaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskPriority

internal object UiTaskPriorityMapper: (TaskPriority) -> UiTaskPriority {
    /**
     * The when is exhaustive, so a new domain priority fails to compile until it is mapped here.
     */
    override operator fun invoke(domain: TaskPriority): UiTaskPriority = when(domain) {
        TaskPriority.CRITICAL -> UiTaskPriority.CRITICAL
        TaskPriority.HIGH -> UiTaskPriority.HIGH
        TaskPriority.MEDIUM -> UiTaskPriority.MEDIUM
        TaskPriority.LOW -> UiTaskPriority.LOW
        TaskPriority.NONE -> UiTaskPriority.NONE
    }
}

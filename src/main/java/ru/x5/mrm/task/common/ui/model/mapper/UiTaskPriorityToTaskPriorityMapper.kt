/*
 * Translates each UI task priority back into the domain priority of the same name, the reverse of
 * UiTaskPriorityMapper.
 */
package ru.x5.mrm.task.common.ui.model.mapper

import ru.x5.mrm.task.common.domain.model.TaskPriority
import ru.x5.mrm.task.common.ui.model.UiTaskPriority

internal object UiTaskPriorityToTaskPriorityMapper: (UiTaskPriority) -> TaskPriority {
    /**
     * Keep both mappers in step so that a priority survives a round trip unchanged.
     */
    override operator fun invoke(ui: UiTaskPriority): TaskPriority = when(ui) {
        UiTaskPriority.CRITICAL -> TaskPriority.CRITICAL
        UiTaskPriority.HIGH -> TaskPriority.HIGH
        UiTaskPriority.MEDIUM -> TaskPriority.MEDIUM
        UiTaskPriority.LOW -> TaskPriority.LOW
        UiTaskPriority.NONE -> TaskPriority.NONE
    }
}

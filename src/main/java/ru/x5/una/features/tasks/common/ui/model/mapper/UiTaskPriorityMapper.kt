/*
 * Maps domain task priorities onto the smaller UI set of levels.
 */
package ru.x5.una.features.tasks.common.ui.model.mapper

import ru.x5.una.features.tasks.common.domain.model.TaskPriority
import ru.x5.una.features.tasks.common.ui.model.UiTaskPriority

object UiTaskPriorityMapper : Function1<TaskPriority, UiTaskPriority> {

    override fun invoke(domain: TaskPriority): UiTaskPriority = when (domain) {
        TaskPriority.CRITICAL -> UiTaskPriority.CRITICAL
        TaskPriority.HIGH -> UiTaskPriority.HIGH
        TaskPriority.MEDIUM -> UiTaskPriority.MEDIUM
        // Both LOW and VERY_LOW become LOW, so the UI cannot tell them apart; VERY_LOW in gives
        // LOW out.
        TaskPriority.LOW, TaskPriority.VERY_LOW -> UiTaskPriority.LOW
        TaskPriority.UNKNOWN -> UiTaskPriority.UNKNOWN
    }
}

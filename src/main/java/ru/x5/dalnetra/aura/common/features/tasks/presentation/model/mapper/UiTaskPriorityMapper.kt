/*
 * Maps a domain priority to its UI counterpart. Five UI values cover six domain ones, so this
 * mapping loses information.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority

/**
 * Конвертация приоритета из доменной модели [TaskPriority] в [UiTaskPriority]
 */
object UiTaskPriorityMapper {
    operator fun invoke(taskPriority: TaskPriority): UiTaskPriority {
        return when (taskPriority) {
            TaskPriority.CRITICAL -> UiTaskPriority.CRITICAL
            TaskPriority.HIGH -> UiTaskPriority.HIGH
            TaskPriority.MEDIUM -> UiTaskPriority.MEDIUM
            TaskPriority.LOW -> UiTaskPriority.LOW
            // И VERY_LOW, и UNKNOWN отображаются как NONE.
            TaskPriority.VERY_LOW -> UiTaskPriority.NONE
            // TaskPriorityMapper sends NONE to VERY_LOW, so an UNKNOWN priority that goes there
            // and back returns as VERY_LOW.
            TaskPriority.UNKNOWN -> UiTaskPriority.NONE
        }
    }
}

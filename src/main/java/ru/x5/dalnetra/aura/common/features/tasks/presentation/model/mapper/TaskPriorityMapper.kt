/*
 * Maps a UI priority back to the domain priority, the reverse of UiTaskPriorityMapper, one UI
 * value to one domain value.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskPriority

/**
 * Конвертация приоритета из UI модели в общую доменную.
 */
object TaskPriorityMapper {
    /**
     * NONE becomes VERY_LOW. A domain UNKNOWN, which UiTaskPriorityMapper shows as NONE, therefore
     * comes back here as VERY_LOW and not as UNKNOWN.
     */
    operator fun invoke(priority: UiTaskPriority): TaskPriority {
        return when (priority) {
            UiTaskPriority.CRITICAL -> TaskPriority.CRITICAL
            UiTaskPriority.HIGH -> TaskPriority.HIGH
            UiTaskPriority.MEDIUM -> TaskPriority.MEDIUM
            UiTaskPriority.LOW -> TaskPriority.LOW
            UiTaskPriority.NONE -> TaskPriority.VERY_LOW
        }
    }
}

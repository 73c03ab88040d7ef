/*
 * Converts a domain task type to the UI type. Most names match. CO, MANUAL, POLL, DTO and SIMPLE
 * gain a _TASK suffix on the UI side.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskType
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType

/**
 * Конвертация типа задачи из [TaskType] (доменный слой) в [UiTaskType] (слой представления).
 *
 * @see TaskType
 * @see UiTaskType
 */
object UiTaskTypeMapper {
    operator fun invoke(taskType: TaskType): UiTaskType {
        return when (taskType) {
            TaskType.CHECK_SHELF -> UiTaskType.CHECK_SHELF
            TaskType.TAG_UPDATE -> UiTaskType.TAG_UPDATE
            TaskType.CHECK_EXPIRATION -> UiTaskType.CHECK_EXPIRATION
            TaskType.STAFF -> UiTaskType.STAFF
            TaskType.REGULAR_NIGHT -> UiTaskType.REGULAR_NIGHT
            TaskType.REGULAR -> UiTaskType.REGULAR
            // Example: TaskType.MANUAL arrives as UiTaskType.MANUAL_TASK, so UI code that checks
            // the type must use the suffixed name.
            TaskType.CO -> UiTaskType.CO_TASK
            TaskType.MANUAL -> UiTaskType.MANUAL_TASK
            TaskType.POLL -> UiTaskType.POLL_TASK
            TaskType.NEW_PLANOGRAM -> UiTaskType.NEW_PLANOGRAM
            TaskType.DTO -> UiTaskType.DTO_TASK
            TaskType.SIMPLE -> UiTaskType.SIMPLE_TASK
            // UNKNOWN is passed on as UNKNOWN and not folded into another type. A new TaskType
            // constant needs a case here before the code compiles.
            TaskType.UNKNOWN -> UiTaskType.UNKNOWN
        }
    }
}

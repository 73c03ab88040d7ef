/*
 * Maps each domain task type to the UI type of the same name; UiTaskMapper calls it for a task's
 * type field.
 */
package ru.x5.una.features.tasks.common.ui.model.mapper

import ru.x5.una.features.tasks.common.domain.model.TaskType
import ru.x5.una.features.tasks.common.ui.model.UiTaskType

object UiTaskTypeMapper : Function1<TaskType, UiTaskType> {

    /**
     * The when is exhaustive without an else branch, so a domain type added later fails
     * compilation here instead of quietly becoming UNKNOWN.
     */
    override fun invoke(domain: TaskType): UiTaskType = when (domain) {
        TaskType.CHECK_SHELF -> UiTaskType.CHECK_SHELF
        TaskType.TAG_UPDATE -> UiTaskType.TAG_UPDATE
        TaskType.CHECK_EXPIRATION -> UiTaskType.CHECK_EXPIRATION
        TaskType.STAFF -> UiTaskType.STAFF
        TaskType.REGULAR_NIGHT -> UiTaskType.REGULAR_NIGHT
        TaskType.REGULAR -> UiTaskType.REGULAR
        TaskType.CO_TASK -> UiTaskType.CO_TASK
        TaskType.MANUAL_TASK -> UiTaskType.MANUAL_TASK
        TaskType.POLL_TASK -> UiTaskType.POLL_TASK
        TaskType.NEW_PLANOGRAM -> UiTaskType.NEW_PLANOGRAM
        TaskType.DTO_TASK -> UiTaskType.DTO_TASK
        TaskType.SIMPLE_TASK -> UiTaskType.SIMPLE_TASK
        TaskType.UNKNOWN -> UiTaskType.UNKNOWN
    }
}

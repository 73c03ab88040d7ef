/*
 * Turns a domain task type into a UiTaskTypeWrapper: the type code is converted to the shared UI
 * task type enum, while name and description are passed through unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper

import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskType
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskTypeWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskType

internal object UiTaskTypeMapper {
    /**
     * Returns the wrapper rather than a bare UiTaskType, so callers get the name and description
     * together with the code.
     */
    operator fun invoke(domain: UnaMigrationTaskType): UiTaskTypeWrapper = UiTaskTypeWrapper(
        typeCode = mapType(domain.typeCode),
        name = domain.name,
        description = domain.description
    )

    /**
     * Each domain type code maps to the UI code of the same name; the when has no else, so it must
     * list every TypeCode and a new one breaks compilation until mapped, while UNKNOWN stays
     * UNKNOWN.
     */
    private fun mapType(data: UnaMigrationTaskType.TypeCode): UiTaskType = when (data) {
        UnaMigrationTaskType.TypeCode.CHECK_SHELF -> UiTaskType.CHECK_SHELF
        UnaMigrationTaskType.TypeCode.TAG_UPDATE -> UiTaskType.TAG_UPDATE
        UnaMigrationTaskType.TypeCode.CHECK_EXPIRATION -> UiTaskType.CHECK_EXPIRATION
        UnaMigrationTaskType.TypeCode.STAFF -> UiTaskType.STAFF
        UnaMigrationTaskType.TypeCode.REGULAR_NIGHT -> UiTaskType.REGULAR_NIGHT
        UnaMigrationTaskType.TypeCode.REGULAR -> UiTaskType.REGULAR
        UnaMigrationTaskType.TypeCode.CO_TASK -> UiTaskType.CO_TASK
        UnaMigrationTaskType.TypeCode.MANUAL_TASK -> UiTaskType.MANUAL_TASK
        UnaMigrationTaskType.TypeCode.POLL_TASK -> UiTaskType.POLL_TASK
        UnaMigrationTaskType.TypeCode.NEW_PLANOGRAM -> UiTaskType.NEW_PLANOGRAM
        UnaMigrationTaskType.TypeCode.DTO_TASK -> UiTaskType.DTO_TASK
        UnaMigrationTaskType.TypeCode.SIMPLE_TASK -> UiTaskType.SIMPLE_TASK
        UnaMigrationTaskType.TypeCode.UNKNOWN -> UiTaskType.UNKNOWN
    }
}

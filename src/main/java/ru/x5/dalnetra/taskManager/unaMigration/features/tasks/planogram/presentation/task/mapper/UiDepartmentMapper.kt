/*
 * Converts a domain department into the UI department model, mapping its type through
 * UiDepartmentTypeMapper and turning a null name into an empty string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationDepartment

internal object UiDepartmentMapper {
    operator fun invoke(domain: UnaMigrationDepartment): UiDepartment = UiDepartment(
        type = UiDepartmentTypeMapper(domain.type),
        name = domain.name.orEmpty()
    )
}

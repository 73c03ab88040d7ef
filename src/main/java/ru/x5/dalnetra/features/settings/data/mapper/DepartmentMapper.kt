/*
 * Converts a stored department entity into the settings-domain department, carrying over only its
 * id and name.
 */
package ru.x5.dalnetra.features.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationDepartment

object DepartmentMapper {

    operator fun invoke(response: DepartmentEntity) = UnaMigrationDepartment(
        id = response.id,
        name = response.name,
    )
}

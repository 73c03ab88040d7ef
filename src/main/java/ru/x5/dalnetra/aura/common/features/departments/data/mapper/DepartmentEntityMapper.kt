/*
 * Converts a stored DepartmentEntity into the domain Department, copying id, name and segmentId
 * and deriving the department type from the id alone.
 */
package ru.x5.dalnetra.aura.common.features.departments.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department

object DepartmentEntityMapper {

    operator fun invoke(entity: DepartmentEntity): Department = Department(
        id = entity.id,
        type = DepartmentTypeMapper(entity.id),
        name = entity.name,
        segmentId = entity.segmentId,
    )
}

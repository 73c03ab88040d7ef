/*
 * Turns a stored department row into a domain Department. The type comes from DepartmentTypeMapper
 * applied to the row id, and the id, name and segment id are copied unchanged.
 */
package ru.x5.dalnetra.profile.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType
import ru.x5.dalnetra.aura.common.features.departments.domain.model.mapper.DepartmentTypeMapper

object DepartmentMapper {
    operator fun invoke(entity: DepartmentEntity): Department {
        val type: DepartmentType = DepartmentTypeMapper(entity.id)
        return Department(entity.id, type, entity.name, entity.segmentId)
    }
}

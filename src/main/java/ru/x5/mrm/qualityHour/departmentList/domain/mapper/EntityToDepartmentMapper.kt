/*
 * Maps department entities to Department models one for one, keeping their order, and derives each
 * department's type from its id through DepartmentType.of.
 */
package ru.x5.mrm.qualityHour.departmentList.domain.mapper

import ru.x5.mrm.core.model.DepartmentType
import ru.x5.mrm.database.entities.QualityHourDepartmentEntity
import ru.x5.mrm.qualityHour.departmentList.domain.model.Department

object EntityToDepartmentMapper: (List<QualityHourDepartmentEntity>) -> List<Department> {

    override fun invoke(
        entities: List<QualityHourDepartmentEntity>
    ): List<Department> {
        return entities.map { entity ->
            Department(
                entity.id,
                entities.first{it.id ==  entity.id}.name,
                DepartmentType.of(entity.id),
                entity.totalCount,
                entity.markdownCount,
                entity.writeOffCount,
                entity.isMy
            )
        }
    }
}

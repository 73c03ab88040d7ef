/*
 * Converts database department entities into domain Department models, one per entity in the same
 * order, copying id, name and segment id unchanged; the employee mapper also reuses it for each
 * employee's departments.
 */
package ru.x5.mrm.createTask.domain

import ru.x5.mrm.createTask.domain.model.Department
import ru.x5.mrm.database.entities.DepartmentEntity

/**
 * @see ru.x5.mrm.createTask.domain.model.Department
 * @see ru.x5.mrm.database.entities.DepartmentEntity
 */
object DepartmentEntitiesMapper : (List<DepartmentEntity>) -> List<Department> {

    override fun invoke(entities: List<DepartmentEntity>): List<Department> {
        return entities.map { mapEntity(it) }
    }

    private fun mapEntity(entity: DepartmentEntity) =
        Department(
            id = entity.id,
            name = entity.name,
            segmentId = entity.segmentId
        )
}

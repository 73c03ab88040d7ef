/*
 * Converts database department entities into domain Department models, copying id, name and
 * segmentId one to one and keeping the list order; an empty input gives an empty list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Department

object DepartmentEntitiesMapper {

    operator fun invoke(entities: List<DepartmentEntity>): List<Department> {
        return entities.map { entity -> mapEntity(entity) }
    }

    private fun mapEntity(entity: DepartmentEntity) = with(entity) {
        Department(
            id = id,
            name = name,
            segmentId = segmentId
        )
    }

}

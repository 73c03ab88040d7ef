/*
 * Converts stored department rows into domain departments, copying each id and name.
 */
package ru.x5.mrm.selectors.department.data

import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.selectors.department.domain.model.Department

object DepartmentMapper : Function1<List<DepartmentEntity>, List<Department>> {
    override fun invoke(entities: List<DepartmentEntity>): List<Department> {
        // Keeps input order and size, so an empty list yields an empty list.
        return entities.map { Department(it.id, it.name) }
    }
}

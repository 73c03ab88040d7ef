/*
 * Converts stored layout department rows into data-layer department models, copying id, name and
 * roll-cage count one to one.
 */
package ru.x5.mrm.rollcages.layout.data.repository.department.mapper

import ru.x5.mrm.database.entities.LayoutRcDepartmentEntity
import ru.x5.mrm.rollcages.layout.data.repository.department.model.DataDepartment

internal object DepartmentEntityToDepartmentMapper : (List<LayoutRcDepartmentEntity>) -> List<DataDepartment> {

    /**
     * Output keeps the input order and size, so an empty list yields an empty list.
     */
    override fun invoke(entities: List<LayoutRcDepartmentEntity>): List<DataDepartment> = entities.map { item ->
        DataDepartment(
            id = item.id,
            name = item.name,
            rollCageCount = item.rollCageCount
        )
    }
}

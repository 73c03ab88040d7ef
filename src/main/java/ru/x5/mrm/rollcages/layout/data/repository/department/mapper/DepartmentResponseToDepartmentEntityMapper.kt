/*
 * Builds layout department rows from a department response list, taking each row's name from a
 * separate department entity list matched by id.
 */
package ru.x5.mrm.rollcages.layout.data.repository.department.mapper

import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.LayoutRcDepartmentEntity
import ru.x5.mrm.rollcages.layout.data.api.response.DepartmentResponse

internal object DepartmentResponseToDepartmentEntityMapper : (List<DepartmentResponse>, List<DepartmentEntity>) -> List<LayoutRcDepartmentEntity> {

    override fun invoke(
        response: List<DepartmentResponse>,
        departments: List<DepartmentEntity>
    ): List<LayoutRcDepartmentEntity> = response.map { item ->
        LayoutRcDepartmentEntity(
            id = item.departmentId,
            name = departments.first { it.id == item.departmentId }.name,
            rollCageCount = item.rollCageCount
        )
    }
}

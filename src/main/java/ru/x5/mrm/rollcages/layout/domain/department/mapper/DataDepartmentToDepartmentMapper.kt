/*
 * Turns repository department records into domain departments, one for one and in the same order,
 * marking each as the user's own when its id is in the given id list.
 */
package ru.x5.mrm.rollcages.layout.domain.department.mapper

import ru.x5.mrm.rollcages.layout.data.repository.department.model.DataDepartment
import ru.x5.mrm.rollcages.layout.domain.department.model.Department

object DataDepartmentToDepartmentMapper :
    Function2<@JvmSuppressWildcards List<DataDepartment>, @JvmSuppressWildcards List<Int>, List<Department>> {

    override fun invoke(
        dtos: List<DataDepartment>,
        // id моих отделов
        departmentIds: List<Int>,
    ): List<Department> {
        // An empty id list marks every department as not the user's; duplicate ids change nothing.
        return dtos.map {
            Department(
                id = it.id,
                name = it.name,
                rollCageCount = it.rollCageCount,
                isMy = departmentIds.contains(it.id)
            )
        }
    }
}

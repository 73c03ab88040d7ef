/*
 * Maps a domain Department to a UiEmployeeDepartment, converting its type through
 * UiDepartmentTypeMapper and copying the id and name unchanged.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.mapper.UiDepartmentTypeMapper
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeDepartment

object UiEmployeeDepartmentMapper {

    /**
     * enabled is true only when role is non-null and isDirectorsGroup() returns true, so a null
     * role always yields a disabled department.
     */
    operator fun invoke(domain: Department, role: Role?): UiEmployeeDepartment = UiEmployeeDepartment(
        id = domain.id,
        type = UiDepartmentTypeMapper(domain.type),
        name = domain.name,
        enabled = role?.isDirectorsGroup() == true
    )
}

/*
 * Converts a domain Department into the UiDepartment model that screens read. The object
 * implements the function type (Department) -> UiDepartment, so it can be passed straight to calls
 * such as list.map(UiDepartmentMapper).
 */
package ru.x5.una.features.department.common.ui.model.mapper

import ru.x5.una.features.department.common.ui.model.UiDepartment
import ru.x5.una.features.departments.common.domain.model.Department

object UiDepartmentMapper : (Department) -> UiDepartment {
    override fun invoke(domain: Department): UiDepartment = domain.run {
        // The name is copied unchanged, and only the type goes through a second mapper.
        UiDepartment(
            type = UiDepartmentTypeMapper(type),
            name = name
        )
    }
}

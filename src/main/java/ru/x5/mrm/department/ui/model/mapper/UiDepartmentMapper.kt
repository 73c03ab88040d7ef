/*
 * Turns a domain Department into a UiDepartment, copying id, name and the user-association flag
 * and converting the type through UiDepartmentTypeMapper.
 */
package ru.x5.mrm.department.ui.model.mapper

import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.department.ui.model.UiDepartment

internal object UiDepartmentMapper : (Department) -> UiDepartment {

    override fun invoke(domain: Department) = UiDepartment(
        id = domain.id,
        type = UiDepartmentTypeMapper.invoke(domain.type),
        name = domain.name,
        isUserAssociated = domain.isUserAssociated
    )

}

package ru.x5.mrm.department.domain.model.mapper

import ru.x5.mrm.department.data.model.DataDepartment
import ru.x5.mrm.department.domain.model.Department

/**
 * The data department as the domain's: the kind matched by name; it is the user's when its id is
 * among [userDepartmentIds] (unknown, null, when no ids are given).
 */
object DepartmentMapper : (DataDepartment, List<Int>?) -> Department {

    override fun invoke(data: DataDepartment, userDepartmentIds: List<Int>?) = Department(
        id = data.id,
        type = Department.DepartmentType.valueOf(data.type.name),
        name = data.name,
        isUserAssociated = userDepartmentIds?.contains(data.id)
    )
}

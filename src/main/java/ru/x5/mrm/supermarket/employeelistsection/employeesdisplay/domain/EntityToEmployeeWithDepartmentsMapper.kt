/*
 * Maps each stored employee record into a pair of the domain Employee and its domain departments,
 * delegating each part to EntityToEmployeeMapper and EntityToDepartmentMapper.
 */
package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.domain

import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules
import ru.x5.mrm.supermarket.employeelistsection.domain.EntityToDepartmentMapper
import ru.x5.mrm.supermarket.employeelistsection.domain.EntityToEmployeeMapper

/**
 * Маппер из списка сущностей Employee в список к сотруднику
 * с его списком отделов.
 */
object EntityToEmployeeWithDepartmentsMapper : (List<EmployeeWithDepartmentsAndSchedules>) -> List<EmployeeWithDepartments> {

    override fun invoke(entities: List<EmployeeWithDepartmentsAndSchedules>): List<EmployeeWithDepartments> {
        // The output keeps the input's order and length; an empty input gives an empty list.
        return entities.map { employeeEntity ->
            EmployeeWithDepartments(
                    EntityToEmployeeMapper.invoke(employeeEntity),
                    employeeEntity.departments.map { EntityToDepartmentMapper.invoke(it) }
            )
        }
    }
}

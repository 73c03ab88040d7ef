/*
 * Maps employee records, with their departments and schedules, into Employee models relative to
 * one department. Each record is mapped on its own and input order is kept. The department id only
 * sets the membership flag, while today's schedule sets the shift times and shift type.
 */
package ru.x5.mrm.assignStuff.domain

import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules

class ListEmployeesMapper : (List<EmployeeWithDepartmentsAndSchedules>, Int) -> List<Employee> {

    override operator fun invoke(
        employeeWithDepartmnets: List<EmployeeWithDepartmentsAndSchedules>,
        departmentId: Int
    ): List<Employee> =
        employeeWithDepartmnets.map { mapToEmployee(it, departmentId) }

    private fun mapToEmployee(
        entity: EmployeeWithDepartmentsAndSchedules,
        departmentId: Int
    ): Employee {
        val employee = entity.employee
        // True when any linked department has this id, so an employee with no departments gets
        // false.
        val isFromDepartment = entity.departments.any { it.id == departmentId }
        // Takes the first schedule whose parsed date is today. If there is none, begin and end
        // stay null and getShiftType receives nulls.
        val todayShift = entity.schedules.find { it.date.parseLocalDate().isToday() }
        return Employee(
            id = employee.id,
            fullName = makeFullName(employee.firstName, employee.lastName, employee.middleName),
            position = employee.position,
            photoUrl = employee.photoUrl,
            todayShiftBegin = todayShift?.timeBegin,
            todayShiftEnd = todayShift?.timeEnd,
            isFromCurrentDepartment = isFromDepartment,
            departments = mapDepartment(entity.departments),
            shiftType = getShiftType(
                todayShift?.timeBegin,
                todayShift?.timeEnd,
                employee.inStore
            )
        )
    }

    private fun mapDepartment(listDepartment: List<DepartmentEntity>) =
        listDepartment.map { Department(id = it.id, name = it.name) }
}

/*
 * Turns database employee records joined with their departments and schedules into domain Employee
 * models, one per record in the same order. For each record it picks today's schedule entry, if
 * there is one, and takes the shift begin and end times from it. The shift type is derived from
 * those same times and the in-store flag, and departments are converted through
 * DepartmentEntitiesMapper.
 */
package ru.x5.mrm.createTask.domain

import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.createTask.domain.model.Employee
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules

/**
 * @see ru.x5.mrm.createTask.domain.model.Employee
 * @see ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules
 */

object EmployeeWithDepartmentsEntitiesMapper : (List<EmployeeWithDepartmentsAndSchedules>) -> List<Employee> {

    override fun invoke(employees: List<EmployeeWithDepartmentsAndSchedules>): List<Employee> {
        return employees.map { mapEntity(it) }
    }

    private fun mapEntity(entity: EmployeeWithDepartmentsAndSchedules): Employee =
        entity
            .let { employeeWithDeps ->
                val todayShift = employeeWithDeps.schedules.firstOrNull {
                    // The first entry whose date parses to today is used; with no such entry
                    // todayShift is null, so both shift times are null and getShiftType receives
                    // null times.
                    it.date.parseLocalDate().isToday()
                }

                // shiftType is computed from the same begin and end values stored in
                // todayShiftBegin and todayShiftEnd, so the three fields always describe the same
                // schedule entry.
                Employee(
                    id = employeeWithDeps.employee.id,
                    firstName = employeeWithDeps.employee.firstName,
                    lastName = employeeWithDeps.employee.lastName,
                    middleName = employeeWithDeps.employee.middleName,
                    position = employeeWithDeps.employee.position,
                    photoUrl = employeeWithDeps.employee.photoUrl,
                    departments = DepartmentEntitiesMapper(employeeWithDeps.departments),
                    todayShiftBegin = todayShift?.timeBegin,
                    todayShiftEnd = todayShift?.timeEnd,
                    inStore = employeeWithDeps.employee.inStore,
                    shiftType = getShiftType(
                        todayShift?.timeBegin,
                        todayShift?.timeEnd,
                        employeeWithDeps.employee.inStore
                    )
                )
            }
}

/*
 * Turns the employees response into domain employees. Each gets a full name built from its name
 * parts, today's shift times or null, departments looked up by id, and a shift type derived from
 * the shift times and the in-store flag.
 */
package ru.x5.mrm.reassign.domain

import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.reassign.data.EmployeesResponseWrapper

/**
 * Maps the fetched employees to [Employee]; each employee's department ids are resolved against the stored
 * departments (ids not stored are left out).
 */
object EmployeesMapper : (EmployeesResponseWrapper) -> List<Employee> {

    override fun invoke(wrapper: EmployeesResponseWrapper): List<Employee> {
        // Departments are indexed by id once for all employees. With duplicate ids the last entry
        // wins, as associate keeps the last pair.
        val departments = wrapper.departments.associate { it.id to Department(id = it.id, name = it.name) }
        return wrapper.employees.map {
            // Department ids without a match are dropped by mapNotNull, so an employee's list can
            // be shorter than its ids. For example, ids 1, 2 and 9 with only 1 and 2 in the
            // response give two departments. With no today shift, both shift times are null and
            // getShiftType receives nulls.
            Employee(
                id = it.id,
                fullName = makeFullName(it.firstName, it.lastName, it.middleName),
                username = it.account,
                firstName = it.firstName,
                lastName = it.lastName,
                middleName = it.middleName,
                position = it.position,
                photoUrl = it.photo,
                todayShiftBegin = it.todayShift?.begin,
                todayShiftEnd = it.todayShift?.end,
                departments = it.departments.toList().mapNotNull { id -> departments[id] },
                shiftType = getShiftType(it.todayShift?.begin, it.todayShift?.end, it.inStore)
            )
        }
    }
}

/*
 * Converts each repository wrapper, holding an employee and its department entities, into one
 * Employee. Both name forms come from shared helpers that take first, last and middle names.
 * Today's shift begin and end are copied through and also passed, with the in-store flag, to
 * getShiftType. An item is checked only when a non-null id matches its employee id.
 */
package ru.x5.mrm.settings.delegationEmployeeList.domain

import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.settings.delegationEmployeeList.data.EmployeesWithDepartmentsWrapper

/**
 * Implements the function type so the interactor can call the object directly like a function.
 */
object WrapperToEmployeesMapper : (List<EmployeesWithDepartmentsWrapper>, Int?) -> List<Employee> {
    override operator fun invoke(
        wrappers: List<EmployeesWithDepartmentsWrapper>,
        reassignmentEmployeeId: Int?
    ): List<Employee> {
        // Output keeps the input order and size; an empty list maps to an empty list.
        return wrappers.map {
            // A missing todayShift gives null begin and end, and those same nulls go to
            // getShiftType.
            Employee(
                // The employee matching the given id is preselected
                isCheck = reassignmentEmployeeId != null && it.employee.id == reassignmentEmployeeId,
                id = it.employee.id,
                fullName = makeFullName(
                    firstName = it.employee.firstName,
                    lastName = it.employee.lastName,
                    middleName = it.employee.middleName
                ),
                shortName = makeLasNameWithInitials(
                    firstName = it.employee.firstName,
                    lastName = it.employee.lastName,
                    middleName = it.employee.middleName
                ),
                position = it.employee.position,
                photoUrl = it.employee.photo,
                todayShiftBegin = it.employee.todayShift?.begin,
                todayShiftEnd = it.employee.todayShift?.end,
                departments = it.departments.getDepartments(),
                shiftType = getShiftType(
                    it.employee.todayShift?.begin,
                    it.employee.todayShift?.end,
                    it.employee.inStore
                )
            )
        }
    }

    /**
     * Copies only id and name from each entity, in order; no entities gives no departments.
     */
    private fun List<DepartmentEntity>.getDepartments(): List<Department> {
        return map {
            Department(
                id = it.id,
                name = it.name
            )
        }
    }

}

/*
 * Turns database rows, each an employee with departments and schedules, into domain
 * EmployeeWithDepartments models. The invoke operator maps each row in order through mapToModel.
 * mapToModel builds the full name, takes shift times from today's schedule entry, passes them with
 * the in-store flag to getShiftType, and copies the departments into Department id/name pairs.
 */
package ru.x5.mrm.employeeBinding.domian

import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules

object EmployeeWithDepartmentsMapper :
    (List<EmployeeWithDepartmentsAndSchedules>) -> List<EmployeeWithDepartments> {

    /**
     * Output keeps the input's order and size, so an empty list gives an empty list.
     */
    override operator fun invoke(entities: List<EmployeeWithDepartmentsAndSchedules>): List<EmployeeWithDepartments> {
        return entities.map { mapToModel(it) }
    }

    private fun mapToModel(entity: EmployeeWithDepartmentsAndSchedules): EmployeeWithDepartments {
        // First schedule entry dated today, if any
        val todayShift = entity.schedules.find { it.date.parseLocalDate().isToday() }

        return EmployeeWithDepartments(
            entity.employee.id,
            entity.employee.account,
            makeFullName(
                entity.employee.firstName,
                entity.employee.lastName,
                entity.employee.middleName
            ),
            entity.employee.phone,
            entity.employee.personNumber,
            entity.employee.position,
            entity.employee.photoUrl,
            todayShift?.timeBegin,
            todayShift?.timeEnd,
            mapToDepartmentsModelList(entity.departments),
            getShiftType(
                todayShift?.timeBegin,
                todayShift?.timeEnd,
                entity.employee.inStore
            )
        )
    }

    /**
     * Copies only the id and name of each department, in the same order; an empty input gives an
     * empty list.
     */
    private fun mapToDepartmentsModelList(departmentEntities: List<DepartmentEntity>): List<Department> {
        val departments = mutableListOf<Department>()
        departmentEntities.forEach {
            departments.add(
                Department(
                    it.id,
                    it.name
                )
            )
        }
        return departments
    }
}

/*
 * Turns database rows of departments, each holding its employees and their schedules, into
 * DepartmentWithEmployees objects. Each department goes through EntityToDepartmentMapper. Each
 * employee is rebuilt as an Employee whose shift fields come only from the schedule entry dated
 * today. Because of that, the same input can give different results on different days.
 */
package ru.x5.mrm.supermarket.employeelistsection.departmentsdisplay.domain

import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.makeFullName
import ru.x5.mrm.core.ktx.parseLocalDate
import ru.x5.mrm.core.model.getShiftType
import ru.x5.mrm.database.entities.DepartmentWithEmployeesEntity
import ru.x5.mrm.supermarket.employeelistsection.domain.Employee
import ru.x5.mrm.supermarket.employeelistsection.domain.EntityToDepartmentMapper

/** Маппер [List<DepartmentWithEmployeesEntity>] к списку [List<DepartmentWithEmployees>] */
object EntityToDepartmentWithEmployeesMapper :
    (List<DepartmentWithEmployeesEntity>) -> List<DepartmentWithEmployees> {

    /**
     * Departments and employees keep their input order. An empty list gives an empty list. A
     * department with no employees gets an empty employee list.
     */
    override fun invoke(entities: List<DepartmentWithEmployeesEntity>): List<DepartmentWithEmployees> {
        return entities.map { departmentWithEmployeesEntity ->
            DepartmentWithEmployees(
                department = EntityToDepartmentMapper(departmentWithEmployeesEntity.department),
                employees = departmentWithEmployeesEntity.employees.map { employeeWithSchedulesEntity ->
                    val todaySchedule =
                        employeeWithSchedulesEntity.schedules
                            .find { it.date.parseLocalDate().isToday() }
                    // When no schedule matches today, todaySchedule is null. Then todayShiftBegin
                    // and todayShiftEnd are null, and getShiftType receives nulls plus the inStore
                    // flag. If several schedules match today, only the first one found is used.
                    Employee(
                        id = employeeWithSchedulesEntity.employee.id,
                        fullName = makeFullName(
                            employeeWithSchedulesEntity.employee.firstName,
                            employeeWithSchedulesEntity.employee.lastName,
                            employeeWithSchedulesEntity.employee.middleName,
                        ),
                        position = employeeWithSchedulesEntity.employee.position,
                        photoUrl = employeeWithSchedulesEntity.employee.photoUrl,
                        todayShiftBegin = todaySchedule?.timeBegin,
                        inStore = employeeWithSchedulesEntity.employee.inStore,
                        shiftType = getShiftType(
                            todayShiftBegin = todaySchedule?.timeBegin,
                            todayShiftEnd = todaySchedule?.timeEnd,
                            inStore = employeeWithSchedulesEntity.employee.inStore
                        ),
                        todayShiftEnd = todaySchedule?.timeEnd
                    )
                }
            )
        }
    }
}

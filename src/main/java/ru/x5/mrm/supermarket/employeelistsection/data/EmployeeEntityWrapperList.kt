/*
 * Bundles the lists built from one batch of employee responses: employees, their
 * employee-department links and one schedule wrapper per employee.
 */
package ru.x5.mrm.supermarket.employeelistsection.data

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

class EmployeeEntityWrapperList(
    val employees: List<EmployeeEntity>,
    val employeeToDepartmentEntity: List<EmployeeToDepartmentEntity>,
    val scheduleEntityWrappers: List<ScheduleEntityWrapper>
)

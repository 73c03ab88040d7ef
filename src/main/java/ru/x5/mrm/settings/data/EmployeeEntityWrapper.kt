/*
 * Groups employee rows with their department links and schedule wrappers so that all three lists
 * travel together as one value.
 */
package ru.x5.mrm.settings.data

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

class EmployeeEntityWrapper (
    val employees: List<EmployeeEntity>,
    val employeeToDepartmentEntity: List<EmployeeToDepartmentEntity>,
    val scheduleEntityWrappers: List<ScheduleEntityWrapper>,
)

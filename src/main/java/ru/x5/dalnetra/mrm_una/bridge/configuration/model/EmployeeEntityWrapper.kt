/*
 * Groups the three parallel lists that EmployeesToEntityMapper builds from employee responses:
 * employees, their department links and their schedule wrappers.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

class EmployeeEntityWrapper(
    val employees: List<EmployeeEntity>,
    val employeeToDepartmentEntity: List<EmployeeToDepartmentEntity>,
    val scheduleEntityWrappers: List<ScheduleEntityWrapper>
)

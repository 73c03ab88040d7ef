/*
 * Groups employee rows, their department links and schedule wrappers for a batch of employees;
 * unlike EmployeeEntityWrapper it holds no vacation data.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ScheduleEntityWrapper

class EmployeesEntityWrapper(
    val employees: List<EmployeeEntity>,
    val employeeToDepartmentEntity: List<EmployeeToDepartmentEntity>,
    val scheduleEntityWrappers: List<ScheduleEntityWrapper>
)

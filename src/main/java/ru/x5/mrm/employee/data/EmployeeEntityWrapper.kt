/*
 * Groups an employee entity with its department links, schedule wrappers and vacation data so they
 * are passed around as one value.
 */
package ru.x5.mrm.employee.data

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

class EmployeeEntityWrapper(
    val employee: EmployeeEntity,
    val employeeToDepartmentEntity: List<EmployeeToDepartmentEntity>,
    val scheduleEntityWrappers: List<ScheduleEntityWrapper>,
    val vacationWrapper: VacationWrapper
)

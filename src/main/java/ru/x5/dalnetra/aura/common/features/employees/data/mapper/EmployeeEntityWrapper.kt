/*
 * Groups one employee row with its department links, schedule wrappers and vacations, letting
 * EmployeeToEntityWrapperMapper return everything stored for one employee as a single value.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ScheduleEntityWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.VacationWrapper

class EmployeeEntityWrapper(
    val employee: EmployeeEntity,
    val employeeToDepartmentEntity: List<EmployeeToDepartmentEntity>,
    val scheduleEntityWrappers: List<ScheduleEntityWrapper>,
    val vacationWrapper: VacationWrapper
)

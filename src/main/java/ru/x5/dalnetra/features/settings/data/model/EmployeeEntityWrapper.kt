/*
 * Bundles three database entity lists, holding employees, their employee-to-department links and
 * schedule wrappers, into one value so they can be passed around together.
 */
package ru.x5.dalnetra.features.settings.data.model

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ScheduleEntityWrapper

class EmployeeEntityWrapper(
    val employees: List<EmployeeEntity>,
    val employeeToDepartmentEntity: List<EmployeeToDepartmentEntity>,
    val scheduleEntityWrappers: List<ScheduleEntityWrapper>
)

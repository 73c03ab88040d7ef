/*
 * Bundles employee rows, their employee-to-department link rows and schedule wrappers so they
 * travel as one value.
 */
package ru.x5.mrm.configuration.data

import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

/**
 * The three lists are stored independently, and nothing here ties them together.
 */
class EmployeeEntityWrapper(
    val employees: List<EmployeeEntity>,
    val employeeToDepartmentEntity: List<EmployeeToDepartmentEntity>,
    val scheduleEntityWrappers: List<ScheduleEntityWrapper>
)

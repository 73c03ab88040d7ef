package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ScheduleEntity

/**
 * The two lists are independent, and either may be empty for an employee.
 */
class EmployeeWithDepartmentsAndSchedules(
    val employee: EmployeeEntity,
    val departments: List<DepartmentEntity>,
    val schedules: List<ScheduleEntity>
)

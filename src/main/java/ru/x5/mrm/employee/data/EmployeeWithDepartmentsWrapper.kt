package ru.x5.mrm.employee.data

import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.StatisticsEntity
import ru.x5.mrm.database.entities.VacationEntity

/**
 * A stored employee with its vacations and statistics, the departments it belongs to and the store's other departments.
 */
class EmployeeWithDepartmentsWrapper(
    val employee: EmployeeEntity,
    val vacations: List<VacationEntity>,
    val departments: List<DepartmentEntity>,
    val notRelatedDepartments: List<DepartmentEntity>,
    val statisticsEntity: List<StatisticsEntity>,
)

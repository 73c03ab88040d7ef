package ru.x5.mrm.settings.delegationEmployeeList.data

import ru.x5.mrm.database.entities.DepartmentEntity

/**
 * An employee the backend offers for delegation, with the stored departments that the employee's ids name.
 */
data class EmployeesWithDepartmentsWrapper(
    val employee: EmployeeResponse,
    val departments: List<DepartmentEntity>
)

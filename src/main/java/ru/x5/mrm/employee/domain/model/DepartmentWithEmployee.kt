package ru.x5.mrm.employee.domain.model

import ru.x5.mrm.department.domain.model.Department

/**
 * Отдел и сотрудники в отделе
 */
data class DepartmentWithEmployee(
    /**
     * Отдел
     */
    val department: Department?,

    /**
     * Сотрудники отдела
     */
    val employees: List<Employee>,
)

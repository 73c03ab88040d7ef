package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.domain

import ru.x5.mrm.supermarket.employeelistsection.domain.Department
import ru.x5.mrm.supermarket.employeelistsection.domain.Employee

/**
 * Класс-обертка над сотрудником и его отделами.
 *
 * @param employee сотрудник.
 * @param departments отделы сотрудника.
 */
class EmployeeWithDepartments(
        val employee: Employee,
        val departments: List<Department>
)

package ru.x5.mrm.supermarket.employeelistsection.employeesdisplay.domain

/**
 * Класс-обертка над списком сотрудников и состоянием фильтра.
 *
 * @param isActiveFilter активен ли фильтр.
 * @param employeeWithDepartmentsList список сотрудников с их отделами.
 */
class EmployeeListWithFilter(
        val isActiveFilter: Boolean,
        val employeeWithDepartmentsList: List<EmployeeWithDepartments>
)

/*
 * Turns a domain Employee into display info, returning null for employees without a person number
 * so callers can drop them.
 */
package ru.x5.una.features.supportRequests.creation.presentation.employeeSearch.model

import ru.x5.una.features.employees.common.domain.model.Employee

internal object EmployeeToUiEmployeeInfoMapper : (Employee) -> UiEmployeeInfo? {
    override fun invoke(employee: Employee): UiEmployeeInfo? {
        if (employee.personNumber == null) {
            return null
        }
        // Joins the name parts that are present as last, first, middle with single spaces. trim
        // removes the leading space when lastName is null, so firstName "Anna" alone gives "Anna",
        // and all three null give an empty string.
        val fullName = StringBuilder().apply {
            employee.lastName?.let { append(it) }
            employee.firstName?.let { append(" $it") }
            employee.middleName?.let { append(" $it") }
        }.toString().trim()

        return UiEmployeeInfo(
            personNumber = employee.personNumber!!,
            fullName = fullName
        )
    }
}

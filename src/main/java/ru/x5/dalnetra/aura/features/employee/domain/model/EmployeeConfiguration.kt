/*
 * Wraps a single flag, isEmployeeDepartmentsBlockAvailable, in a data class with value equality.
 */
package ru.x5.dalnetra.aura.features.employee.domain.model

data class EmployeeConfiguration(
    val isEmployeeDepartmentsBlockAvailable: Boolean
)

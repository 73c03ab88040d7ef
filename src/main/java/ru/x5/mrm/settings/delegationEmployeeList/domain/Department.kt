/*
 * Holds a department's numeric id and display name for an employee.
 */
package ru.x5.mrm.settings.delegationEmployeeList.domain

data class Department(
    val id: Int,
    val name: String
)

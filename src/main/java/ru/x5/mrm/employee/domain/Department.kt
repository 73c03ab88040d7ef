/*
 * Domain department identified by a numeric id with a name.
 */
package ru.x5.mrm.employee.domain

data class Department(
    val id: Int,
    val name: String
)

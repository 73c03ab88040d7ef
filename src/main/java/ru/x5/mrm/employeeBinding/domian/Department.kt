/*
 * Holds a department's numeric id and its display name.
 */
package ru.x5.mrm.employeeBinding.domian

data class Department(
    val id: Int,
    val name: String
)

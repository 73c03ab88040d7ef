/*
 * Holds one employee's id, name parts and an optional photo link.
 */
package ru.x5.mrm.selectors.employee.domain.model

data class Employee(
    val id: Int,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val photoUrl: String?,
)

/*
 * Request body that carries the employee ids to bind to a department.
 */
package ru.x5.mrm.employeeBinding.data

import kotlinx.serialization.Serializable

@Serializable
data class EmployeeBindingRequest(
    val employees: List<Int>
)

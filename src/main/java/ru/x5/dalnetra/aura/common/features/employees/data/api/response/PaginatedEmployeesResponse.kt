/*
 * Holds one parsed page of employees, with a count and nullable next and previous values.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PaginatedEmployeesResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<EmployeeResponse>
)

/*
 * Serializable body for deleting an employee, whose is_active flag defaults to false, the value
 * EmployeeApi.delete gets by default.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeleteEmployeeRequest(
    @SerialName("is_active")
    val isActive: Boolean = false,
)

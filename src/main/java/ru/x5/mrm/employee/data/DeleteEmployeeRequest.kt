/*
 * Request body whose is_active flag defaults to false when not passed.
 */
package ru.x5.mrm.employee.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DeleteEmployeeRequest(
    @SerialName("is_active")
    val isActive: Boolean = false
)

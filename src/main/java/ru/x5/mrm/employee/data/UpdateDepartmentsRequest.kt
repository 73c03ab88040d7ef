package ru.x5.mrm.employee.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The employee's new departments (their ids).
 */
@Serializable
class UpdateDepartmentsRequest(
    @SerialName("departments")
    val departments: IntArray,
)

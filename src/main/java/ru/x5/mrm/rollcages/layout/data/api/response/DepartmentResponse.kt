/*
 * Holds one department's roll cage count, read from the JSON keys department_id and rollcage_count
 * by kotlinx.serialization.
 */
package ru.x5.mrm.rollcages.layout.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DepartmentResponse(
    @SerialName("department_id")
    val departmentId: Int,
    @SerialName("rollcage_count")
    val rollCageCount: Int
)

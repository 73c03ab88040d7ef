/*
 * Deserialized department entry: JSON key "department" maps to departmentId, plus category ids.
 */
package ru.x5.mrm.promoCalendar.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepartmentDataResponse(
    val id: Int,
    @SerialName("department") val departmentId: Int,
    val categories: List<Int>
)

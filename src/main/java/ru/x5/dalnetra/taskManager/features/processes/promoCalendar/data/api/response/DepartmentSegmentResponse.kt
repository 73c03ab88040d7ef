/*
 * Decodes a department segment from JSON: its id, its department's id and its category ids.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "department" fills departmentId, and every field is required because none has a
 * default.
 */
@Serializable
data class DepartmentSegmentResponse(
    val id: Int,
    @SerialName("department") val departmentId: Int,
    val categories: List<Int>
)

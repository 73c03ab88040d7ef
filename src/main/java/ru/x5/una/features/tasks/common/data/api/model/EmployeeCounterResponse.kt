/*
 * Holds employee counts decoded from JSON, mapping the snake_case keys to camelCase properties;
 * all three counts are required integers.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EmployeeCounterResponse(
    @SerialName("in_store")
    val inStore: Int,
    @SerialName("planned_shift")
    val plannedShift: Int,
    @SerialName("employees_count")
    val employeesCount: Int,
)

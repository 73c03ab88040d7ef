/*
 * Holds a store's three employee counts, read from the snake_case JSON keys named in the
 * SerialName annotations.
 */
package ru.x5.mrm.home.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class EmployeeCounter(
    @SerialName("in_store") val inStore: Int,
    @SerialName("planned_shift") val plannedShift: Int,
    @SerialName("employees_count") val employeesCount: Int
)

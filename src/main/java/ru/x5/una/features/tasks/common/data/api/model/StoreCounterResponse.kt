/*
 * Holds a store's employee counters and department count, decoded from JSON where the count
 * arrives as departments_count.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class StoreCounterResponse(
    val employees: EmployeeCounterResponse,
    @SerialName("departments_count") val departmentsCount: Int
)

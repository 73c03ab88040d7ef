/*
 * Serializable model that reads two integer task counts from the administration_tasks and
 * employee_tasks JSON keys.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class MainTasksCountersResponse(
    @SerialName("administration_tasks")
    val administration: Int,
    @SerialName("employee_tasks")
    val employee: Int,
)

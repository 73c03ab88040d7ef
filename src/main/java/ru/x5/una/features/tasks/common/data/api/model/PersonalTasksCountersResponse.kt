/*
 * Serializable model that reads one integer task count from the task_count JSON key.
 */
package ru.x5.una.features.tasks.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class PersonalTasksCountersResponse(
    @SerialName("task_count")
    val taskCount: Int
)

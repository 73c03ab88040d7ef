package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The employee who performed a seal action.
 */
@Deprecated("")
@Serializable
class Employee(
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    @SerialName("middle_name") val middleName: String?
)

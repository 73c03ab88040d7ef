/*
 * Serializable request body; three properties go out under JSON keys that differ from their Kotlin
 * names, set by @SerialName.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTaskDigitalCoreRequest(
    @SerialName("name")
    val nameTask: String,
    val priority: String,
    @SerialName("employeeLevel")
    val roleEmployee: Long,
    @SerialName("timeForExecutionInMinutes")
    val timeComplete: Long,
    val description: String
)
